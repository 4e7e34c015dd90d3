/*
 * Reads and writes three values in the preferences returned by AppDialogs.getPreferences: an int
 * under "fullad_count", a boolean under "status" and an int under "value". Each getter has a
 * default for when nothing is stored, and each setter writes one key and saves it with apply.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.AppDialogs;

import kotlin.jvm.internal.Intrinsics;

public abstract class RatingPrefs {
    public static final int getFullAdCount(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Defaults are 1 for both ints and false for the boolean, so a fresh install reads
        // fullad_count as 1, not 0.
        return AppDialogs.getPreferences(context).getInt("fullad_count", 1);
    }

    public static final boolean getAdStatus(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return AppDialogs.getPreferences(context).getBoolean("status", false);
    }

    public static final int getPrefValue(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return AppDialogs.getPreferences(context).getInt("value", 1);
    }

    public static final void setFullAdCount(Context context, int count) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences.Editor editor = AppDialogs.getPreferences(context).edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("fullad_count", count);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getter called right after sees the new count.
        editor.apply();
    }

    public static final void setAdStatus(Context context, boolean status) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences.Editor editor = AppDialogs.getPreferences(context).edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("status", status);
        editor.apply();
    }

    public static final void setPrefValue(Context context, int value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences.Editor editor = AppDialogs.getPreferences(context).edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("value", value);
        editor.apply();
    }
}
