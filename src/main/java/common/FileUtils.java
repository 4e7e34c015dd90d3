/*
 * String helpers: one strips every literal dot, one checks whether a path names an existing
 * directory.
 */
package common;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class FileUtils {
    public static final String removeDots(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Plain, case-sensitive text replace, so "1.2.3" becomes "123".
        return StringsKt.replace(str, ".", "", false);
    }

    public static final boolean isDirectory(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return new File(str).isDirectory();
    }
}
