package com.midatec.videoedit;

import android.os.Environment;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.compress.VideoProcessor;
import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.ffmpeg.ffprobe;
import org.bytedeco.javacpp.Loader;
import org.robolectric.shadows.ShadowLooper;

/** Test media: clips made with the project's FFmpeg, what ffprobe reads back, and waiting for work. */
public final class Media {
    private Media() {}

    /** A 320x240, 30 fps clip with a sine tone, as a camera would leave it in DCIM/Camera. */
    public static File clip(String name, int seconds) throws Exception {
        File out = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        out.getParentFile().mkdirs();
        run(Loader.load(ffmpeg.class), "-hide_banner", "-nostdin", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc2=size=320x240:rate=30:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-map", "0:v", "-map", "1:a",
                "-c:v", "libopenh264", "-b:v", "400000", "-g", "30", "-rc_mode", "bitrate", "-pix_fmt", "yuv420p",
                "-c:a", "aac", out.getPath());
        return out;
    }

    /** A sine tone as MP3 at the given path under the external storage, as the split-audio tool leaves it. */
    public static File tone(String path, int seconds) throws Exception {
        File out = new File(Environment.getExternalStorageDirectory(), path);
        out.getParentFile().mkdirs();
        run(Loader.load(ffmpeg.class), "-hide_banner", "-nostdin", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "libmp3lame", out.getPath());
        return out;
    }

    /** ffprobe's values for the given -show_entries, one a line, e.g. "format=duration". */
    public static String probe(File file, String entries) throws Exception {
        return run(Loader.load(ffprobe.class), "-v", "error", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getPath()).trim();
    }

    /** Runs the main looper until the condition holds, as the app's worker threads finish. */
    public static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Runs the main looper until My gallery has listed its files, which it reads on a worker thread. */
    public static void awaitGallery(AppCompatActivity gallery) throws InterruptedException {
        await(() -> gallery.findViewById(R.id.loading_bar).getVisibility() == View.GONE
                && gallery.getSupportActionBar().getSubtitle() != null, 20000);
    }

    private static String run(String program, String... args) throws Exception {
        Process process = VideoProcessor.INSTANCE.start(program, Arrays.asList(args));
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) throw new IllegalStateException(output);
        return output;
    }
}
