/*
 * Opens store pages, the privacy policy and a share sheet for the app, choosing between the Play
 * Store and an alternate store scheme by one static flag. The flag starts true and changes only
 * through setGooglePlay. Every action catches exceptions from starting the activity; only the
 * privacy policy reports the failure to the user.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;

import app.ui.AppDialogs;
import app.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class StoreLinks {
    /**
     * Process-wide and not persisted, so it starts as true each time the class is loaded.
     */
    private static boolean useGooglePlay = true;

    public static final boolean isGooglePlay() {
        return useGooglePlay;
    }

    public static final void openPublisherPage(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        // When no app handles the scheme startActivity throws, and the catch below drops it, so
        // nothing happens.
        try {
            Intent intent;
            if (useGooglePlay) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio"));
            } else {
                // The alternate-store branch builds no publisher query; it opens this package's
                // entry with showAll=1.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + baseActivity.getApplicationContext().getPackageName() + "&showAll=1"));
            }
            // The store screen is not kept on the back stack after the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            baseActivity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static final void openPrivacyPolicy(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        try {
            baseActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/2020/11/privacypolicy.html")));
        } catch (Exception e) {
            // Any exception, not only a missing browser, ends in this message.
            AppDialogs.showMessage(baseActivity, "No browser found");
        }
    }

    public static final void setGooglePlay(Context context, boolean googlePlay) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The context is not used; only the static flag changes.
        useGooglePlay = googlePlay;
    }

    public static final void rateApp(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        try {
            Intent intent;
            if (useGooglePlay) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + baseActivity.getApplicationContext().getPackageName()));
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + baseActivity.getApplicationContext().getPackageName()));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            baseActivity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static final void shareApp(BaseActivity baseActivity, String msg) {
        String text;
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");
        try {
            String storeLink;
            // An empty message falls back to the default text; the store link is always appended
            // after a space and newline.
            if (msg.length() == 0) {
                text = "Hi, Look at this great utility app\n";
            } else {
                text = msg;
            }
            if (useGooglePlay) {
                storeLink = " \nhttps://play.google.com/store/apps/details?id=" + baseActivity.getApplicationContext().getPackageName();
            } else {
                storeLink = " \namzn://apps/android?p=" + baseActivity.getApplicationContext().getPackageName();
            }
            // Any failure building or starting the chooser is swallowed without notice.
            new ShareCompat.IntentBuilder(baseActivity).setType("text/plain").setChooserTitle("Share").setText(text + storeLink).startChooser();
        } catch (Exception ignored) {
        }
    }
}
