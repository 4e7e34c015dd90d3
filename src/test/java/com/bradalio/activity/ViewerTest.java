/*
 * Tests the image viewer and the video player against real files in the sandbox's storage. The
 * viewer gets two small JPEGs through VideoCollector.collected; the tests cover paging, tapping
 * the image to hide and show the toolbar, the shared URI, state kept over recreation, and a share
 * with no images that must not crash. The player gets clips and a tone made by Media; the tests
 * cover controls staying shown while playing, brightness and volume swipes, the lock, the seek
 * buttons, and finishing at the end. The helpers tap and swipe build MotionEvents at fixed
 * coordinates. play opens the player and asserts it stayed open.
 */
package com.bradalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.billing.VideoCollector;
import com.midatec.videoedit.AppTestRunner;
import com.midatec.videoedit.Media;
import com.midatec.videoedit.R;
import com.midatec.videoplayer.VideoPlayerView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h860dp")
public class ViewerTest {
    @Test
    public void viewerSwipesTogglesAndSharesTheShownImage() throws Exception {
        VideoCollector.collected = images();
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("position", 0))
                .setup().get();
        ViewPager2 pager = viewer.findViewById(R.id.pager);
        // Moves to the second image without animation. Idling then lets the pager lay out page 1
        // before it is looked up.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();

