/*
 * Plays one media file named by the "video_path" extra full screen, where swipes reported as left
 * change window brightness and swipes reported as right change the music stream volume. Both are
 * kept as fractional counters so that several swipe events make one visible step. onResume fetches
 * the AudioManager and rereads the stream volume, so right swipes do nothing before the first
 * resume. System bars are hidden on resume and again each time a swipe ends.
 */
package com.bradalio.activity

import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.BaseActivity
import app.billing.AppLaunchHelper
import com.midatec.videoedit.R
import com.midatec.videoplayer.SwipeListener
import app.databinding.VideoPlayerActivityBinding
import java.io.File

class VideoPlayerActivity : BaseActivity() {
    private var audioManager: AudioManager? = null

    /**
     * Brightness runs on a 0 to 30 scale; while it is 0, onResume leaves the window's brightness
     * alone.
     */
    private var brightness = 0f
    private var volume = 0f

    private lateinit var binding: VideoPlayerActivityBinding


    private fun applyFullscreen() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.videoPlayer).apply {
            hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            // Bars shown by a swipe are transient, so they hide again on their own.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val videoPath = this.intent.getStringExtra("video_path")
                ?: ""

        binding.videoPlayer.setSwipeListener(object : SwipeListener {
            override fun onLeftSwipe(increase: Boolean) {
                binding.brightnessIcon.visibility = View.VISIBLE
                binding.volumeIcon.visibility = View.GONE

                // Out-of-range values are dropped, not clamped: at 30, another increase keeps 30.
                val newBrightness = if (increase) brightness + 0.5f else brightness - 0.5f
                if (newBrightness in 0.0..30.0)
                    brightness = newBrightness
                binding.brightnessIcon.text = brightness.toInt().toString()

                applyScreenBrightness(brightness)
            }

            override fun onRightSwipe(increase: Boolean) {
                binding.brightnessIcon.visibility = View.GONE
                binding.volumeIcon.visibility = View.VISIBLE

                audioManager?.let {
                    val maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // toInt with steps of 0.25 means four swipe events per stream step; for
                    // example, going from 3.0 to 4.0 sets the stream to 4.
                    val newVolume = if (increase) volume + 0.25f else volume - 0.25f
                    if (newVolume in 0.0..maxVolume.toDouble())
                        volume = newVolume
                    binding.volumeIcon.text = volume.toInt().toString()
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volume.toInt(), 0)
                }
            }

            override fun onSwipeEnded() {
                binding.brightnessIcon.visibility = View.GONE
                binding.volumeIcon.visibility = View.GONE
                applyFullscreen()
            }
        })

        // The second setVideo argument is true only when no interstitial was shown.
        val adShown = AppLaunchHelper.showInterstitialIfReady(this)
        val videoUri = Uri.fromFile(File(videoPath))
        binding.videoPlayer.setVideo(videoUri, !adShown)

        // The suffix match is case sensitive.
        if (videoPath.endsWith("mp3") || videoPath.endsWith("aac"))
            binding.videoPlayer.setAudioIcon(R.drawable.placeholder_audio)

        binding.videoPlayer.onVideoCompleted { finish() }
        binding.videoPlayer.onVideoBackClicked { handleBack() }
    }

    private fun applyScreenBrightness(brightness: Float) {
        val layoutParams = window.attributes
        // This factor maps 30 to 1.0, the brightest, and 15 to about 0.5.
        layoutParams.screenBrightness = brightness * 0.033333335f
        window.attributes = layoutParams
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onPause()
    }

    override fun onResume() {
        super.onResume()
        applyFullscreen()

        if (audioManager == null) audioManager =
                getSystemService(AUDIO_SERVICE) as AudioManager
        // The stream volume is reread on each resume so that system changes made while paused are
        // not overwritten.
        volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)?.toFloat() ?: 0f
        if (brightness != 0f) applyScreenBrightness(brightness)
    }
}
