package app.billing;

import kotlin.jvm.internal.Intrinsics;

/**
 * quality defaults to 0 and is not range-checked. preset is never null.
 */
public final class FolderInfo {
    private int quality;
    private String preset = "";

    public final int getQuality() {
        return this.quality;
    }

    public final String getPreset() {
        return this.preset;
    }

    public final void setQuality(int quality) {
        this.quality = quality;
    }

    public final void setPreset(String preset) {
        Intrinsics.checkNotNullParameter(preset, "<set-?>");
        this.preset = preset;
    }

    /** The folder list's item count and cover image are kept in quality and preset. */
    public final int getCount() {
        return this.quality;
    }

    public final void setCount(int count) {
        setQuality(count);
    }

    public final String getCoverPath() {
        return this.preset;
    }

    public final void setCoverPath(String coverPath) {
        setPreset(coverPath);
    }
}
