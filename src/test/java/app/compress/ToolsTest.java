/*
 * Robolectric tests that run each editing tool on a clip generated by Media.clip and then probe
 * the file the tool writes. open builds ProcessActivity with the same three extras that selection
 * sends, and stores the clip and the controller in fields; a later open with 0 seconds reuses that
 * clip. done presses toolbar item 1 and follows the progress fragment until its Done button shows.
 * It checks that the percentage only rises and ends at 100, moves on to the output gallery, and
 * returns the newest "ve" file or folder, which must also be in the media database. barX and drag
 * turn fractions of a bar into touch events, and duration and size read the probed values.
 */
package app.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.VideoProcessType;
import com.bradalio.activity.ProcessActivity;
import com.bradalio.rangebar.RangeSeekBar;
import com.midatec.videoplayer.SizeVideoPlayerView;
import com.midatec.videoedit.AppTestRunner;
import com.midatec.videoedit.Media;
import com.midatec.videoedit.R;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Each tool from its Done action on a generated clip, checked on the output file. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h860dp")
public class ToolsTest {
    /**
     * The clip of the last open call with seconds above 0; it sets the expected duration for the
     * reverse, speed and midway tests.
     */
    private File clip;
    /**
     * Kept so a test can drive the activity's lifecycle, as the midway test does when it destroys
     * it.
     */
    private ActivityController<ProcessActivity> controller;

    @Test
    public void compressOffersThirteenSharesAndEncodesAtTheChosenOne() throws Exception {
        ProcessActivity activity = open(VideoProcessType.COMPRESS, 3);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // More than 4 children are needed before row index 4 can be read.
        Media.await(() -> list.getAdapter() != null && list.getChildCount() > 4, 20000);
        assertEquals(13, list.getAdapter().getItemCount());
        // Row 4 is expected to be the 60% option.
        View sixty = list.getChildAt(4);
        assertTrue(text(sixty, R.id.percentText).startsWith("60% compress"));
        double source = Double.parseDouble(Media.probe(clip, "format=bit_rate"));
        // the share of the file's bitrate over its length, in MiB
        double estimate = source * 0.6 * duration(clip) / 8 / (1 << 20);
        // The row reads like "0.21MB\napprox", and the 0.011 slack covers rounding to two
        // decimals.
        assertEquals(estimate, Double.parseDouble(text(sixty, R.id.sizeText).replace("MB\napprox", "")), 0.011);
        sixty.performClick();
        File out = done(activity);
        // Only the first line of the per-stream bit rates is used, and the ratio must land within
        // 0.5 to 0.7.
        double video = Double.parseDouble(Media.probe(out, "stream=bit_rate").split("\n")[0]);
        assertEquals(0.6, video / source, 0.1);
    }

    @Test
    public void trimRangeFromBarAndButtonsFastAndSlow() throws Exception {
        // Both runs make a new 8 s clip and set the same range; only the radio choice differs.
        for (boolean fast : new boolean[] {true, false}) {
            ProcessActivity activity = open(VideoProcessType.CUT, 8);
            RangeSeekBar bar = activity.findViewById(R.id.rangeSeekBar);
            // The bar needs a width before barX can place touches on it.
            Media.await(() -> bar.getVisibility() == View.VISIBLE && bar.getWidth() > 0, 10000);
            drag(bar, barX(bar, 0.5f), bar.getWidth());  // end thumb to the clip's end: 8 s
            drag(bar, barX(bar, 0f), barX(bar, 0.375f)); // start thumb: 3 s
            activity.findViewById(R.id.customCurrentTimeBackward).performClick(); // 2 s
            activity.findViewById(R.id.customEndTimeBackward).performClick();     // 7 s
            activity.findViewById(R.id.customEndTimeBackward).performClick();     // 6 s
            activity.findViewById(R.id.customEndTimeForward).performClick();      // stays: 1 s margin
            activity.findViewById(R.id.customCurrentTimeForward).performClick();  // 3 s
            activity.findViewById(R.id.customEndTimeBackward).performClick();     // 5 s
            // The steps above leave a range of 3 s to 5 s.
            assertEquals("00:03 - 00:05", ((TextView) activity.findViewById(R.id.selectedTime)).getText().toString());
            activity.findViewById(fast ? R.id.radioFast : R.id.radioSlow).performClick();
            File out = done(activity);
            // The 2 s range may vary by 0.3 s, and both streams must remain.
            assertEquals(2.0, duration(out), 0.3);
            assertEquals("video\naudio", Media.probe(out, "stream=codec_type"));
        }
    }

