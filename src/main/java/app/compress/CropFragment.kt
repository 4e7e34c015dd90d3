/*
 * Lets the user pick a crop region on a preview of the video, then passes that crop, in video
 * pixel coordinates, to a processing screen. onCreateView inflates the binding, wires the nine
 * ratio buttons to one shared listener, loads the preview through Glide, and sets up the player
 * and its seek bar. A ratio tap changes the crop view's aspect ratio and sets selectedCropId,
 * which decides which button is highlighted. startProcessing scales the crop rectangle from
 * preview size to video size and sends it with the path and videoDuration to ProgressFragment. The
 * binding is lateinit, so every other method needs onCreateView to have run first.
 */
package app.compress

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.doOnLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition
import com.midatec.videoedit.R
import com.bradalio.activity.ProcessActivity
import common.DurationFormat
import common.Logger
import app.databinding.CropVideoFragmentBinding
import app.ui.AppDialogs
import java.util.concurrent.TimeUnit

class CropFragment : BaseFragment2() {

     /**
      * Id of the chosen ratio button. It starts at crop_free, so the free button is highlighted
      * when the view first appears.
      */
     private var selectedCropId = R.id.crop_free

    private lateinit var processActivity: ProcessActivity

    /**
     * Set when the player reports it is prepared and 0 before that. The progress handler checks
     * for 0 so it never divides by it.
     */
    private var videoDuration = 0L


    /**
     * Resets all nine buttons to black, then lights only the one that matches selectedCropId. An
     * id that matches no branch leaves all nine black.
     */
    private fun updateCropButtons() {
        binding.cropFree.setBackgroundResource(R.color.black)
        binding.cropRatio1x1.setBackgroundResource(R.color.black)
        binding.cropRatio3x2.setBackgroundResource(R.color.black)
        binding.cropRatio5x4.setBackgroundResource(R.color.black)
        binding.cropRatio16x9.setBackgroundResource(R.color.black)
        binding.cropRatio4x3.setBackgroundResource(R.color.black)
        binding.cropRatio4x5.setBackgroundResource(R.color.black)
        binding.cropRatio18x9.setBackgroundResource(R.color.black)
        binding.cropRatio9x16.setBackgroundResource(R.color.black)

        when (selectedCropId) {
            R.id.crop_16_9 -> binding.cropRatio16x9.setBackgroundResource(R.color.light_black)
            R.id.crop_18_9 -> binding.cropRatio18x9.setBackgroundResource(R.color.light_black)
            R.id.crop_1_1 -> binding.cropRatio1x1.setBackgroundResource(R.color.light_black)
            R.id.crop_3_2 -> binding.cropRatio3x2.setBackgroundResource(R.color.light_black)
            R.id.crop_4_3 -> binding.cropRatio4x3.setBackgroundResource(R.color.light_black)
            R.id.crop_4_5 -> binding.cropRatio4x5.setBackgroundResource(R.color.light_black)
            R.id.crop_5_4 -> binding.cropRatio5x4.setBackgroundResource(R.color.light_black)
            R.id.crop_9_16 -> binding.cropRatio9x16.setBackgroundResource(R.color.light_black)
            R.id.crop_free -> binding.cropFree.setBackgroundResource(R.color.light_black)
        }
    }


