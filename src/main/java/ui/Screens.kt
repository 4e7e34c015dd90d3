package ui

import android.app.Activity
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.AppDialogs
import com.midatec.videoedit.R

/**
 * The dark look of the full-screen viewers: black status and navigation bars with light icons.
 * Called in onCreate before the content is set.
 */
fun applyTheme(activity: Activity) {
    val window = activity.window
    val black = ContextCompat.getColor(activity, R.color.black)
    window.statusBarColor = black
    window.navigationBarColor = black
    WindowInsetsControllerCompat(window, window.decorView).apply {
        isAppearanceLightStatusBars = false
        isAppearanceLightNavigationBars = false
    }
}

/** Opens the share sheet for the content URIs. */
fun Activity.shareFiles(files: ArrayList<Uri>) {
    AppDialogs.shareUris(this, files)
}
