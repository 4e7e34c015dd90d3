package common;

import android.util.Log;

import g6.c_2;
import z5.i_2;

public final class Logger {
    public static final Logger instance = new Logger();
    private static boolean enabled = true;
    private static boolean useClassTag = true;

    public final void log(String message) {
        i_2.e(message, "message");
        if (enabled) {
            if (useClassTag) {
                // Index 3 of the stack trace is the caller of log().
                String className = Thread.currentThread().getStackTrace()[3].getClassName();
                i_2.d(className, "fullClassName");
                // Everything after the last dot is kept, so "a.b.Foo" becomes "Foo". A name with
                // no dot gives -1, and -1 + 1 keeps the whole name.
                String simpleName = className.substring(c_2.u(className, ".", 0, false, 6, null) + 1);
                i_2.d(simpleName, "this as java.lang.String).substring(startIndex)");
                Log.i(simpleName, "@@@@@@@@@@@@ " + message);
                return;
            }
            Log.i("TAG", "@@@@@@@@@@@@ " + message);
        }
    }

    private Logger() {
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }
}
