package app.storage

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File

/**
 * Shared storage root of the outputs and the media database updates that follow a new or deleted
 * output.
 */
object StorageUtils {

    /** The outputs live under this root, in DCIM/VideoEditor and Music/VideoEditor. */
    fun getStoragePath(context: Context): String =
        Environment.getExternalStorageDirectory().absolutePath

    /** Adds a new output to the media database; with withContents a folder's files are added too. */
    fun addToMediaStore(context: Context, path: String, withContents: Boolean) {
        scan(context, filesOf(File(path), withContents))
    }

    /**
     * Brings the media database up to date for path and, for a folder, its files; with delete the
     * file or folder is removed first, so the scan drops their rows.
     */
    fun refreshMedia(context: Context, path: String, delete: Boolean) {
        val files = filesOf(File(path), true)
        if (delete) File(path).deleteRecursively()
        scan(context, files)
    }

    private fun filesOf(file: File, withContents: Boolean): List<File> =
        listOf(file) + (if (withContents) file.listFiles()?.toList().orEmpty() else emptyList())

    private fun scan(context: Context, files: List<File>) {
        MediaScannerConnection.scanFile(
            context.applicationContext,
            files.map { it.absolutePath }.toTypedArray(),
            null,
            null
        )
    }
}