    @Test
    public void cropRatiosSetTheWindowAndTheOutputHasItsSize() throws Exception {
        ProcessActivity activity = open(VideoProcessType.CROP, 2);
        CropImageView crop = activity.findViewById(R.id.imageView);
        // The crop window exists only once the frame has loaded into the view.
        Media.await(() -> crop.getCropRect() != null, 20000);
        int[][] ratios = {{R.id.crop_1_1, 1, 1}, {R.id.crop_4_5, 4, 5}, {R.id.crop_5_4, 5, 4}, {R.id.crop_4_3, 4, 3},
            {R.id.crop_3_2, 3, 2}, {R.id.crop_16_9, 16, 9}, {R.id.crop_9_16, 9, 16}, {R.id.crop_18_9, 18, 9}};
        for (int[] ratio : ratios) {
            activity.findViewById(ratio[0]).performClick();
            Rect rect = crop.getCropRect();
            // A ratio within 0.02 allows for whole-pixel rounding of the rectangle.
            assertEquals((float) ratio[1] / ratio[2], (float) rect.width() / rect.height(), 0.02);
        }
        activity.findViewById(R.id.crop_free).performClick();
        // Free restores the window to the whole image.
        assertEquals(crop.getWholeImageRect(), crop.getCropRect());
        // A 4:5 window at full height 240 is 240 × 4 / 5 = 192 wide.
        activity.findViewById(R.id.crop_4_5).performClick(); // 192x240 of the 320x240 video
        File out = done(activity);
        // size gives "WxH", and each side may be off by 2 pixels.
        String[] size = size(out).split("x");
        assertEquals(192, Integer.parseInt(size[0]), 2);
        assertEquals(240, Integer.parseInt(size[1]), 2);
    }

    @Test
    public void rotateTurnsOrMirrorsAndAsksForAChoice() throws Exception {
        ProcessActivity activity = open(VideoProcessType.ROTATE, 2);
        // Done with no rotation chosen shows a prompt instead of starting work.
        shadowOf(activity).clickMenuItem(1);
        assertEquals(activity.getString(R.string.select_rotation_type), dialogMessage());
        Object[][] choices = {{R.id.degree_90, "240x320"}, {R.id.degree_180, "320x240"}, {R.id.degree_270, "240x320"},
            {R.id.degree_mirror, "320x240"}};
        for (Object[] choice : choices) {
            // Each choice gets a new activity on the same 320x240 clip: 90 and 270 swap the sides,
            // while 180 and mirror keep them.
            activity = open(VideoProcessType.ROTATE, 0);
            activity.findViewById((Integer) choice[0]).performClick();
            File out = done(activity);
            assertEquals(choice[1], size(out));
        }
    }

    @Test
    public void splitAudioAndRemoveAudio() throws Exception {
        File audio = done(open(VideoProcessType.EXTRACT_AUDIO, 2));
        // Audio goes to Music/VideoEditor, and done also searches that folder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Music/VideoEditor"), audio.getParentFile());
        assertEquals("audio", Media.probe(audio, "stream=codec_type"));
        // Passing 0 reuses the clip made above.
        File video = done(open(VideoProcessType.EXTRACT_VIDEO, 0));
        assertEquals("video", Media.probe(video, "stream=codec_type"));
    }

    @Test
    public void speedFromSliderAndButtons() throws Exception {
        ProcessActivity activity = open(VideoProcessType.SPEED_VIDEO, 4);
        TextView value = activity.findViewById(R.id.playback_speed_value);
        android.widget.SeekBar seek = activity.findViewById(R.id.playback_speed_seek);
        // Done at the starting 1.00x shows a hint instead of processing.
        shadowOf(activity).clickMenuItem(1);
        assertEquals(activity.getString(R.string.speed_1_00x_is_normal_move_the_slider_to_change_the_speed_value),
                dialogMessage());
        // Each step is 0.05: plus gives 1.05, then two minus steps give 0.95.
        activity.findViewById(R.id.playback_speed_plus).performClick();
        assertEquals("1.05x", value.getText().toString());
        activity.findViewById(R.id.playback_speed_minus).performClick();
        activity.findViewById(R.id.playback_speed_minus).performClick();
        assertEquals("0.95x", value.getText().toString());
        // Tapping the value resets it to 1.00x.
        value.performClick();
        assertEquals("1.00x", value.getText().toString());
        drag(seek, seek.getWidth() / 2f, seek.getWidth()); // the slider's end: 4x
        assertEquals("4.00x", value.getText().toString());
        // 20 steps of 0.05 take 4.00x down to 3.00x.
        for (int i = 0; i < 20; i++) activity.findViewById(R.id.playback_speed_minus).performClick();
        assertEquals("3.00x", value.getText().toString());
        File out = done(activity);
        // A 4 s clip at 3x should last about 1.33 s.
        assertEquals(duration(clip) / 3, duration(out), 0.2);
    }

