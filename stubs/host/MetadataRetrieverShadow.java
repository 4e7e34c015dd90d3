package host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import app.compress.VideoProcessor;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.ffmpeg.ffprobe;
import org.bytedeco.javacpp.Loader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the phone's MediaMetadataRetriever on the Robolectric host: the metadata of a real
 * file comes from ffprobe and its frames from ffmpeg. Every setDataSource form (path, file URI,
 * content URI, file descriptor) ends in the descriptor one, which reads the file the descriptor
 * has open.
 */
@Implements(MediaMetadataRetriever.class)
public class MetadataRetrieverShadow {
    private String path;
    private Map<String, String> info;

    @Implementation
    protected void setDataSource(FileDescriptor fd, long offset, long length) {
        if (offset != 0) throw new IllegalArgumentException("only whole files are read, offset " + offset);
        try {
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            path = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + field.getInt(fd))).toString();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalArgumentException("cannot read the file descriptor", e);
        }
        info = probe(path);
        if (!info.containsKey("format.duration")) throw new IllegalArgumentException("not a media file: " + path);
    }

    @Implementation
    protected String extractMetadata(int keyCode) {
        if (info == null) return null;
        switch (keyCode) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(Math.round(Double.parseDouble(info.get("format.duration")) * 1000));
            case MediaMetadataRetriever.METADATA_KEY_BITRATE:
                return info.get("format.bit_rate");
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return info.get("streams.stream.0.width");
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return info.get("streams.stream.0.height");
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                if (!info.containsKey("streams.stream.0.width")) return null;
                // ffprobe gives the display matrix's counter-clockwise angle, Android the clockwise one.
                String ccw = info.getOrDefault("streams.stream.0.side_data_list.side_data.0.rotation", "0");
                return String.valueOf(((-(int) Double.parseDouble(ccw)) % 360 + 360) % 360);
            default:
                return null;
        }
    }

    /** Every getFrameAtTime and getScaledFrameAtTime form ends here; width and height are -1 for full size. */
    @Implementation
    protected Bitmap _getFrameAtTime(long timeUs, int option, int width, int height, MediaMetadataRetriever.BitmapParams params) {
        if (path == null) throw new IllegalStateException("no data source");
        List<String> args = Arrays.asList("-v", "quiet", "-nostdin", "-ss", String.valueOf(Math.max(timeUs, 0) / 1e6),
                option == MediaMetadataRetriever.OPTION_CLOSEST ? "-accurate_seek" : "-noaccurate_seek", "-i", path,
                "-frames:v", "1", "-vf", width > 0 ? "scale=" + width + ":" + height : "null",
                "-f", "image2pipe", "-c:v", "png", "pipe:1");
        try {
            Process process = VideoProcessor.INSTANCE.start(Loader.load(ffmpeg.class), args);
            byte[] png = process.getInputStream().readAllBytes();
            process.waitFor();
            return png.length == 0 ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    /**
     * ffprobe's flat keys for the file: format.duration (seconds), format.bit_rate and, of the first
     * video stream, streams.stream.0.width/height and its rotation; empty when it is no media file.
     */
    static Map<String, String> probe(String path) {
        Map<String, String> values = new HashMap<>();
        try {
            Process process = VideoProcessor.INSTANCE.start(Loader.load(ffprobe.class), Arrays.asList("-v", "error",
                    "-select_streams", "v:0", "-of", "flat", "-show_entries",
                    "format=duration,bit_rate:stream=width,height:stream_side_data=rotation", path));
            for (String line : new String(process.getInputStream().readAllBytes()).split("\n")) {
                String[] pair = line.split("=", 2);
                if (pair.length == 2 && pair[0].matches("[\\w.]+") && !pair[1].contains("N/A")) {
                    values.put(pair[0], pair[1].replace("\"", ""));
                }
            }
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            values.clear();
        }
        return values;
    }
}
