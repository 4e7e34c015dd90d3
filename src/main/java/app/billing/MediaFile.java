/*
 * Holds the data of one media item: source, output and audio paths, names, size, duration, timing
 * and progress values, its folder, its type and selection state. Several getter and setter pairs
 * are alternate names over the same fields, so a value written under one name is read back under
 * the other. Apart from the non-null checks on strings and folder, no setter validates its value.
 */
package app.billing;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * String fields start non-null and their setters reject null, so the getters never return null.
 * folder starts as a new FolderInfo and cannot be set to null either.
 */
public final class MediaFile implements Serializable {
    /**
     * No check ties completed to status or progress; each is set on its own.
     */
    private boolean completed;
    /**
     * duration, fileSize and dateModified start at 0 until set.
     */
    private long duration;
    private long fileSize;
    /**
     * Each MediaFile starts with its own FolderInfo, and getFolder returns that same object, so
     * changing its count or cover changes this item's folder.
     */
    private FolderInfo folder = new FolderInfo();
    private String outputName = "";
    private String audioPath = "";
    private String outputPath = "";
    private long startTime;
    /**
     * status, progress and startTime take any int or long; callers decide their ranges.
     */
    private int status;
    private String sourcePath = "";
    private int progress;
    private String title = "";
    private String displayName = "";
    private long dateModified;
    /**
     * bucketId and bucketDisplayName are independent fields with no alias, starting at 0 and the
     * empty string.
     */
    private int bucketId;
    private String bucketDisplayName = "";
    private int type;
    /**
     * selected starts false and changes only through setSelected.
     */
    private boolean selected;
    /**
     * Not the same as getUri, which reads title: setUri("a") leaves getUriString() unchanged, and
     * setUriString("b") leaves getUri() unchanged.
     */
    private String uriString = "";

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
        this.status = status;
    }

    public final FolderInfo getFolder() {
        return this.folder;
    }

    public final void setFolder(FolderInfo folder) {
        Intrinsics.checkNotNullParameter(folder, "<set-?>");
        this.folder = folder;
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

    /**
     * The lists set and read a file under these names. uri, path, size, name and durationText are
     * the same values as title, outputPath, fileSize, displayName and sourcePath; lastModified is
     * dateModified.
     */
    public final String getUri() {
        return this.title;
    }

    public final void setUri(String uri) {
        // Each alias setter that takes a String delegates to the checked setter, so setName(null)
        // fails just as setDisplayName(null) does, and setName("clip") makes getDisplayName()
        // return "clip".
        setTitle(uri);
    }

    public final String getPath() {
        return this.outputPath;
    }

    public final void setPath(String path) {
        setOutputPath(path);
    }

    public final long getSize() {
        return this.fileSize;
    }

    public final void setSize(long size) {
        setFileSize(size);
    }

    public final String getName() {
        return this.displayName;
    }

    public final void setName(String name) {
        setDisplayName(name);
    }

    public final String getDurationText() {
        return this.sourcePath;
    }

    public final void setDurationText(String durationText) {
        setSourcePath(durationText);
    }

    public final long getDateModified() {
        return this.dateModified;
    }

    public final void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public final long getLastModified() {
        return this.dateModified;
    }

    /**
     * Writes the field directly, since a long needs no null check; setLastModified(5) makes
     * getDateModified() return 5.
     */
    public final void setLastModified(long lastModified) {
        this.dateModified = lastModified;
    }

    public final int getBucketId() {
        return this.bucketId;
    }

    public final void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public final String getBucketDisplayName() {
        return this.bucketDisplayName;
    }

    public final void setBucketDisplayName(String bucketDisplayName) {
        Intrinsics.checkNotNullParameter(bucketDisplayName, "<set-?>");
        this.bucketDisplayName = bucketDisplayName;
    }

    /** 1 video, 2 image folder, 3 audio. */
    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        // Takes any int; only 1, 2 and 3 are given a meaning above.
        this.type = type;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getUriString() {
        return this.uriString;
    }

    public final void setUriString(String uriString) {
        Intrinsics.checkNotNullParameter(uriString, "<set-?>");
        this.uriString = uriString;
    }
}
