package app.billing;

import java.io.Serializable;
import java.util.ArrayList;

import runtime.Intrinsics;

/**
 * items is an untyped list whose setter rejects null. toString shows only the folder name, not the
 * items.
 */
public final class VideoGroup implements Serializable {
    private String folderName = "";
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

    @Override
    public String toString() {
        return "FolderName : " + this.folderName;
    }
}
