package host;

import android.media.MediaScannerConnection;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Robolectric's MediaScannerConnection shadow, which only records the paths: with
 * this one Android's own scanFile runs, on its background thread, and asks the media provider
 * (authority "media", here MediaStoreProvider) to scan each path, then calls the listener.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerShadow {
}
