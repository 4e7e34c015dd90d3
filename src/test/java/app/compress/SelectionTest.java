/*
 * Robolectric tests walk VideoSelectActivity from its folder list into one folder's videos, back
 * again, and on to the pick that starts ProcessActivity. select builds the activity with the tool
 * type as an extra. list idles the main looper and then waits until the recycler view has rows,
 * and each step re-reads the list because the fragment on screen changes. assertOpens takes the
 * started intent and checks its type, its file path and a MediaStore content URI whose _data row
 * names the same file.
 */
package app.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.VideoProcessType;
import com.bradalio.activity.ProcessActivity;
import com.bradalio.activity.VideoSelectActivity;
import com.midatec.videoedit.AppTestRunner;
import com.midatec.videoedit.Media;
import com.midatec.videoedit.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Choosing a video: folders, a folder's videos, back, and the pick that opens the tool. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h860dp")
public class SelectionTest {

    @Test
    public void foldersThenVideosThenTheTool() throws Exception {
        // The copy b.mp4 sits beside a.mp4 in the same folder, so that folder is expected to show
        // "Camera" with "2 videos".
        File camera = Media.clip("a.mp4", 2);
        Files.copy(camera.toPath(), new File(camera.getParentFile(), "b.mp4").toPath());
        File trips = new File(Environment.getExternalStorageDirectory(), "Movies/Trips/c.mp4");
        trips.getParentFile().mkdirs();
        Files.copy(camera.toPath(), trips.toPath());
        // c.mp4 is given a modified time one minute later than the others, and the assertions
        // expect its folder, Trips, in row 0.
        trips.setLastModified(System.currentTimeMillis() + 60000);

        VideoSelectActivity activity = select(VideoProcessType.CROP);
        RecyclerView folders = list(activity);
        assertEquals("Trips", text(folders.getChildAt(0), R.id.title_txt));
        assertEquals("1 video", text(folders.getChildAt(0), R.id.items_txt));
        assertEquals("Camera", text(folders.getChildAt(1), R.id.title_txt));
        assertEquals("2 videos", text(folders.getChildAt(1), R.id.items_txt));

        // Row 1 is Camera, so its two videos replace the folder list.
        folders.getChildAt(1).findViewById(R.id.overall_relative_parent).performClick();
        RecyclerView videos = list(activity);
        assertTrue(activity.currentFragment instanceof VideoSelectFragment2);
        assertEquals(2, videos.getAdapter().getItemCount());
        // The clip made at 2 seconds shows as "00:02".
        assertEquals("00:02", text(videos.getChildAt(0), R.id.image_dimen));
        // The expected size goes through the same Formatter and context, so number format and
        // units match the row.
        assertEquals(Formatter.formatFileSize(activity, camera.length()), text(videos.getChildAt(0), R.id.image_size));

        // Back returns to the folder fragment, which again lists the two folders.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertTrue(activity.currentFragment instanceof VideoSelectFragment);

        // Row 0 is Trips, and its only video must open CROP on c.mp4.
        list(activity).getChildAt(0).findViewById(R.id.overall_relative_parent).performClick();
        list(activity).getChildAt(0).findViewById(R.id.parent_layout).performClick();
        assertOpens(activity, VideoProcessType.CROP, trips);
    }

    @Test
    public void splitAndRemoveAudioAskFirst() throws Exception {
        File clip = Media.clip("a.mp4", 2);
        // Each type builds a fresh activity, and only the dialog text differs: split the audio, or
        // remove it.
        for (VideoProcessType type : new VideoProcessType[] {VideoProcessType.EXTRACT_AUDIO, VideoProcessType.EXTRACT_VIDEO}) {
            VideoSelectActivity activity = select(type);
            list(activity).getChildAt(0).findViewById(R.id.overall_relative_parent).performClick();
            list(activity).getChildAt(0).findViewById(R.id.parent_layout).performClick();
            // Nothing may start before the dialog is confirmed.
            assertNull(shadowOf(activity).getNextStartedActivity());
            Dialog dialog = ShadowDialog.getLatestDialog();
            int message = type == VideoProcessType.EXTRACT_AUDIO ? R.string.do_you_want_to_split_the_audio_from_the_selected_video
                    : R.string.do_you_want_to_remove_the_audio_from_the_selected_video;
            assertEquals(activity.getString(message),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // After the positive button, the same intent checks apply as for a direct pick.
            assertOpens(activity, type, clip);
        }
    }

    /**
     * setup() runs create, start and resume, so the activity is shown when it is returned.
     */
    private static VideoSelectActivity select(VideoProcessType type) {
        return Robolectric.buildActivity(VideoSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoSelectActivity.class)
                        .putExtra("video_process_type", type)).setup().get();
    }

    /** The list on screen once it has rows. */
    private static RecyclerView list(VideoSelectActivity activity) throws InterruptedException {
        // Runs the posted main-thread work first, and then polls with a limit of 20000.
        ShadowLooper.idleMainLooper();
        Media.await(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // The list must exist, be visible and hold at least one child, so that getChildAt(0)
            // is not null.
            return list != null && list.isShown() && list.getChildCount() > 0;
        }, 20000);
        // Looked up again instead of reusing the lambda's local, which is out of scope here.
        return activity.findViewById(R.id.recyclerView);
    }

    private static void assertOpens(VideoSelectActivity activity, VideoProcessType type, File video) {
        ShadowLooper.idleMainLooper();
        // Takes the next started intent off the shadow's queue; if there is none, the next line
        // fails on null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProcessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getSerializableExtra("video_process_type"));
        assertEquals(video.getPath(), next.getStringExtra("video_path"));
        String uri = next.getStringExtra("video_path_uri");
        // The URI must be the external video URI with an id appended after "/".
        assertTrue(uri, uri.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/"));
        // Resolves that id back to its _data column to prove it points at the expected file.
        try (android.database.Cursor row = activity.getContentResolver().query(android.net.Uri.parse(uri),
                new String[] {"_data"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(video.getPath(), row.getString(0));
        }
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
