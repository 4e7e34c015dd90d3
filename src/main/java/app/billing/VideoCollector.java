package app.billing;

import java.util.ArrayList;

/**
 * The lists are static and shared by every caller. The setters replace the reference, so lists
 * fetched earlier are not updated.
 */
public final class VideoCollector {
    public static final VideoCollector INSTANCE = new VideoCollector();
    private static ArrayList videos = new ArrayList();
    private static ArrayList images = new ArrayList();

    private VideoCollector() {
    }

    public final ArrayList getVideos() {
        return videos;
    }

    public final ArrayList getImages() {
        return images;
    }

    public final void setVideos(ArrayList value) {
        videos = value;
    }

    public final void setImages(ArrayList value) {
        images = value;
    }
}
