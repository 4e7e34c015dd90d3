package common;

import java.io.File;

import g6.c_2;
import z5.i_2;

public abstract class FileUtils {
    public static final String removeDots(String str) {
        i_2.e(str, "<this>");
        // Every '.' is removed, not just the extension dot, so "a.b.txt" becomes "abtxt".
        return c_2.z(str, '.', "");
    }

    public static final boolean isDirectory2(String str) {
        i_2.e(str, "<this>");
        return new File(str).isDirectory();
    }
}
