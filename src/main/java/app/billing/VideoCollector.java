package app.billing;

import java.io.File;
import java.util.ArrayList;

/**
 * The lists are static and shared by every caller. The setters replace the reference, so lists
 * fetched earlier are not updated.
 *
 * collect hands a list from one screen to the next: the folder list hands a folder's videos to
 * VideoSelectFragment2, which takes them with getCollected, and ImagesFragment hands its files to
 * ImageViewerActivity, which takes them from collected. Each reader takes the element type its
 * own sender put in.
 */
public final class VideoCollector {
    public static final VideoCollector INSTANCE = new VideoCollector();
    private static ArrayList videos = new ArrayList();
    public static ArrayList<File> collected = new ArrayList();

    private VideoCollector() {
    }

    public final ArrayList getVideos() {
        return videos;
    }

    public static ArrayList<MediaFile> getCollected() {
        return (ArrayList) collected;
    }

    public final void setVideos(ArrayList value) {
        videos = value;
    }

    public static void setCollected(ArrayList value) {
        collected = value;
    }

    public static void collect(ArrayList<?> value) {
        collected = (ArrayList) value;
    }
}
