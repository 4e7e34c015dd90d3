/*
 * Tests the gallery mode of ProcessActivity on files written to external storage: a 2 s video, a 1
 * s audio tone, a folder of two JPEGs and an empty other.mp4. Modification times are set in a
 * fixed order. It checks the list and its counts, opening a video and a folder, and multi-select
 * sharing through a content URI. It also checks deleting with and without the media permissions.
 * Each test rebuilds the activity with open(), and rows are read through row(), which lets the
 * list lay out first.
 */
package app.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.VideoCollector;
import app.billing.VideoProcessType;
import com.bradalio.activity.ImageViewerActivity;
import com.bradalio.activity.ProcessActivity;
import com.bradalio.activity.VideoPlayerActivity;
import com.midatec.videoedit.AppTestRunner;
import com.midatec.videoedit.Media;
import com.midatec.videoedit.R;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.io.FileOutputStream;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h860dp")
public class GalleryTest {
    private final File root = Environment.getExternalStorageDirectory();
    private ProcessActivity gallery;

    @Test
    public void listsOutputsNewestFirst() throws Exception {
        open();
        // With no outputs, the empty text is shown and the subtitle counts 0.
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.no_image_text).getVisibility());
        assertEquals("0 item(s)", gallery.getSupportActionBar().getSubtitle());

        outputs();
        open();
        RecyclerView list = gallery.findViewById(R.id.recyclerViewOutput);
        // Four entries are written but only three rows appear: other.mp4 is not listed.
        assertEquals(3, list.getChildCount());
        assertEquals("3 item(s)", gallery.getSupportActionBar().getSubtitle());
        // The folder, with the latest time, comes first; it shows Folder and its item count where
        // media rows show a duration and a size.
        assertEquals("Folder", text(0, R.id.image_dimen));
        assertEquals("2 items", text(0, R.id.image_size));
        assertEquals("00:01", text(1, R.id.image_dimen));
        assertEquals("00:02", text(2, R.id.image_dimen));
        // The row's text is passed as the failure message so a mismatch shows what was there.
        assertTrue(text(2, R.id.image_size), text(2, R.id.image_size).contains("2001"));
        // The audio row shows the audio placeholder drawable instead of a thumbnail.
        assertEquals(R.drawable.placeholder_audio,
                shadowOf(((android.widget.ImageView) row(1).findViewById(R.id.imageview1)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void opensVideoAndFolder() throws Exception {
        outputs();
        open();
        // Row 2 is the video, the oldest entry.
        row(2).performClick();
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(new File(root, "DCIM/VideoEditor/ve_video.mp4").getPath(), play.getStringExtra("video_path"));

        row(0).performClick();
        // The folder opens asynchronously, so the wait lasts until its grid holds both images.
        Media.await(() -> grid() != null && grid().getChildCount() == 2, 10000);
        assertTrue(gallery.currentFragment instanceof ImagesFragment);
        assertEquals("2 item(s)", gallery.getSupportActionBar().getSubtitle());
        grid().getChildAt(1).findViewById(R.id.parent_layout).performClick();
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), view.getComponent().getClassName());
        // The viewer gets the tapped position, which indexes the shared VideoCollector list.
        assertEquals(1, view.getIntExtra("position", -1));
        assertEquals("img_0002.jpg", VideoCollector.collected.get(1).getName());
    }

    @Test
    public void sharesSelection() throws Exception {
        outputs();
        open();
        shadowOf(gallery).clickMenuItem(R.id.shareBut);
        // Sharing with nothing selected only shows a toast.
        assertEquals(gallery.getString(R.string.you_haven_t_select_any_image), ShadowToast.getTextOfLatestToast());

        // A long click starts selection with this row selected; the wait covers the selection
        // markers appearing on the other rows.
        row(2).performLongClick();
        Media.await(() -> row(1).findViewById(R.id.multi_select_img).getVisibility() == View.VISIBLE, 5000);
        // In selection mode a tap toggles the row: the first tap selects it and the second
        // deselects it.
        row(1).performClick();
        assertEquals("2 selected", gallery.getSupportActionBar().getTitle());
        row(1).performClick();
        assertEquals("1 selected", gallery.getSupportActionBar().getTitle());

        shadowOf(gallery).clickMenuItem(R.id.shareBut);
        confirm();
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        // The share goes through a chooser that wraps the send intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is served by the app's own authority, and reading it yields the whole video
        // file.
        assertEquals("com.midatec.videoedit", uri.getAuthority());
        try (InputStream in = gallery.getContentResolver().openInputStream(uri)) {
            assertEquals(new File(root, "DCIM/VideoEditor/ve_video.mp4").length(), in.readAllBytes().length);
        }
        // Sharing ends selection mode and restores the title.
        assertEquals(gallery.getString(R.string.my_gallery), gallery.getSupportActionBar().getTitle());

        row(0).performLongClick(); // a folder is shared as its images
        shadowOf(gallery).clickMenuItem(R.id.shareBut);
        confirm();
        send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, images.size());
        for (Uri image : images) assertTrue(image.toString(), image.getPath().endsWith(".jpg"));

        row(0).performLongClick();
        // Back while selecting clears the selection instead of leaving the screen.
        gallery.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(gallery.isFinishing());
        Media.await(() -> row(0).findViewById(R.id.multi_select_img).getVisibility() == View.GONE, 5000);
        assertEquals(gallery.getString(R.string.my_gallery), gallery.getSupportActionBar().getTitle());
    }

    @Test
    public void deletesSelection() throws Exception {
        outputs();
        open();
        shadowOf(gallery).clickMenuItem(R.id.delete_but);
        assertEquals(gallery.getString(R.string.you_haven_t_select_any_image), ShadowToast.getTextOfLatestToast());

        // without the media permissions the system's delete screen asks, and deletes on "Allow"
        File audio = new File(root, "Music/VideoEditor/ve_audio.mp3");
        row(1).performLongClick();
        shadowOf(gallery).clickMenuItem(R.id.delete_but);
        // The delete request is made later, so the test waits for the system delete screen to be
        // requested.
        Media.await(() -> shadowOf(gallery).getLastIntentSenderRequest() != null, 10000);
        ShadowActivity.IntentSenderRequest request = shadowOf(gallery).getLastIntentSenderRequest();
        ClipData items = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent().getClipData();
        assertEquals(1, items.getItemCount());
        // The test deletes the item itself, as the system screen would on Allow, and then reports
        // RESULT_OK to the activity.
        assertEquals(1, gallery.getContentResolver().delete(items.getItemAt(0).getUri(), null, null));
        shadowOf(gallery).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        // The list reloads without the audio row.
        Media.await(() -> "2 item(s)".equals(gallery.getSupportActionBar().getSubtitle()), 20000);
        assertFalse(audio.exists());

        // With these permissions, the app deletes after its own confirmation dialog instead of the
        // system screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        File video = new File(root, "DCIM/VideoEditor/ve_video.mp4");
        // The video has one MediaStore row before the delete.
        assertEquals(1, rows(video));
        // The folder at 0 and the video at 1 are both selected for this delete.
        row(1).performLongClick();
        row(0).performClick();
        shadowOf(gallery).clickMenuItem(R.id.delete_but);
        confirm();
        // the list comes back 700 ms after the deleting dialog closes
        Media.await(() -> {
            // Idling 100 ms per poll moves the looper clock past that delay.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "0 item(s)".equals(gallery.getSupportActionBar().getSubtitle());
        }, 20000);
        assertFalse(video.exists());
        // The folder is removed along with its images.
        assertFalse(new File(root, "DCIM/VideoEditor/ve_images").exists());
        // The MediaStore row may go after the file does, so its removal is awaited.
        Media.await(() -> rows(video) == 0, 10000);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.no_image_text).getVisibility());
    }

    private void outputs() throws Exception {
        // Moves a new 2 s clip into place, then sets the times so the video is oldest, the audio
        // next and the folder newest.
        File video = new File(root, "DCIM/VideoEditor/ve_video.mp4");
        video.getParentFile().mkdirs();
        assertTrue(Media.clip("clip.mp4", 2).renameTo(video));
        video.setLastModified(1_000_000_000_000L);
        Media.tone("Music/VideoEditor/ve_audio.mp3", 1).setLastModified(1_100_000_000_000L);
        File folder = new File(root, "DCIM/VideoEditor/ve_images");
        folder.mkdirs();
        for (String name : new String[] {"img_0002.jpg", "img_0001.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // Small 8x8 images are enough to fill the grid.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        folder.setLastModified(1_200_000_000_000L);
        new File(root, "DCIM/VideoEditor/other.mp4").createNewFile();
    }

    private void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessActivity.class)
                .putExtra("video_process_type", VideoProcessType.YOUR_GALLERY);
        gallery = Robolectric.buildActivity(ProcessActivity.class, intent).setup().get();
        Media.awaitGallery(gallery);
    }

    private View row(int position) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // lets the list lay out its latest data
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so asking for
        // such a row throws here.
        return ((RecyclerView) gallery.findViewById(R.id.recyclerViewOutput))
                .findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private RecyclerView grid() {
        Fragment shown = gallery.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        // Returns null until the images fragment is shown and has a view, so callers can poll it.
        return shown instanceof ImagesFragment && shown.getView() != null
                ? shown.getView().findViewById(R.id.recyclerView) : null;
    }

    private void confirm() {
        // The newest dialog is cast to AlertDialog, so it must be the confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private int rows(File file) {
        try (Cursor cursor = gallery.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                null, "_data = ?", new String[] {file.getPath()}, null)) {
            // Number of MediaStore rows whose _data path is the file's path.
            return cursor.getCount();
        }
    }
}
