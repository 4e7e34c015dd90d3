package app.billing;

import java.io.Serializable;

import runtime.Intrinsics;

/**
 * String fields start non-null and their setters reject null, so the getters never return null.
 * fixProducts starts as a new FolderInfo and cannot be set to null either.
 */
public final class MediaFile implements Serializable {
    private boolean completed;
    /**
     * Numeric fields default to 0, and their setters accept any value, including negatives. No
     * range is enforced.
     */
    private long duration;
    private long fileSize;
    private FolderInfo fixProducts = new FolderInfo();
    private String outputName = "";
    private String audioPath = "";
    private String outputPath = "";
    private long startTime;
    private int status;
    private String sourcePath = "";
    private int progress;
    private String title = "";
    private String displayName = "";

    public final long getFileSize() {
        return this.fileSize;
    }

    public final String getOutputPath() {
        return this.outputPath;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getStatus() {
        return this.status;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean getCompleted() {
        return this.completed;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setOutputName(String outputName) {
        Intrinsics.checkNotNullParameter(outputName, "<set-?>");
        this.outputName = outputName;
    }

    public final void setOutputPath(String outputPath) {
        Intrinsics.checkNotNullParameter(outputPath, "<set-?>");
        this.outputPath = outputPath;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setStatus(int status) {
        // status is a plain int, and no set of allowed values is checked here.
        this.status = status;
    }

    public final FolderInfo getFixProducts() {
        return this.fixProducts;
    }

    public final void setFixProducts(FolderInfo fixProducts) {
        Intrinsics.checkNotNullParameter(fixProducts, "<set-?>");
        this.fixProducts = fixProducts;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final String getSourcePath() {
        return this.sourcePath;
    }

    public final void setSourcePath(String sourcePath) {
        Intrinsics.checkNotNullParameter(sourcePath, "<set-?>");
        this.sourcePath = sourcePath;
    }

    public final String getAudioPath() {
        return this.audioPath;
    }

    public final void setAudioPath(String audioPath) {
        Intrinsics.checkNotNullParameter(audioPath, "<set-?>");
        this.audioPath = audioPath;
    }

    /**
     * completed is independent of status and progress, so setting one leaves the others as they
     * were.
     */
    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "<set-?>");
        this.displayName = displayName;
    }
}
