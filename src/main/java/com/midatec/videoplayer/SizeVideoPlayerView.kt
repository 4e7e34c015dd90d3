/*
 * A FrameLayout that plays a video and overlays a play/pause button, a seek bar and a
 * remaining-time label, all built through view binding in initView. The XML path reaches initView
 * from onFinishInflate, and the code constructor calls it directly. setVideo loads a source, and
 * its prepared listener either starts playback or parks it, then shows the controls. Touching the
 * video toggles the controls with animations. While they are shown and the video plays,
 * mShowProgress reposts itself about once a second, gated by the shared flags mDragging and
 * isShowing.
 */
package com.midatec.videoplayer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.midatec.videoplayer.databinding.SizeVideoPlayerViewBinding
import common.DurationFormat

/**
 * 再生ボタンとシークバー付きの動画プレイヤービュー
 */
class SizeVideoPlayerView : FrameLayout {
    /**
     * Set only in initView, so any method that reads it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SizeVideoPlayerViewBinding
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; meanwhile setProgress leaves the bar
     * alone and the refresh loop stops.
     */
    private var mDragging = false
    /**
     * Logical state flipped at once by show and hide, ahead of their animations; hide's end
     * listener reads it to see if show ran meanwhile.
     */
    private var isShowing = false
    private val mContext: Context

