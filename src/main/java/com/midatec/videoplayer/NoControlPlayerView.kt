/*
 * Shows a VideoView with a play button over it and reports playback to the host through two
 * callbacks: one when the video is prepared, and one with the position and total. play() starts a
 * task that reposts itself every 200 ms and reports the position until the video stops playing.
 * Pause, seek, completion and preparation each send a single report. The updating flag, set by
 * stopUpdate and resumeUpdate, holds back every report, and destroy drops both callbacks and stops
 * playback.
 */
package com.midatec.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.midatec.videoplayer.databinding.NoControlPlayerViewBinding

/**
 * A video view with only a play button over it; the host drives it and draws its own controls
 * from the position updates.
 */
class NoControlPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = NoControlPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var preparedCallback: (() -> Unit)? = null
    private var updateEvent: ((position: Int, total: Int) -> Unit)? = null
    private var updating = true

    /** Reports the position while playing, every 200 ms. */
    private val updateTask = object : Runnable {
        override fun run() {
            notifyUpdate()
            // The task stops reposting once the video is paused or has ended, so no loop is left
            // running after playback stops.
            if (binding.videoView.isPlaying) postDelayed(this, 200)
        }
    }

    init {
        binding.playButton.setOnClickListener { play() }
        // Tapping the video toggles play and pause, while the overlay button can only start
        // playback.
        binding.videoView.setOnClickListener { if (isPlaying) pause() else play() }
        // At the end the button shows again, and the last position is reported once because the
        // loop has stopped.
        binding.videoView.setOnCompletionListener {
            showPlayButton()
            notifyUpdate()
        }
    }

    /** Length of the video in milliseconds, -1 until it is prepared. */
    val duration: Long
        get() = binding.videoView.duration.toLong()

    val isPlaying: Boolean
        get() = binding.videoView.isPlaying

    fun setVideo(path: String, autoPlay: Boolean) {
        // Each call replaces the prepared listener, so only the autoPlay value of the latest call
        // is used.
        binding.videoView.setOnPreparedListener {
            if (autoPlay) play() else binding.videoView.seekTo(1)
            showPlayButton()
            preparedCallback?.invoke()
            notifyUpdate()
        }
        binding.videoView.setVideoPath(path)
    }

    fun onVideoPrepared(callback: () -> Unit) {
        preparedCallback = callback
    }

    fun setPlayerUpdateEvent(event: (position: Int, total: Int) -> Unit) {
        updateEvent = event
    }

    fun play() {
        binding.videoView.start()
        showPlayButton()
        // Removing before posting keeps a single pending task when play() is called several times
        // in a row.
        removeCallbacks(updateTask)
        post(updateTask)
    }

    fun pause() {
        binding.videoView.pause()
        showPlayButton()
        notifyUpdate()
    }

    fun seekTo(position: Int) {
        binding.videoView.seekTo(position)
        notifyUpdate()
    }

    /** Position updates stop until [resumeUpdate], e.g. while the host's slider is dragged. */
    fun stopUpdate() {
        updating = false
        removeCallbacks(updateTask)
    }

    fun resumeUpdate() {
        updating = true
        removeCallbacks(updateTask)
        // The task is posted even while paused; it then reports once and does not repost.
        post(updateTask)
    }

    fun destroy() {
        removeCallbacks(updateTask)
        updateEvent = null
        preparedCallback = null
        binding.videoView.stopPlayback()
    }

    private fun showPlayButton() {
        binding.playButton.visibility = if (binding.videoView.isPlaying) View.GONE else View.VISIBLE
    }

    private fun notifyUpdate() {
        val total = binding.videoView.duration
        // Nothing is reported until the duration is known; a total of -1 or 0 skips the callback.
        if (updating && total > 0) updateEvent?.invoke(binding.videoView.currentPosition, total)
    }
}
