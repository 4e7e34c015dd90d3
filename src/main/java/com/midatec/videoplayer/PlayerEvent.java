/*
 * Callbacks for two playback moments: media prepared, and playback finished.
 */
package com.midatec.videoplayer;

public interface PlayerEvent {
    void onPlayerPrepared();

    void onPlayFinished();
}
