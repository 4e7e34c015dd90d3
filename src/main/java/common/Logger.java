/*
 * Writes info-level messages through one shared instance, tagging each with the simple name of the
 * calling class; the enabled flag is static, so setEnabled affects every caller.
 */
package common;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Logger {
    public static final Logger instance = new Logger();
    private static boolean enabled = true;
    private static boolean useClassTag = true;

    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (enabled) {
            if (useClassTag) {
                // Index 0 is getStackTrace and 1 is log() itself, so index 2 is the caller of log().
                String className = Thread.currentThread().getStackTrace()[2].getClassName();
                Intrinsics.checkNotNullExpressionValue(className, "fullClassName");
                // Keeps the text after the last dot; with no dot lastIndexOf gives -1, so the
                // whole name is kept, and a nested class keeps its "$" part.
                String simpleName = className.substring(StringsKt.lastIndexOf(className, ".", StringsKt.getLastIndex(className), false) + 1);
                Intrinsics.checkNotNullExpressionValue(simpleName, "this as java.lang.String).substring(startIndex)");
                Log.i(simpleName, "@@@@@@@@@@@@ " + message);
                return;
            }
            // Fixed-tag fallback, reached only when class tagging is off.
            Log.i("TAG", "@@@@@@@@@@@@ " + message);
        }
    }

    private Logger() {
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }
}