    private fun setupPlayer() {
        binding.playButton.setOnClickListener { onPlayPauseClicked(it) }
        binding.videoPlayer.onVideoPrepared {
            videoDuration = binding.videoPlayer.duration
            // The seek bar uses a fixed 0 to 1000 scale instead of raw duration units, so both
            // directions convert through videoDuration.
            binding.playSeekBar.max = 1000
            binding.playButton.setImageResource(R.drawable.ic_pause_white_24dp)
        }
        // The time label shows remaining time, which is total minus progress.
        binding.videoPlayer.setPlayerUpdateEvent { progress, total ->
            binding.cTime.text = DurationFormat.formatDurationInt(total - progress)
            if (videoDuration > 0L) {
                // Maps the playback position onto the 0..1000 scale. With videoDuration 60000 and
                // progress 15000, 15000 * 1000 / 60000 = 250. The 1000L literal makes the
                // multiplication run in Long.
                val position = progress * 1000L / videoDuration
                binding.playSeekBar.progress = position.toInt()
            }
        }
        binding.playSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Reverses the mapping in the update handler: progress 250 with videoDuration
                    // 60000 gives 60000 * 250 / 1000 = 15000. Only user drags seek the player.
                    // Progress set by the update handler arrives with fromUser false, so it does
                    // not loop back into seekTo.
                    val position = videoDuration * progress / 1000
                    binding.videoPlayer.seekTo(position.toInt())
                    binding.cTime.text = DurationFormat.formatDuration(videoDuration - position)
                }
            }
            // Dragging pauses playback and stops player updates, so the update handler does not
            // move the bar under the finger. On release, resumeUpdate restarts updates but not
            // playback, which waits for the play button.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                binding.videoPlayer.pause()
                binding.videoPlayer.stopUpdate()
                binding.playButton.setImageResource(R.drawable.ic_play_white_24dp)
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.videoPlayer.resumeUpdate();
            }
        })
    }

    /**
     * The icon is set to the action the next tap will take. While playing, it switches to play and
     * pauses. Otherwise it switches to pause and plays.
     */
    private fun onPlayPauseClicked(view: View?) {
        Logger.instance.log("onClick :: ${binding.videoPlayer.isPlaying}")
        if (binding.videoPlayer.isPlaying) {
            binding.playButton.setImageResource(R.drawable.ic_play_white_24dp)
            binding.videoPlayer.pause()
        } else {
            binding.playButton.setImageResource(R.drawable.ic_pause_white_24dp)
            binding.videoPlayer.play()
        }
    }

    /**
     * Loads the video file through Glide into a hand-written target that only puts the result into
     * the crop view as a bitmap. The target sizes the load from the view's laid-out size in
     * getSize.
     */
    private fun loadPreviewImage() {
        Glide.with(processActivity)
            .load("file://" + processActivity.getVideoPath())
            .into(object : FutureTarget<Drawable?> {
                // Expects the decoded result to be a BitmapDrawable and passes its bitmap to the
                // crop view.
                private fun showPreview(result: Drawable, transition: Transition<in Drawable?>?) {
                    val bitmap = (result as BitmapDrawable).bitmap
                    binding.imageView.setImageBitmap(bitmap)
                }

                override fun onResourceReady(result: Drawable, transition: Transition<in Drawable?>?) {
                    showPreview(result, transition)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {

                }

                override fun onLoadCleared(placeholder: Drawable?) {}


                // The size reported is the image view's width and height once it is laid out, so
                // the preview is loaded at the size that view has on screen.
                override fun getSize(cb: SizeReadyCallback) = binding.imageView.doOnLayout {
                    val width = binding.imageView.width
                    val height = binding.imageView.height
                    cb.onSizeReady(width, height)
                }

                override fun removeCallback(cb: SizeReadyCallback) {}

                override fun setRequest(request: Request?) {}

                override fun getRequest(): Request? {
                    return null
                }

                override fun onStart() {}

                override fun onStop() {}

                override fun onDestroy() {}

                override fun get(): Drawable? {
                    return null
                }

                override operator fun get(
                    time: Long,
                    timeUnit: TimeUnit
                ): Drawable? {
                    return null
                }

                override fun isDone(): Boolean {
                    return false
                }

                override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
                    return false
                }

                override fun isCancelled(): Boolean {
                    return false
                }

                override fun onLoadStarted(placeholder: Drawable?) {}
            })
    }


    /**
     * Applies the aspect ratio for the tapped button, and crop_free clears it so the crop box can
     * take any shape. selectedCropId is then set to the tapped id even if no branch matched, and
     * the buttons are repainted.
     */
    private fun onCropRatioClicked(view: View) {
        when (view.id) {
            R.id.crop_free -> binding.imageView.clearAspectRatio()
            R.id.crop_1_1 -> binding.imageView.setAspectRatio(1, 1)
            R.id.crop_4_5 -> binding.imageView.setAspectRatio(4, 5)
            R.id.crop_5_4 -> binding.imageView.setAspectRatio(5, 4)
            R.id.crop_4_3 -> binding.imageView.setAspectRatio(4, 3)
            R.id.crop_3_2 -> binding.imageView.setAspectRatio(3, 2)
            R.id.crop_16_9 -> binding.imageView.setAspectRatio(16, 9)
            R.id.crop_9_16 -> binding.imageView.setAspectRatio(9, 16)
            R.id.crop_18_9 -> binding.imageView.setAspectRatio(18, 9)
        }
        selectedCropId = view.id
        updateCropButtons()
    }

    /**
     * One listener is shared by all nine ratio buttons, and onCropRatioClicked tells them apart by
     * view id.
     */
    private val cropClickListener = View.OnClickListener { view -> onCropRatioClicked(view) }

    private lateinit var binding: CropVideoFragmentBinding

    /**
     * The crop starts only when the crop view reports both a crop rectangle and the whole image
     * rectangle. Otherwise an error dialog is shown.
     */
    override fun startProcessing() {
        val cropRect: Rect? = binding.imageView.cropRect
        val imageRect: Rect? = binding.imageView.wholeImageRect
        if (cropRect != null && imageRect != null) {
            // Each edge is scaled from preview pixels to video pixels as a fraction of the preview
            // size. With an image width of 540, cropRect.left 135 and videoWidth() 1920, 135 / 540
            // * 1920 = 480. toFloat forces float division, and toInt truncates.
            val left: Int =
                (cropRect.left.toFloat() / imageRect.width() * videoWidth()).toInt()
            val top: Int =
                (cropRect.top.toFloat() / imageRect.height() * videoHeight()).toInt()
            val right: Int =
                (cropRect.right.toFloat() / imageRect.width() * videoWidth()).toInt()
            val bottom: Int =
                (cropRect.bottom.toFloat() / imageRect.height() * videoHeight()).toInt()
            // Width and height come from edges that were truncated separately, so they can be one
            // pixel off from scaling the crop's own width or height.
            val rect = Rect(left, top, right, bottom)

            // The Bundle carries the video path, videoDuration, and the crop as a start point plus
            // a size, all as floats.
            with(ProgressFragment()) {
                arguments = Bundle().apply {
                    putString("video_path", processActivity.getVideoPath())
                    putLong("video_duration_value", videoDuration)
                    putFloat("crop_start_x", rect.left.toFloat())
                    putFloat("crop_start_y", rect.top.toFloat())
                    putFloat("crop_width", rect.width().toFloat())
                    putFloat("crop_height", rect.height().toFloat())
                }
                // currentFragment is set first, and replaceFragment is then passed that same
                // fragment under the "processingFragment" tag.
                processActivity.currentFragment = this
                processActivity.replaceFragment(
                    processActivity.currentFragment,
                    "processingFragment"
                )
            }
        } else AppDialogs.showMessage(processActivity, "Unknown error, try with another video")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The host activity is cast to ProcessActivity, so any other host fails here with a
        // ClassCastException.
        processActivity = requireActivity() as ProcessActivity
        super.onCreateView(inflater, container, savedInstanceState)
        processActivity.supportActionBar?.title = getString(R.string.crop)

        // The binding is created before the listener and view setup below, since all of that goes
        // through it.
        binding = CropVideoFragmentBinding.inflate(layoutInflater, container, false)

        binding.cropFree.setOnClickListener(cropClickListener)
        binding.cropRatio1x1.setOnClickListener(cropClickListener)
        binding.cropRatio3x2.setOnClickListener(cropClickListener)
        binding.cropRatio5x4.setOnClickListener(cropClickListener)
        binding.cropRatio16x9.setOnClickListener(cropClickListener)
        binding.cropRatio4x3.setOnClickListener(cropClickListener)
        binding.cropRatio4x5.setOnClickListener(cropClickListener)
        binding.cropRatio18x9.setOnClickListener(cropClickListener)
        binding.cropRatio9x16.setOnClickListener(cropClickListener)


        binding.videoPlayer.setVideo(processActivity.getVideoPath(), true)
        binding.imageView.showImageView(false)
        binding.imageView.autoZoomEnabled = false


        // Paints the initial crop_free highlight before the preview and the player are set up.
        updateCropButtons()
        loadPreviewImage()
        setupPlayer()
        loadVideoInfo(processActivity.getVideoPath())

        return binding.root
    }
}