    @Test
    public void reverseWithAndWithoutAudio() throws Exception {
        for (boolean audio : new boolean[] {true, false}) {
            ProcessActivity activity = open(VideoProcessType.REVERSE_VIDEO, 2);
            android.widget.CheckBox box = activity.findViewById(R.id.reverse_audio_mute);
            // The box is clicked only when its state differs, so checked means the audio stream is
            // kept, as the probe below expects.
            if (box.isChecked() != audio) box.performClick();
            File out = done(activity);
            assertEquals(audio ? "video\naudio" : "video", Media.probe(out, "stream=codec_type"));
            assertEquals(duration(clip), duration(out), 0.2);
        }
    }

    @Test
    public void extractImagesTwoPerSecondOrOneEveryTwo() throws Exception {
        for (boolean two : new boolean[] {true, false}) {
            ProcessActivity activity = open(VideoProcessType.VIDEO_TO_IMAGE, 8);
            RangeSeekBar bar = activity.findViewById(R.id.rangeSeekBar);
            Media.await(() -> bar.getVisibility() == View.VISIBLE && bar.getWidth() > 0, 10000);
            // Over 4 s, two per second gives 8 images and one every two seconds gives 2.
            activity.findViewById(two ? R.id.two_per_second : R.id.one_in_every_second).performClick();
            // For this tool, done returns a folder of images.
            File folder = done(activity); // the first half: 4 s
            assertTrue(folder.getName().startsWith("ve"));
            String[] images = folder.list();
            assertEquals(two ? 8 : 2, images.length);
            for (String image : images) assertTrue(image.endsWith(".jpg"));
        }
    }

