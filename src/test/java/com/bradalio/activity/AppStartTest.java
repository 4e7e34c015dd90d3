/*
 * Smoke tests for the app's screens on a 411x860 dp screen, under the runner that installs the
 * manifest's providers. The home grid must list ten titles in a fixed order, with the last tile
 * spanning a row. Four activities must open from their intents without finishing themselves.
 * ProcessActivity must show the expected fragment for each VideoProcessType. Clips come from
 * Media.clip, and tools that work on worker threads are awaited before the next tool opens.
 */
package com.bradalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.VideoCollector;
import app.billing.VideoProcessType;
import app.compress.CompressFragment;
import app.compress.CropFragment;
import app.compress.ExtractImagesFragment;
import app.compress.OutputFilesFragment;
import app.compress.ProgressFragment;
import app.compress.ReverseAudioFragment;
import app.compress.RotateFragment;
import app.compress.SpeedFragment;
import app.compress.TrimFragment;
import com.midatec.videoedit.AppTestRunner;
import com.midatec.videoedit.Media;
import com.midatec.videoedit.R;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h860dp")
public class AppStartTest {
    @Test
    public void homeListsTheTenTools() {
        StartUpActivity home = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        // Only attached child views are read, so the equality below also requires all ten rows to
        // be laid out at this screen size.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.title_txt)).getText().toString());
        }
        List<String> expected = new ArrayList<>();
        for (int id : new int[] {R.string.compress, R.string.trim_cut, R.string.crop, R.string.rotate,
                R.string.split_audio, R.string.remove_audio, R.string.speed_slow, R.string.reverse,
                R.string.extract_images, R.string.my_gallery}) {
            expected.add(home.getString(id));
        }
        assertEquals(expected, titles);
        // nine tools three to a row, "My gallery" across the whole row
        assertEquals(grid.getChildAt(0).getWidth() * 3, grid.getChildAt(9).getWidth(), 60);
    }

    @Test
    public void eachActivityOpens() throws Exception {
        // This is a 2-second clip in DCIM/Camera. frame.jpg is an empty file beside it, listed in
        // VideoCollector.collected for the image viewer opened at position 0 below.
        File clip = Media.clip("clip.mp4", 2);
        File image = new File(clip.getParentFile(), "frame.jpg");
        image.createNewFile();
        VideoCollector.collected = new ArrayList<>(Collections.singletonList(image));
        for (Intent intent : Arrays.asList(
                intent(VideoSelectActivity.class).putExtra("video_process_type", VideoProcessType.CROP),
                intent(OurAppsActivity.class),
                intent(VideoPlayerActivity.class).putExtra("video_path", clip.getPath()),
                intent(ImageViewerActivity.class).putExtra("position", 0))) {
            // The screen class is taken from each intent's component. asSubclass throws at once if
            // that class is not an Activity.
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // The short class name is the failure message, so the screen that closed itself is
            // named.
            assertFalse(intent.getComponent().getShortClassName(), activity.isFinishing());
        }
    }

    @Test
    public void eachToolOpensItsFragment() throws Exception {
        File clip = Media.clip("clip.mp4", 2);
        // Each row pairs a process type with the fragment class expected in frameContainer; both
        // extraction types expect ProgressFragment.
        Object[][] tools = {
            {VideoProcessType.COMPRESS, CompressFragment.class}, {VideoProcessType.CUT, TrimFragment.class},
            {VideoProcessType.CROP, CropFragment.class}, {VideoProcessType.ROTATE, RotateFragment.class},
            {VideoProcessType.SPEED_VIDEO, SpeedFragment.class}, {VideoProcessType.REVERSE_VIDEO, ReverseAudioFragment.class},
            {VideoProcessType.VIDEO_TO_IMAGE, ExtractImagesFragment.class},
            {VideoProcessType.YOUR_GALLERY, OutputFilesFragment.class},
            {VideoProcessType.EXTRACT_AUDIO, ProgressFragment.class}, {VideoProcessType.EXTRACT_VIDEO, ProgressFragment.class},
        };
        for (Object[] tool : tools) {
            // Every tool gets the same clip both as a path and as a file URI string.
            Intent intent = intent(ProcessActivity.class).putExtra("video_process_type", (VideoProcessType) tool[0])
                    .putExtra("video_path", clip.getPath()).putExtra("video_path_uri", Uri.fromFile(clip).toString());
            ProcessActivity activity = Robolectric.buildActivity(ProcessActivity.class, intent).setup().get();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
            // The message names the type and the fragment found, which is null if frameContainer
            // is empty.
            assertTrue(tool[0] + " shows " + shown, ((Class<?>) tool[1]).isInstance(shown));
            // the extractions and the gallery's listing end within this test
            if (shown instanceof ProgressFragment) Media.await(() -> activity.findViewById(R.id.done_button).getVisibility() == View.VISIBLE, 30000);
            // The gallery's worker thread is awaited here, so that its listing does not run into
            // the next iteration.
            if (shown instanceof OutputFilesFragment) Media.awaitGallery(activity);
        }
    }

    /**
     * An explicit intent, built on the application context, for the given activity class.
     */
    private static Intent intent(Class<?> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity);
    }
}
