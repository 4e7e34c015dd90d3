package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.AppDialogs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Getters and setters share the keys "fullad_count", "status" and "value". Unset keys read as 1,
 * false and 1.
 */
public abstract class RatingPrefs {
    public static final int getFullAdCount(Context getFullAdCount) {
        Intrinsics.checkNotNullParameter(getFullAdCount, "<this>");
        return AppDialogs.getPreferences(getFullAdCount).getInt("fullad_count", 1);
    }

    public static final boolean getAdStatus(Context getAdStatus) {
        Intrinsics.checkNotNullParameter(getAdStatus, "<this>");
        return AppDialogs.getPreferences(getAdStatus).getBoolean("status", false);
    }

    public static final int getPrefValue(Context getPrefValue) {
        Intrinsics.checkNotNullParameter(getPrefValue, "<this>");
        return AppDialogs.getPreferences(getPrefValue).getInt("value", 1);
    }

    public static final void setFullAdCount(Context setFullAdCount, int full) {
        Intrinsics.checkNotNullParameter(setFullAdCount, "<this>");
        SharedPreferences.Editor editor = AppDialogs.getPreferences(setFullAdCount).edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("fullad_count", full);
        // apply() updates the in-memory value at once and writes to disk in the background. A
        // failed write is not reported, and the same holds for the other setters.
        editor.apply();
    }

    public static final void setAdStatus(Context setAdStatus, boolean full) {
        Intrinsics.checkNotNullParameter(setAdStatus, "<this>");
        SharedPreferences.Editor editor = AppDialogs.getPreferences(setAdStatus).edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("status", full);
        editor.apply();
    }

    public static final void setPrefValue(Context setPrefValue, int full) {
        Intrinsics.checkNotNullParameter(setPrefValue, "<this>");
        SharedPreferences.Editor editor = AppDialogs.getPreferences(setPrefValue).edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("value", full);
        editor.apply();
    }
}
