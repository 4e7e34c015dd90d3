package app.billing;

import kotlin.jvm.internal.Intrinsics;

/**
 * The folder list's item count and cover image. count defaults to 0 and is not range-checked.
 * coverPath is never null.
 */
public final class FolderInfo {
    private int count;
    private String coverPath = "";

    public final int getCount() {
        return this.count;
    }

    public final String getCoverPath() {
        return this.coverPath;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setCoverPath(String coverPath) {
        Intrinsics.checkNotNullParameter(coverPath, "<set-?>");
        this.coverPath = coverPath;
    }
}