    @Test
    public void outputIsSavedWhenTheProgressScreenIsGoneMidway() throws Exception {
        ProcessActivity activity = open(VideoProcessType.REVERSE_VIDEO, 2);
        shadowOf(activity).clickMenuItem(1);
        // Runs the menu click's posted work so the progress fragment is in place before the
        // activity goes away.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.currentFragment instanceof ProgressFragment);
        // Destroys the activity while the work is still running.
        controller.pause().stop().destroy(); // e.g. by the system while the app is in the background
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/VideoEditor");
        // Waits up to 60000 for one output to appear in the video folder.
        Media.await(() -> folder.list() != null && folder.list().length == 1, 60000);
        // the step's worker thread ends and hands its result to the main thread
        Media.await(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(VideoProcessor.class.getName())), 60000);
        // Delivers the result that the worker posted to the main thread, now with no activity to
        // show it.
        ShadowLooper.idleMainLooper();
        assertEquals(duration(clip), duration(folder.listFiles()[0]), 0.2);
    }

    @Test
    public void toolPlayerKeepsItsControlsWhenPlayIsTappedWhileTheyHide() throws Exception {
        ProcessActivity activity = open(VideoProcessType.REVERSE_VIDEO, 2);
        View controls = activity.findViewById(R.id.mediaControls);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // The touch and the later click share a start time so the 500 ms hide is scheduled first.
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.videoView).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)); // hides them in 500 ms
        // Play is tapped before the hide fires; after 600 ms the controls must still be visible.
        activity.findViewById(R.id.playButton).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, controls.getVisibility());

        SizeVideoPlayerView made = new SizeVideoPlayerView(activity); // one made in code plays too
        made.setVideo(clip.getPath(), false);
        ShadowLooper.idleMainLooper();
        // A 2 s clip should report about 2000, within 100.
        assertEquals(2000, made.getDuration(), 100);
    }

    /** ProcessActivity on the clip (made when seconds > 0) as selection opens it. */
    private ProcessActivity open(VideoProcessType type, int seconds) throws Exception {
        // The file name carries the length, for example "clip8.mp4".
        if (seconds > 0) clip = Media.clip("clip" + seconds + ".mp4", seconds);
        controller = Robolectric.buildActivity(ProcessActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), ProcessActivity.class)
                        .putExtra("video_process_type", type).putExtra("video_path", clip.getPath())
                        .putExtra("video_path_uri", contentUri(clip).toString())).setup();
        // Lets posted setup work run before the activity is handed back.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Done in the toolbar, then the progress screen: the percentage rises to 100, the finished state
     * shows, its Done opens My gallery. Returns the output, which is in the media database.
     */
    private File done(ProcessActivity activity) throws Exception {
        // Output files must be no more than 1 s older than this start time.
        long start = System.currentTimeMillis();
        shadowOf(activity).clickMenuItem(1);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.currentFragment instanceof ProgressFragment);
        TextView percent = activity.findViewById(R.id.percentage_txt);
        View finish = activity.findViewById(R.id.done_button);
        List<Integer> seen = new ArrayList<>();
        Media.await(() -> {
            int value = Integer.parseInt(percent.getText().toString().replace("%", ""));
            // Records a value only when it differs from the last one seen, so a repeated poll adds
            // nothing.
            if (seen.isEmpty() || seen.get(seen.size() - 1) != value) seen.add(value);
            return finish.getVisibility() == View.VISIBLE;
        }, 60000);
        // Each recorded value must be larger than the one before it.
        for (int i = 1; i < seen.size(); i++) assertTrue(seen.toString(), seen.get(i) > seen.get(i - 1));
        assertEquals(Integer.valueOf(100), seen.get(seen.size() - 1));
        assertEquals(activity.getString(R.string.process_finished),
                ((TextView) activity.findViewById(R.id.resize_txt)).getText().toString());
        finish.performClick();
        // One second of looper time lets the gallery fragment replace the progress screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.currentFragment instanceof OutputFilesFragment);
        // the gallery's list loads on a worker thread; it ends within this test, not in the next one
        Media.awaitGallery(activity);

        File out = null;
        // Across both folders, the "ve" name that sorts greatest is taken as the output.
        for (String dir : new String[] {"DCIM/VideoEditor", "Music/VideoEditor"}) {
            File[] files = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().startsWith("ve") && (out == null || file.getName().compareTo(out.getName()) > 0)) out = file;
            }
        }
        assertTrue(out != null && out.lastModified() >= start - 1000);
        // For an image folder, its first file stands in for the media check.
        File first = out.isDirectory() ? out.listFiles()[0] : out;
        try (Cursor row = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[] {"_id"}, "_data = ?", new String[] {first.getPath()}, null)) {
            // Exactly one media row must match the path.
            assertEquals(1, row.getCount());
        }
        return out;
    }

    private static Uri contentUri(File file) {
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] {"_id"}, "_data = ?",
                new String[] {file.getPath()}, null)) {
            // The row's _id is appended to the external video URI.
            row.moveToFirst();
            return android.content.ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
        }
    }

    /** Where a share of the range bar's track lies (the track is inset by a thumb's radius). */
    private static float barX(RangeSeekBar bar, float share) {
        // The inset is 10 dp turned into pixels.
        float radius = 10 * bar.getResources().getDisplayMetrics().density;
        // For a 420 px bar at density 1, the track is 400 px; share 0.5 gives 10 + (499.5 − 0.5) /
        // 999 × 400 ≈ 209.8, and share 0 gives exactly 10.
        return radius + (share * 999 - 0.5f * Math.signum(share)) / 999 * (bar.getWidth() - 2 * radius);
    }

    /** A finger moved along the view from one x to another. */
    private static void drag(View view, float from, float to) {
        long now = SystemClock.uptimeMillis();
        // Touches 5 px above the bottom edge.
        float y = view.getHeight() - 5;
        for (Object[] step : new Object[][] {{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, to},
                {MotionEvent.ACTION_UP, to}}) {
            // Down, one move and up all carry the same timestamps, so the move jumps straight to
            // the end x.
            MotionEvent event = MotionEvent.obtain(now, now, (Integer) step[0], (Float) step[1], y, 0);
            view.dispatchTouchEvent(event);
            // Each event is recycled after it is dispatched.
            event.recycle();
        }
    }

    private static double duration(File file) throws Exception {
        // Reads the container's duration in seconds.
        return Double.parseDouble(Media.probe(file, "format=duration"));
    }

    private static String size(File video) throws Exception {
        // For example, "320\n240" becomes "320x240", and only the first line is kept.
        return Media.probe(video, "stream=width,height").replaceFirst("\n", "x").split("\n")[0];
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Lets the dialog show before its message is read.
        ShadowLooper.idleMainLooper();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
