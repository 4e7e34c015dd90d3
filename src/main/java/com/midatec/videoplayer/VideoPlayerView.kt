/*
 * A FrameLayout that wraps a player view with a fading control overlay: play/pause, jump forward
 * 15 s, jump back 5 s, a seek bar on a 0..1000 scale, a lock toggle, a back icon and an optional
 * audio icon and title. setVideo loads a source and installs the prepared and completion
 * listeners, and the prepared handler starts or restores playback and shows the controls.
 * showControls starts two loops on the view's own message queue: mShowProgress refreshes the
 * slider every second, and autoHideControls hides the overlay after five seconds. initView must
 * run first, from onFinishInflate or the context-only constructor, because every method reads the
 * lateinit binding.
 */
package com.midatec.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat

import com.midatec.videoplayer.databinding.VideoPlayerViewBinding

import common.DurationFormat
import common.FadeAnimations
import common.Logger

@Suppress("NAME_SHADOWING")
class
VideoPlayerView : FrameLayout {
    // Milliseconds from the latest showControls call, or the end of a seek drag, until
    // autoHideControls runs.
    private val autoHideDelay = 5000L
    // The overlay's logical state. It changes as soon as a fade starts, so during a fade it can
    // differ from mediaControls' visibility.
    private var isShowing = false
    private var videoCompletedCallback: (() -> Unit)? = null
    private var videoBackClicked: (() -> Unit)? = null
    private var videoPreparedCallback: (() -> Unit)? = null
    // Only hides or shows the bottom controls and back icon. Taps and swipes keep working while
    // locked.
    private var isLock = false
    // True between onStartTrackingTouch and onStopTrackingTouch. While it is set, setProgress
    // returns 0 without touching the slider, so periodic refreshes don't move the thumb under the
    // user's finger.
    private var mDragging = false
    // Set by setAudioIcon and cleared by setVideo. While it is true, single taps don't toggle the
    // overlay, auto-hide is skipped and left swipes are ignored.
    private var isAudio = false
    private lateinit var gestureDetectorCompat: GestureDetectorCompat

    private lateinit var binding: VideoPlayerViewBinding
    // Position saved by onPause. The next prepared callback applies it and resets it to 0, and 0
    // means there is no position to restore.
    private var lastPosition = 0

    @SuppressLint("ClickableViewAccessibility")
    private val mTouchListener = OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (binding.mediaControls.visibility == VISIBLE) {
                hideControls()
            } else {
                showControls()
            }
        }
        true
    }

    private val mShowProgress = object : Runnable {
        override fun run() {
            // Example: at position 12340 ms the next run is posted 660 ms later, landing on 13000.
            // The loop stops while dragging, while hidden or while paused, and showControls or
            // onStopTrackingTouch restarts it.
            val pos = setProgress()
            if (!mDragging && isShowing) {
                if (binding.player.isPlaying) {
                    // schedule the next update on the next full second of playback
                    postDelayed(this, (1000 - pos % 1000).toLong())
                }
            }
        }
    }

    private var swipeListener: SwipeListener? = null
    // Audio mode keeps the controls on screen permanently.
    private val autoHideControls = Runnable {
        if (!isAudio && isShowing) {
            hideControls()
        }
    }

    /**
     * Progress slider
     * /the "seeking" slider
     */
    private val mSeekListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
            // Programmatic updates from setProgress also reach this method, and seeking on them
            // would fight playback.
            if (!fromUser) return
            // Maps the 0..1000 slider back to milliseconds. For example, duration 200000 and
            // progress 250 give 50000. Long math matters because duration × 1000 overflows Int
            // above about 35.8 minutes.
            var newPosition = (
                    binding.player.duration.toLong() * progress / 1000L)
            binding.player.seekTo(newPosition.toInt())
            binding.currentTime.text = DurationFormat.formatDuration(newPosition)
        }

        override fun onStartTrackingTouch(bar: SeekBar) {
            // Stop seekbar when user is seeking
            showControls() // keep seek controls on screen
            binding.player.pause() // pause when user drags seek bar
            mDragging = true
            removeCallbacks(mShowProgress) // stop slider
            // showControls above has just scheduled a hide, which is cancelled so the overlay
            // stays up for the whole drag.
            removeCallbacks(autoHideControls)
        }

        override fun onStopTrackingTouch(bar: SeekBar) {
            // Must be cleared before setProgress, otherwise setProgress returns early without
            // refreshing. Playback always restarts after a drag, even if it was paused before.
            mDragging = false // stop seeking
            setProgress() // update seek icon to correct position
            showControls()
            binding.player.start()
            updatePausePlay()
            post(mShowProgress) // start slider
            postDelayed(autoHideControls, autoHideDelay)
        }
    }

    // The XML path doesn't inflate here. initView runs from onFinishInflate once children are
    // inflated.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    constructor(context: Context) : super(context) {
        mContext = context
        // Nothing is inflated from XML here, so onFinishInflate never runs.
        initView()
    }

    /**
     * Disable pause or forward button if the video stream doesn't support it
     */
    private
    // Only disables controls and never re-enables them. setEnabled re-enables them first. If
    // IncompatibleClassChangeError is thrown, the checks that remain are skipped.
    fun disableUnsupportedButtons() {
        try {
            if (!binding.player.canPause()) {
                binding.playButton.isEnabled = false
            }
            if (!binding.player.canSeekBackward()) {
                binding.backwardButton.isEnabled = false
            }
            if (!binding.player.canSeekForward()) {
                binding.forwardButton.isEnabled = false
            }
            // The slider is disabled only when neither seek direction is supported.
            if (!binding.player.canSeekBackward() && !binding.player.canSeekForward()) {
                binding.playerSeekBar.isEnabled = false
            }
        }catch (e:IncompatibleClassChangeError){

        }

    }

    // Assigned in both constructors and used for inflating, toasts and drawables.
    private val mContext: Context


    private fun doPauseResume() {
        if (binding.player.isPlaying) {
            binding.player.pause()
        } else {
            binding.player.start()
        }
        updatePausePlay()
    }

    // Only receives events after setSwipeListener routes touches through gestureDetectorCompat.
    // isViewScrolled is reset on each down and set on any scroll. That touch handler reads it to
    // detect the end of a swipe.
    private val gestureDetect =
        object : GestureDetector.OnGestureListener {
            var isViewScrolled = false
            override fun onDown(e: MotionEvent?): Boolean {
                isViewScrolled = false
                return true
            }

            override fun onShowPress(e: MotionEvent?) {}
            // Returns false even though it toggles the overlay.
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                if (isAudio) {
                    return false
                }
                if (binding.mediaControls.visibility == VISIBLE) {
                    hideControls()
                } else {
                    showControls()
                }
                return false
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                isViewScrolled = true
                // Uses the full display width rather than the view's width. With 1080 px, a
                // gesture counts only if it starts below x 270 or above x 810 and moves more
                // vertically than horizontally.
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                if ((e1.x < screenWidth / 4 || e1.x > (screenWidth - screenWidth / 4)) && Math.abs(
                        distanceX
                    ) < Math.abs(distanceY)
                ) {
                    // distanceY is the previous minus the current position, so the argument is
                    // true while the finger moves up. The listener is called on every scroll event
                    // of the drag, not once per swipe.
                    if (e1.x < screenWidth / 2) {
                        if (!isAudio)
                            swipeListener?.onLeftSwipe(distanceY > 0)
                    } else {
                        swipeListener?.onRightSwipe(distanceY > 0)
                    }
                }
                return true
            }

            override fun onLongPress(e: MotionEvent?) {}
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }
        }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Inflate the layout from XML and bind its child views to the class.
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, then attached below with MATCH_PARENT after removeAllViews
        // clears any children declared in XML.
        binding = VideoPlayerViewBinding.inflate(inflater)

        gestureDetectorCompat = GestureDetectorCompat(mContext, gestureDetect)
        binding.root.setOnTouchListener(mTouchListener)
        binding.playButton.requestFocus()
        binding.playButton.setOnClickListener {
            doPauseResume()
            showControls()
        }
        binding.forwardButton.setOnClickListener {
            // setProgress refreshes the slider right away instead of waiting up to a second for
            // mShowProgress.
            binding.player.seekTo(binding.player.currentPosition + 15000)
            setProgress()
            showControls()
        }
        binding.backwardButton.setOnClickListener {
            binding.player.seekTo(
                binding.player.currentPosition - 5000
            )
            setProgress()
            showControls()
        }
        binding.playerSeekBar.setOnSeekBarChangeListener(mSeekListener)
        // The 0..1000 scale is shared by setProgress and onProgressChanged.
        binding.playerSeekBar.max = 1000
        setLockScreen()
        // Returning true marks the error as handled. Two seconds later the completion callback
        // fires, so the host proceeds as if playback ended.
        binding.player.setOnErrorListener { _, _, _ ->
            Toast.makeText(mContext, "Can't play this video", Toast.LENGTH_SHORT).show()
            postDelayed({
                videoCompletedCallback?.invoke()
            }, 2000)
            true
        }
        removeAllViews()
        addView(binding.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    // Called on every setVideo, replacing the previous listeners.
    private fun setListenerToVideo(start: Boolean) {
        binding.player.setOnPreparedListener {
            Logger.instance.log("setOnPreparedListener : $start")
            // The source's pause and seek support is known now, so the controls are enabled anew.
            setEnabled(isEnabled)
            // A restored position only seeks and leaves playback paused. Without one, start
            // decides between playing and seeking to 1 ms.
            if (lastPosition > 0) {
                binding.player.seekTo(lastPosition)
            } else {
                if (start) {
                    binding.player.start()
                } else {
                    binding.player.seekTo(1)
                }
            }
            // Cleared so a later preparation doesn't jump back to this position.
            lastPosition = 0
            updatePausePlay()
            showControls()
            videoPreparedCallback?.invoke()
        }
        binding.player.setOnCompletionListener {

            updatePausePlay()
            videoCompletedCallback?.invoke()
        }

        binding.backIcon.setOnClickListener {

            videoBackClicked?.invoke()
        }
    }

    private fun setLockScreen() {
        binding.lockIcon.setOnClickListener {
            // The icon is chosen from the state before the toggle: unlocked shows the locked
            // drawable.
            binding.lockIcon.setImageDrawable(if (!isLock) toDrawable(R.drawable.ic_baseline_lock) else toDrawable(
                R.drawable.ic_baseline_lock_open
            ))
            isLock = !isLock
            if (isLock) {
                binding.bottomControls.visibility = INVISIBLE
                binding.backIcon.visibility = INVISIBLE
            } else {
                binding.bottomControls.visibility = VISIBLE
                binding.backIcon.visibility = VISIBLE
            }
        }
    }

    private
    // Returns the current position in ms, or 0 while dragging. Example: position 30000 of 120000
    // gives slider 250. When duration is 0 or less, the slider stays put but both time labels are
    // still written.
    fun setProgress(): Int {
        if (mDragging) {
            return 0
        }
        val position = binding.player.currentPosition
        val duration = binding.player.duration
        if (duration > 0) {
            // use long to avoid overflow
            val pos = 1000L * position / duration
            binding.playerSeekBar.progress = pos.toInt()
        }
        val percent = binding.player.bufferPercentage
        // bufferPercentage (0..100) is scaled to the slider's 0..1000.
        binding.playerSeekBar.secondaryProgress = percent * 10
        binding.fullTime.text = DurationFormat.formatDurationInt(duration)
        binding.currentTime.text = DurationFormat.formatDurationInt(position)
        return position
    }

    override fun getAccessibilityClassName(): CharSequence {
        return VideoPlayerView::class.java.name
    }

    fun hideControls() {
        // Does nothing when the overlay is already hidden.
        if (isShowing) {
            // A showControls during the fade keeps the controls on screen.
            FadeAnimations.fadeOut(binding.mediaControls, 400) { if (isShowing) binding.mediaControls.visibility = VISIBLE }
            isShowing = false
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    fun onPause() {
        Logger.instance.log("onPause()")
        binding.player.pause()
        // The saved position is applied by the next prepared callback.
        lastPosition = binding.player.currentPosition
    }

    fun onResume() {
        Logger.instance.log("onResume()")
        binding.player.resume()
    }

    fun onVideoBackClicked(videoBackClicked: (() -> Unit)?) {
        this.videoBackClicked = videoBackClicked
    }

    fun onVideoCompleted(videoCompletedCallback: (() -> Unit)?) {
        this.videoCompletedCallback = videoCompletedCallback
    }

    fun onVideoPrepared(videoPreparedCallback: (() -> Unit)?) {
        this.videoPreparedCallback = videoPreparedCallback
    }

    // Must come after setVideo, which clears isAudio and hides this icon.
    fun setAudioIcon(resId: Int) {
        isAudio = true
        binding.audioIcon.setImageResource(resId)
        binding.audioIcon.visibility = VISIBLE
    }

    fun setAudioIcon(bitmap: Bitmap) {
        isAudio = true
        binding.audioIcon.setImageBitmap(bitmap)
        binding.audioIcon.visibility = VISIBLE
    }

    fun setAudioName(title: String) {
        binding.audioName.text = title
        binding.audioName.visibility = VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        // All four controls are re-enabled first, then the ones the source can't support are
        // disabled again.
        binding.playButton.isEnabled = enabled
        binding.forwardButton.isEnabled = enabled
        binding.backwardButton.isEnabled = enabled
        binding.playerSeekBar.isEnabled = enabled
        disableUnsupportedButtons()
        super.setEnabled(enabled)
    }


    @SuppressLint("ClickableViewAccessibility")
    fun setSwipeListener(swipeListener: SwipeListener) {
        this.swipeListener = swipeListener
        // Replaces mTouchListener. From now on taps toggle the overlay through onSingleTapUp
        // instead of on ACTION_DOWN. An ACTION_UP after a scroll is consumed and reported as the
        // end of the swipe.
        binding.root.setOnTouchListener { view, motionEvent ->
            if (gestureDetect.isViewScrolled && motionEvent.action == MotionEvent.ACTION_UP) {
                swipeListener.onSwipeEnded()
                true
            } else {
                gestureDetectorCompat.onTouchEvent(motionEvent)
            }

        }
    }

    fun setVideo(path: String, start: Boolean) {
        try {
            binding.player.visibility = GONE
            binding.player.visibility = VISIBLE
            binding.player.holder.setFormat(PixelFormat.TRANSPARENT)
            binding.player.holder.setFormat(PixelFormat.OPAQUE)
            binding.player.setVideoPath(path)
            setListenerToVideo(start)
            binding.audioIcon.visibility = GONE
            binding.audioName.visibility = GONE
            isAudio = false
        } catch (e: Exception) {
            e.printStackTrace()
            postDelayed({
                videoCompletedCallback?.invoke()
            }, 1000)
        }
    }

    fun setVideo(path: Uri, start: Boolean) {
        binding.player.visibility = GONE
        binding.player.visibility = VISIBLE
        binding.player.holder.setFormat(PixelFormat.TRANSPARENT)
        binding.player.holder.setFormat(PixelFormat.OPAQUE)
        binding.player.setVideoURI(path)
        setListenerToVideo(start)
        binding.audioIcon.visibility = GONE
        binding.audioName.visibility = GONE
        isAudio = false
    }

    fun showControls() {
        // The fade and focus run only on a hidden-to-shown change.
        if (!isShowing) {
            setProgress()
            binding.playButton.requestFocus()
            disableUnsupportedButtons()
            FadeAnimations.fadeIn(binding.mediaControls, 400, null, null)
            isShowing = true
        }
        updatePausePlay()
        // cause the progress bar to be updated even if isShowing
        // was already true.  This happens, for example, if we're
        // paused with the progress bar showing the user hits play.
        post(mShowProgress)
        // Removing first keeps a single pending hide, so each call pushes the hide five seconds
        // from now.
        removeCallbacks(autoHideControls)
        postDelayed(autoHideControls, autoHideDelay)
    }

    private fun updatePausePlay() {
        if (binding.player.isPlaying) {
            binding.playButton.setImageResource(R.drawable.ic_video_pause)
        } else {
            binding.playButton.setImageResource(R.drawable.ic_video_play)
        }
    }

    private fun toDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(mContext, id)
    }
}
