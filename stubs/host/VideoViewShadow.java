/*
 * A counter bumped on every open or release makes a pending prepare post drop itself once the
 * source changes, and the position is kept as a saved offset plus the uptime passed since start.
 */
package host;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.VideoView;
import java.io.IOException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Stands in for the phone's video playback in a VideoView on the Robolectric host: setting a real
 * file prepares it (its duration read through MediaMetadataRetriever, so from ffprobe), then the
 * prepared listener fires on the main looper; the position runs with the clock while playing, and
 * the completion listener fires at the end. A file that cannot be read fires the error listener.
 * No picture is drawn.
 */
@Implements(VideoView.class)
public class VideoViewShadow extends ShadowVideoView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable end = this::complete;
    private final MediaPlayer player = new MediaPlayer();
    private Uri source;
    private int opened;
    private int length = -1;
    private int position;
    private long since;
    private boolean playing;
    private boolean startWhenPrepared;

    @Implementation
    @Override
    protected void setVideoPath(String path) {
        setVideoURI(path == null ? null : Uri.parse(path));
    }

    @Implementation
    @Override
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        source = uri;
        open();
    }

    private void open() {
        release();
        if (source == null) return;
        int ms;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(RuntimeEnvironment.getApplication(), source);
            ms = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException | IOException e) {
            ms = -1;
        }
        int duration = ms;
        int current = ++opened;
        // Prepared or failed later on the main thread, as MediaPlayer's prepareAsync reports.
        main.post(() -> {
            if (current != opened) return;
            if (duration < 0) {
                MediaPlayer.OnErrorListener error = getOnErrorListener();
                if (error == null || !error.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)) {
                    // With no error listener, or one returning false, completion fires at once,
                    // unlike VideoView, which first shows an error dialog and calls it from that
                    // dialog's button.
                    if (getOnCompletionListener() != null) getOnCompletionListener().onCompletion(player);
                }
                return;
            }
            length = duration;
            if (getOnPreparedListener() != null) getOnPreparedListener().onPrepared(player);
            if (startWhenPrepared) start();
        });
    }

    private void release() {
        opened++;
        main.removeCallbacks(end);
        length = -1;
        position = 0;
        playing = false;
        startWhenPrepared = false;
    }

    private void complete() {
        position = length;
        playing = false;
        if (getOnCompletionListener() != null) getOnCompletionListener().onCompletion(player);
    }

    @Implementation
    @Override
    protected void start() {
        if (length < 0) {
            startWhenPrepared = true;
            return;
        }
        if (playing) return;
        if (position >= length) position = 0;
        since = SystemClock.uptimeMillis();
        playing = true;
        main.postDelayed(end, length - position);
    }

    @Implementation
    @Override
    protected void pause() {
        startWhenPrepared = false;
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        main.removeCallbacks(end);
    }

    @Implementation
    @Override
    protected void seekTo(int msec) {
        // A seek before preparing is dropped here, unlike VideoView, which keeps it and seeks once
        // prepared.
        if (length < 0) return;
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(msec, length));
        if (wasPlaying) start();
    }

    @Implementation
    @Override
    protected void stopPlayback() {
        release();
    }

    @Implementation
    @Override
    protected void suspend() {
        release();
    }

    /** Opens the source again, as the phone does when the surface comes back. */
    @Implementation
    @Override
    protected void resume() {
        open();
    }

    @Implementation
    @Override
    protected boolean isPlaying() {
        return playing;
    }

    @Implementation
    @Override
    protected int getDuration() {
        return length;
    }

    @Implementation
    @Override
    protected int getCurrentPosition() {
        if (length < 0) return 0;
        return playing ? (int) Math.min(length, position + SystemClock.uptimeMillis() - since) : position;
    }

    @Implementation
    @Override
    protected boolean canPause() {
        return length >= 0;
    }

    @Implementation
    protected boolean canSeekBackward() {
        return length >= 0;
    }

    @Implementation
    protected boolean canSeekForward() {
        return length >= 0;
    }
}
