/*
 * Groups a folder's media items under the folder's name, with getName and setName as alternate
 * names for folderName and getVideos and setVideos for items. getVideos returns the stored list
 * itself, so adding to it changes the group.
 */
package app.billing;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VideoGroup implements Serializable {
    private String folderName = "";
    /**
     * Each group starts with its own empty list, and setItems rejects null, so the list is never
     * null.
     */
    private ArrayList items = new ArrayList();

    public final ArrayList getItems() {
        return this.items;
    }

    public final void setItems(ArrayList items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    public final String getFolderName() {
        return this.folderName;
    }

    public final void setFolderName(String folderName) {
        Intrinsics.checkNotNullParameter(folderName, "<set-?>");
        this.folderName = folderName;
    }

    /** The folder list reads and writes a group as name and videos. */
    public final String getName() {
        return this.folderName;
    }

    public final void setName(String name) {
        setFolderName(name);
    }

    public final ArrayList<MediaFile> getVideos() {
        return this.items;
    }

    public final void setVideos(ArrayList<MediaFile> videos) {
        setItems(videos);
    }

    @Override
    public String toString() {
        // Only the folder name is printed, not the items.
        return "FolderName : " + this.folderName;
    }
}