    @SuppressLint("ClickableViewAccessibility")
    private val mTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (binding.mediaControls.visibility == View.VISIBLE)
                hide()
            else
                show()
        }
        // Consuming every event keeps the VideoView from handling touches itself; only ACTION_DOWN
        // toggles the controls.
        true
    }
    private val mShowProgress: Runnable = object : Runnable {
        override fun run() {
            val pos = setProgress()
            // The loop ends once the user drags, the controls hide or playback pauses; show and
            // onStopTrackingTouch restart it.
            if (!mDragging && isShowing && binding.videoView.isPlaying()) {
                // Aligns the next tick with the next whole second of playback, e.g. pos 2350 gives
                // 1000 - 350 = 650 ms.
                postDelayed(this, 1000 - pos % 1000.toLong())
            }
        }
    }


    /**
     * XMLからのコンストラクタの方
     *
     * @param context コンテキスト
     * @param attrs AttributeSet
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    /**
     * コードからの使う方コンストラクタ
     *
     * @param context コンテキスト
     */
    constructor(context: Context) : super(context) {
        mContext = context
        // Nothing is inflated from XML here, so onFinishInflate never runs.
        initView()
    }

    /**
     * 各ボタンディセーブル時の処理
     */
    private fun disableUnsupportedButtons() {
        try {
            // This only ever disables; setEnabled turns both controls on first, so a new source is
            // judged afresh.
            if (!binding.videoView.canPause())
                binding.playButton.isEnabled = false
            if (!binding.videoView.canSeekBackward() && !binding.videoView.canSeekForward())
                binding.playerSeekBar.isEnabled = false
        } catch (ex: IncompatibleClassChangeError) {
            // 未対応の場合は無視する
        }
    }

    /**
     * Stops playback, drops the source and cancels any pending progress tick; call it when the
     * view is no longer needed.
     */
    fun destroy() {
        binding.videoView.stopPlayback()
        binding.videoView.setVideoURI(null)
        removeCallbacks(mShowProgress)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return SizeVideoPlayerView::class.java.name
    }

    val duration: Long
        get() = binding.videoView.duration.toLong()

    fun hide() {
        if (!isShowing) return
        try {
            // アニメーションセットで同時処理
            val animset = AnimatorSet()
            val alpha = ObjectAnimator.ofFloat(binding.mediaControls, "alpha", 1f, 0f)
            // Slides the controls down by their own height while fading them out over 500 ms.
            val y = ObjectAnimator.ofFloat(binding.mediaControls, "translationY", 0f, binding.mediaControls.height.toFloat())
            animset.playTogether(alpha, y)
            animset.duration = 500
            animset.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // A show() during the fade keeps the controls.
                    if (isShowing) return
                    binding.mediaControls.visibility = View.GONE
                    removeCallbacks(mShowProgress)
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animset.start()
        } catch (ex: IllegalArgumentException) {
            Log.w("MediaController", "already removed")
        }
        isShowing = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = SizeVideoPlayerViewBinding.inflate(inflater)

        //これやっとかないとVideoViewの画面タッチ判定取れん
        binding.videoView.setOnTouchListener(mTouchListener)
        binding.playButton.requestFocus()
        binding.playButton.setOnClickListener(mPauseListener)
        binding.playerSeekBar.setOnSeekBarChangeListener(mSeekListener)
        // Progress is kept in thousandths of the duration, which setProgress and mSeekListener
        // both assume.
        binding.playerSeekBar.max = 1000


        //これ呼んどかないとバインディングしたView達が出てこない
        removeAllViews()
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun setListenerToVideo(autoPlay: Boolean) {
        binding.videoView.setOnPreparedListener {
            // The source's pause and seek support is known now, so the controls are enabled anew.
            setEnabled(isEnabled)
            if (autoPlay) binding.videoView.start()
            else binding.videoView.seekTo(1)
            updatePausePlay()
            show()
        }
    }

    // ここビューいじるからGUI
    private fun setProgress(): Int {
        // Returning 0 while dragging keeps the user's thumb position from being overwritten.
        if (mDragging) {
            return 0
        }
        val position = binding.videoView.currentPosition
        val duration = binding.videoView.duration
        if (duration > 0) {
            // The 1000L makes this Long arithmetic, so long positions don't overflow Int; e.g.
            // 30000 of 120000 ms gives 250.
            val pos = 1000L * position / duration
            binding.playerSeekBar.progress = pos.toInt()
        }
        val percent = binding.videoView.bufferPercentage
        // The 0–100 buffer percentage becomes 0–1000 to match the bar's max.
        binding.playerSeekBar.secondaryProgress = percent * 10

        // 残り時間に
        binding.currentTime.text = DurationFormat.formatDurationInt(duration - position)
        // Position in ms, which mShowProgress uses to time its next tick.
        return position
    }

    public fun pauseVideo() {
        if (binding.videoView.isPlaying()) binding.videoView.pause()
        updatePausePlay()
    }

    private val mPauseListener = View.OnClickListener {
        doPauseResume()
        show()
    }

    //＞＜：　ビューの更新をやる
    private fun doPauseResume() {
        if (binding.videoView.isPlaying()) binding.videoView.pause()
        else binding.videoView.start()
        updatePausePlay()
    }

    // GUI
    private fun updatePausePlay() { // GUI操作
        if (binding.videoView.isPlaying()) {
            binding.playButton.setImageResource(R.drawable.ic_video_pause)
        } else {
            binding.playButton.setImageResource(R.drawable.ic_video_play)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Enables both controls, then disableUnsupportedButtons switches off what the current
        // source can't do.
        binding.playButton.isEnabled = enabled
        binding.playerSeekBar.isEnabled = enabled
        disableUnsupportedButtons()
        super.setEnabled(enabled)
    }


    fun show() {
        // When already showing, only the icon is refreshed and the progress loop re-posted.
        if (!isShowing) {
            setProgress()
            binding.playButton.requestFocus()
            disableUnsupportedButtons()
            binding.mediaControls.visibility = View.VISIBLE
            val animset = AnimatorSet()
            val alpha = ObjectAnimator.ofFloat(binding.mediaControls, "alpha", 0f, 1f)
            // Starts one control height below its place and slides up to 0 while fading in.
            val y = ObjectAnimator.ofFloat(binding.mediaControls, "translationY", 0 + binding.mediaControls.height.toFloat(), 0f)
            animset.playTogether(alpha, y)
            animset.duration = 300
            animset.start()
            isShowing = true
        }
        updatePausePlay()
        post(mShowProgress)
    }

    private val mSeekListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(bar: SeekBar) {
            show()
            mDragging = true
            removeCallbacks(mShowProgress)
        }

        override fun onProgressChanged(bar: SeekBar, progress: Int, fromuser: Boolean) {
            // Updates made by setProgress come in with fromuser false, so they never cause a seek
            // back into the video.
            if (!fromuser) {
                return
            }
            val duration = binding.videoView.duration.toLong()
            // e.g. duration 90000 ms and progress 500 give 45000 ms.
            val newposition = duration * progress / 1000L
            binding.videoView.seekTo(newposition.toInt())
            // Remaining time, as setProgress() shows it.
            binding.currentTime.text = DurationFormat.formatDuration(duration - newposition)
        }

        override fun onStopTrackingTouch(bar: SeekBar) {
            mDragging = false
            // Updates the bar and label at once, then show and post restart the one-second
            // refresh.
            setProgress()
            updatePausePlay()
            show()
            post(mShowProgress)
        }
    }

    fun setVideo(video: Uri, autoPlay: Boolean) {
        // The prepared listener set next decides from autoPlay whether playback starts.
        binding.videoView.setVideoURI(video)
        setListenerToVideo(autoPlay)
    }

    fun setVideo(path: String, autoPlay: Boolean) {
        binding.videoView.setVideoPath(path)
        setListenerToVideo(autoPlay)
    }
}