        View toolbar = viewer.findViewById(R.id.tool_bar);
        // ViewPager2's first child is its internal RecyclerView; its layout manager gives the view
        // bound to position 1.
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1);
        page.findViewById(R.id.image).performClick();
        // 400 ms of idle lets the toolbar's hide finish. The second click is checked with no idle,
        // so showing must happen at once.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, toolbar.getVisibility());
        page.findViewById(R.id.image).performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        Uri uri = share(viewer);
        // The shared URI must use the com.midatec.videoedit authority and name the shown page:
        // index 1 is img_0002.jpg.
        assertEquals("com.midatec.videoedit", uri.getAuthority());
        assertTrue(uri.toString(), uri.getPath().endsWith("/img_0002.jpg"));
    }

    @Test
    public void viewerKeepsItsImagesWhenRecreatedAndSharesNothingWithoutAny() throws Exception {
        // Opened at position 1 and moved to 0 before recreate, so the later asserts show that the
        // position comes from saved state, not from the intent extra.
        VideoCollector.collected = images();
        ActivityController<ImageViewerActivity> controller = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("position", 1)).setup();
        ((ViewPager2) controller.get().findViewById(R.id.pager)).setCurrentItem(0, false);
        controller.recreate(); // e.g. the phone turned
        ImageViewerActivity viewer = controller.get();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = viewer.findViewById(R.id.pager);
        // Both images are still there after recreation.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(share(viewer).getPath().endsWith("/img_0001.jpg"));

        // Opened with no extras. The share click below must neither crash nor start any activity.
        ImageViewerActivity empty = Robolectric.buildActivity(ImageViewerActivity.class).setup().get();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // Rethrows as an AssertionError, so an exception thrown on the main thread fails this
        // test. The finally block restores the old handler for later tests.
        main.setUncaughtExceptionHandler((thread, e) -> { throw new AssertionError("the app stops", e); });
        try {
            shadowOf(empty).clickMenuItem(R.id.action_share);
            // Three idle rounds with 100 ms sleeps give posted work and worker threads time to
            // report back before the check.
            for (int i = 0; i < 3; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void playerControlsStayOnScreenAndWorkOnceTheVideoIsPrepared() throws Exception {
        File clip = Media.clip("clip.mp4", 3);
        VideoPlayerActivity player = play(clip);
        VideoPlayerView view = player.findViewById(R.id.video_player);
        tap(view.getChildAt(0)); // hides the controls in 400 ms, and play meanwhile keeps them
        player.findViewById(R.id.playButton).performClick();
        // 500 ms is past the 400 ms hide delay, so controls still visible show that play kept
        // them.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, player.findViewById(R.id.mediaControls).getVisibility());
        tap(view.getChildAt(0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        view.setVideo(clip.getPath(), false);
        tap(view.getChildAt(0)); // shown before the new source is prepared
        ShadowLooper.idleMainLooper();
        // After setVideo reloads the clip and a tap shows the controls, all four must be enabled.
        for (int id : new int[] {R.id.playButton, R.id.forwardButton, R.id.backwardButton, R.id.playerSeekBar}) {
            assertTrue(player.findViewById(id).isEnabled());
        }

        VideoPlayerView made = new VideoPlayerView(player); // one made in code plays too
        made.setVideo(clip.getPath(), true);
        ShadowLooper.idleMainLooper();
        // One idle after setVideo with true is enough for the view made in code to be playing.
        assertTrue(((VideoView) made.findViewById(R.id.player)).isPlaying());
    }

    /**
     * Writes two 8x8 JPEGs at quality 90 into DCIM/VideoEditor/ve_images under external storage,
     * in name order, so indexes 0 and 1 map to img_0001 and img_0002 in the share assertions.
     */
    private static ArrayList<File> images() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/VideoEditor/ve_images");
        folder.mkdirs();
        ArrayList<File> images = new ArrayList<>();
        for (String name : new String[] {"img_0001.jpg", "img_0002.jpg"}) {
            File file = new File(folder, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            images.add(file);
        }
        return images;
    }

    /** Share in the viewer's toolbar; the image it hands to the share sheet. */
    private static Uri share(ImageViewerActivity viewer) throws Exception {
        // The started intent wraps the send intent in EXTRA_INTENT, and the image URI sits in that
        // inner intent's EXTRA_STREAM.
        shadowOf(viewer).clickMenuItem(R.id.action_share);
        // Waits up to 5 s, idling the main looper, since the activity starts only after posted
        // work runs.
        Media.await(() -> shadowOf(viewer).peekNextStartedActivity() != null, 5000);
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    private static void tap(View view) {
        // Down and up at the same point (200, 300), 50 ms apart, with no move in between.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 200, 300, 0));
    }

    @Test
    public void playerSwipesLocksSeeksAndEnds() throws Exception {
        // A 30-second clip leaves room for the +15 s and −5 s seeks and the later run to the end.
        File clip = Media.clip("clip.mp4", 30);
        VideoPlayerActivity player = play(clip);
        // Screen width in pixels. A swipe at x = 5 is on the left edge, brightness; at width − 5
        // it is on the right edge, volume.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        View touch = ((ViewGroup) player.findViewById(R.id.video_player)).getChildAt(0);

        swipe(touch, 5);
        // The window's screenBrightness defaults to −1 (no override), so a value above 0 shows the
        // swipe set one.
        assertTrue(player.getWindow().getAttributes().screenBrightness > 0);

        AudioManager audio = player.getSystemService(AudioManager.class);
        // Volume set to 2 before reopening the player. The 160 px upward swipe on the right edge
        // is then expected to raise it by exactly one step, to 3.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        player = play(clip);
        touch = ((ViewGroup) player.findViewById(R.id.video_player)).getChildAt(0);
        swipe(touch, width - 5);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The lock must hide the bottom controls and the back icon as INVISIBLE, so they keep
        // their space.
        player.findViewById(R.id.lock_icon).performClick();
        assertEquals(View.INVISIBLE, player.findViewById(R.id.bottom_controls).getVisibility());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.back_icon).getVisibility());

        VideoView video = player.findViewById(R.id.player);
        // Paused so the position holds still between reads. Forward adds 15000 ms and backward
        // removes 5000 ms, giving at + 15000 and then at + 10000.
        video.pause();
        int at = video.getCurrentPosition();
        player.findViewById(R.id.forwardButton).performClick();
        assertEquals(at + 15000, video.getCurrentPosition());
        player.findViewById(R.id.backwardButton).performClick();
        assertEquals(at + 10000, video.getCurrentPosition());
        video.start();
        // 21 s of idle from about 10 s in passes the end of the 30 s clip, and the player must
        // then have finished.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertTrue(player.isFinishing());

        // A 1-second MP3 under Music/VideoEditor. For audio the player shows its audio icon, and
        // back must finish it.
        VideoPlayerActivity audioPlayer = play(Media.tone("Music/VideoEditor/ve_audio.mp3", 1));
        assertEquals(View.VISIBLE, audioPlayer.findViewById(R.id.audioIcon).getVisibility());
        audioPlayer.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(audioPlayer.isFinishing());
    }

    private static VideoPlayerActivity play(File file) {
        // Opens the player on the file's path and idles once so posted startup work runs. Then it
        // asserts that the player did not close itself.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                        .putExtra("video_path", file.getPath())).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(player.isFinishing());
        return player;
    }

    /** A finger moving up at x, with the label shown while it moves. */
    private static void swipe(View view, float x) {
        // DOWN at y 600, four MOVEs 40 px apart up to y 440, then UP: a 160 px rise at a fixed x.
        // The label checked is chosen by x < 100; it must show during the moves and be gone after
        // UP.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 600, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, 600 - 40 * i, 0));
        }
        View label = view.getRootView().findViewById(x < 100 ? R.id.brigthnessIcon : R.id.volumeIcon);
        assertEquals(View.VISIBLE, label.getVisibility());
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, 440, 0));
        assertEquals(View.GONE, label.getVisibility());
    }
}
