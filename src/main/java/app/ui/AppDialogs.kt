package app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.text.format.Formatter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.midatec.videoedit.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dialogs, toasts and small checks shared by the screens: the preferences file with the ad-free
 * purchase, the permission and SDK levels, and the texts the lists show.
 */
object AppDialogs {
    private const val PREFERENCES_NAME = "video_editor_prefs"

    /** Stored by InAppBillingManager when it processes a purchase of the ad-free product. */
    private const val KEY_PURCHASED = "ad_free_purchased"

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The ad-free state: true only once a purchase of the product has been processed. */
    @JvmStatic
    fun isPurchased(context: Context): Boolean = getPreferences(context).getBoolean(KEY_PURCHASED, false)

    @JvmStatic
    fun setPurchased(context: Context, purchased: Boolean) {
        getPreferences(context).edit().putBoolean(KEY_PURCHASED, purchased).apply()
    }

    /** A message dialog with an OK button, titled "Message". */
    @JvmStatic
    fun showMessage(activity: Activity, message: String) {
        showMessage(activity, activity.getString(R.string.message), message)
    }

    @JvmStatic
    fun showMessage(activity: Activity, title: String, message: String) {
        // A dialog on a finishing activity would leak its window.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Runs onConfirm only when the positive button is pressed; Cancel just closes the dialog. */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, title: String, message: String, positive: String, onConfirm: () -> Unit) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Tells where the finished files were saved, one path a line. */
    @JvmStatic
    fun showFilesDialog(activity: Activity, files: ArrayList<String>) {
        showMessage(activity, activity.getString(R.string.process_finished), files.joinToString("\n"))
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    /** Runtime permissions exist from Android 6. */
    @JvmStatic
    fun isPermissionCheckNeeded(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** From Android 13 media is read through READ_MEDIA_IMAGES, _VIDEO and _AUDIO. */
    @JvmStatic
    fun usesMediaPermissions(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Android 11 and 12 need only READ_EXTERNAL_STORAGE: the app writes its own media folders
     * without a permission there. Below that, writing needs WRITE_EXTERNAL_STORAGE too.
     */
    @JvmStatic
    fun usesScopedStorage(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** Whether the storage permissions this Android level needs for the app's media are granted. */
    @JvmStatic
    fun isPermissionGranted(context: Context): Boolean {
        val needed = when {
            !isPermissionCheckNeeded(context) -> emptyList()
            usesMediaPermissions(context) -> listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            usesScopedStorage(context) -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return needed.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** The media file's duration in milliseconds, 0 when it cannot be read. */
    @JvmStatic
    fun getDuration(context: Context, path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            try {
                retriever.release()
            } catch (ignored: Exception) {
            }
        }
    }

    /** The date title of a file from its modification time in milliseconds, e.g. "05 Mar 2024, 14:30". */
    @JvmStatic
    fun buildTitle(context: Context, dateModified: Long): String =
        SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(Date(dateModified))

    /** The size text of a video in the selection grid, e.g. "4.2 MB", from its size in bytes. */
    @JvmStatic
    fun formatFileSize(context: Context, sizeBytes: Long): String = Formatter.formatFileSize(context, sizeBytes)

    /** Opens a chooser that shares the content URIs with read access granted to the receiving app. */
    @JvmStatic
    fun shareUris(activity: Activity, uris: ArrayList<Uri>) {
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }

    @JvmStatic
    fun openActivity(activity: Activity, target: Class<*>) {
        activity.startActivity(Intent(activity, target))
    }

    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
