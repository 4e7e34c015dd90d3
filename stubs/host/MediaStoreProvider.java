package host;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Stands in for the phone's media database (MediaStore's provider, authority "media") on the
 * Robolectric host. It holds a row for each video, audio and image file under the external
 * storage, with the columns the app reads; ids stay with their files. Each query first brings the
 * rows in step with the files, and MediaScannerConnection's "scan_file" call does so for one path,
 * as the phone's media scanner does. MediaStore.createDeleteRequest gets a pending intent for the
 * confirmation screen, carrying the items. Durations come from ffprobe.
 */
public class MediaStoreProvider extends ContentProvider {
    /** The media types' path names in content URIs, at MediaStore.Files.FileColumns.MEDIA_TYPE_*. */
    private static final List<String> KINDS = Arrays.asList("file", "images", "audio", "video");

    private SQLiteDatabase db;

    /**
     * Registers the provider for authority "media"; tests and the start command call it, not the app.
     * Also makes Robolectric's legacy BitmapFactory refuse a video, as the phone's does, so Glide
     * reads a video's frame through MediaMetadataRetriever.
     */
    public static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                + " relative_path TEXT, bucket_id INTEGER, bucket_display_name TEXT, _size INTEGER, date_modified INTEGER,"
                + " duration INTEGER, media_type INTEGER, mime_type TEXT)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String where = where(uri, selection);
        if (where == null) return null;
        sync(Environment.getExternalStorageDirectory().getAbsoluteFile());
        return db.query("files", projection, where, args, null, null, sortOrder);
    }

    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        if (MediaStore.CREATE_DELETE_REQUEST_CALL.equals(method)) {
            // The phone answers with its confirmation screen for the items; on "Allow" it deletes them
            Intent confirm = new Intent(method);
            confirm.setClipData(extras.getParcelable(MediaStore.EXTRA_CLIP_DATA));
            out.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, confirm,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT));
            return out;
        }
        if (!MediaStore.SCAN_FILE_CALL.equals(method)) return null;
        out.putParcelable(Intent.EXTRA_STREAM, sync(new File(arg)));
        return out;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        return sync(new File(values.getAsString(MediaStore.MediaColumns.DATA)));
    }

    /** Deletes the matching rows' files, and so the rows. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        List<File> gone = new ArrayList<>();
        try (Cursor cursor = db.query("files", new String[] {"_data"}, where(uri, selection), args, null, null, null)) {
            while (cursor.moveToNext()) gone.add(new File(cursor.getString(0)));
        }
        for (File file : gone) {
            file.delete();
            sync(file);
        }
        return gone.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("rows follow their files");
    }

    @Override
    public String getType(Uri uri) {
        return column(uri, "mime_type");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = column(uri, "_data");
        if (path == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    /** The column's value in the URI's first row. */
    private synchronized String column(Uri uri, String column) {
        String where = where(uri, null);
        if (where == null) return null;
        try (Cursor cursor = db.query("files", new String[] {column}, where, null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The rows of a content URI (volume/file[/id] or volume/kind/media[/id]) and the caller's selection. */
    private static String where(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        boolean files = path.size() >= 2 && path.get(1).equals("file");
        if (!files && (path.size() < 3 || !path.get(2).equals("media") || KINDS.indexOf(path.get(1)) < 1)) return null;
        String where = files ? "1" : "media_type = " + KINDS.indexOf(path.get(1));
        int idAt = files ? 2 : 3;
        if (path.size() > idAt) where += " AND _id = " + Long.parseLong(path.get(idAt));
        return selection == null || selection.isEmpty() ? where : where + " AND (" + selection + ")";
    }

    /**
     * Brings the rows for a file or a folder tree in step with the files: drops the rows of files that
     * are gone, adds or renews the media files that are new or changed. Returns the file's content URI.
     */
    private Uri sync(File file) {
        String path = file.getAbsolutePath();
        try (Cursor cursor = db.query("files", new String[] {"_id", "_data"}, "_data = ? OR _data LIKE ?",
                new String[] {path, path + "/%"}, null, null, null)) {
            while (cursor.moveToNext()) {
                if (!new File(cursor.getString(1)).isFile()) db.delete("files", "_id = " + cursor.getLong(0), null);
            }
        }
        add(file);
        try (Cursor cursor = db.query("files", new String[] {"_id", "media_type"}, "_data = ?", new String[] {path},
                null, null, null)) {
            return cursor.moveToFirst() ? ContentUris.withAppendedId(Uri.parse("content://" + MediaStore.AUTHORITY
                    + "/external/" + KINDS.get(cursor.getInt(1)) + "/media"), cursor.getLong(0)) : null;
        }
    }

    private void add(File file) {
        if (file.getName().startsWith(".")) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) add(child);
            return;
        }
        String name = file.getName();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        int type = mime == null ? 0 : mime.startsWith("video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : mime.startsWith("audio/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
                : mime.startsWith("image/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : 0;
        if (!file.isFile() || type < 1) return;
        long modified = file.lastModified() / 1000;
        String path = file.getAbsolutePath();
        try (Cursor cursor = db.query("files", new String[] {"_id"}, "_data = ? AND _size = ? AND date_modified = ?",
                new String[] {path, String.valueOf(file.length()), String.valueOf(modified)}, null, null, null)) {
            if (cursor.moveToFirst()) return;
        }
        File parent = file.getParentFile();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("_display_name", name);
        values.put("relative_path", parent.getAbsolutePath().startsWith(root + "/")
                ? parent.getAbsolutePath().substring(root.length() + 1) + "/" : "/");
        values.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        values.put("bucket_display_name", parent.getName());
        values.put("_size", file.length());
        values.put("date_modified", modified);
        values.put("media_type", type);
        values.put("mime_type", mime);
        if (type != MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            String seconds = MetadataRetrieverShadow.probe(path).get("format.duration");
            values.put("duration", seconds == null ? 0 : Math.round(Double.parseDouble(seconds) * 1000));
        }
        if (db.update("files", values, "_data = ?", new String[] {path}) == 0) db.insert("files", null, values);
    }
}
