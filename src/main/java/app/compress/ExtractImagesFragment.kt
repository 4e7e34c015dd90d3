/*
 * Lets the user pick a clip of the loaded video and an image rate, then passes both to
 * ProgressFragment for processing. onCreateView sets up the player and a range seek bar. Once the
 * video is prepared, its duration maps the bar's 1..1000 positions to clipStart and clipEnd in
 * milliseconds. Each later bar change updates those fields, seeks the player and refreshes the
 * time label. startProcessing converts the clip to seconds and bundles it with the video size and
 * rate, so it depends on the prepared callback having set videoDuration.
 */
package app.compress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ExtractImagesFragmentBinding
import com.midatec.videoedit.R
import com.bradalio.activity.ProcessActivity
import com.bradalio.rangebar.RangeSeekBar
import common.DurationFormat

class ExtractImagesFragment : BaseFragment2() {
    private lateinit var binding: ExtractImagesFragmentBinding
    private lateinit var processActivity: ProcessActivity
    /**
     * Clip bounds in milliseconds, derived from the seek bar positions; both stay 0 until the
     * video is prepared.
     */
    private var clipStart: Long = 0
    private var clipEnd: Long = 0
    /**
     * Set from the player in the prepared callback; every position-to-milliseconds conversion
     * multiplies by this and divides by 1000.
     */
    private var videoDuration: Long = 0
    private fun updateTimeLabel() {
        val start = DurationFormat.formatDuration(clipStart)
        val end = DurationFormat.formatDuration(clipEnd)
        binding.selectedTime.text = "$start - $end"
    }

    override fun startProcessing() {
        // Picks 2 images per second when that radio button is checked, otherwise 0.5, one image
        // every two seconds.
        val rate = if (binding.radioGroup.checkedRadioButtonId == R.id.two_per_second)
            2f
        else
            .5f

        // Milliseconds become fractional seconds, e.g. clipStart 4500 and clipEnd 9000 give a
        // start of 4.5 and a duration of 4.5.
        val startTimeInSec = clipStart / 1000f
        val duration = (clipEnd - clipStart) / 1000f
        // Called before videoWidth() and videoHeight() are read into the arguments below.
        loadVideoInfo(processActivity.videoPath)
        val fragment = ProgressFragment()
        val args = Bundle()
        args.putString("video_path", processActivity.videoPath)
        args.putInt("extract_images_video_width", videoWidth())
        args.putInt("extract_images_video_height", videoHeight())
        args.putFloat("extract_images_image_rate", rate)
        args.putFloat("clip_start_value", startTimeInSec)
        args.putFloat("clip_duration_value", duration)
        args.putLong("video_duration_value", videoDuration)
        fragment.arguments = args
        // The new fragment must be stored as current first, because replaceFragment is given
        // getCurrentFragment().
        processActivity.setCurrentFragment(fragment)
        processActivity.replaceFragment(
            processActivity.getCurrentFragment(), "processingFragment"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept for startProcessing and the listeners, which read videoPath and switch fragments
        // through it.
        processActivity = requireActivity() as ProcessActivity
        super.onCreateView(inflater, container, savedInstanceState)
        processActivity.supportActionBar?.title = getString(R.string.extract_images)
        binding = ExtractImagesFragmentBinding.inflate(layoutInflater, container, false)

        // Hidden until the video is prepared, since positions cannot be turned into times before
        // videoDuration is known.
        binding.rangeSeekBar.visibility = View.GONE
        binding.videoPlayerView.setVideo(processActivity.videoPath, true)
        binding.videoPlayerView.onVideoPrepared {
            videoDuration = binding.videoPlayerView.duration
            binding.rangeSeekBar.visibility = View.VISIBLE
            binding.rangeSeekBar.setNotifyWhileDragging(true)
            binding.rangeSeekBar.setTextAboveThumbsColorResource(R.color.black)
            // The seek bar works on a 1..1000 scale of the video duration
            binding.rangeSeekBar.setRangeValues(1L, 1000L)
            binding.rangeSeekBar.selectedMinValue = 1L
            // Puts the upper thumb at half the video: 1000 * (d * 0.5) / d is 500 for any nonzero
            // duration. A 60000 ms video then gets clipEnd 500 * 60000 / 1000 = 30000 ms and
            // clipStart 1 * 60000 / 1000 = 60 ms.
            binding.rangeSeekBar.selectedMaxValue =
                (1000L * (videoDuration * .5f) / videoDuration).toLong()
            clipStart = (binding.rangeSeekBar.getSelectedMinValue() as Long) *
                    videoDuration / 1000L
            clipEnd = (binding.rangeSeekBar.getSelectedMaxValue() as Long) *
                    videoDuration / 1000L
            updateTimeLabel()
        }
        binding.videoPlayerView.setPlayerUpdateEvent { currentPosition: Int, duration: Int ->
            binding.currentTime.text = DurationFormat.formatDurationInt(currentPosition)
            binding.totalTime.text = DurationFormat.formatDurationInt(duration)
        }
        binding.rangeSeekBar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onRangeSeekBarValuesChanged(
                bar: RangeSeekBar, minPosition: Number, maxPosition: Number,
                fromUser: Boolean
            ) {
                onRangeChanged(bar, minPosition.toLong(), maxPosition.toLong(), fromUser)
            }

            // Playback is paused by onStartTrackingTouch for the length of a drag and resumed here
            // when the thumb is released.
            override fun onStopTrackingTouch() {
                binding.videoPlayerView.play()
            }

            override fun onStartTrackingTouch() {
                binding.videoPlayerView.pause()
            }

            fun onRangeChanged(
                bar: RangeSeekBar, minPosition: Long,
                maxPosition: Long, fromUser: Boolean
            ) {
                // Multiplying before dividing keeps the Long math from truncating, e.g. position
                // 250 of a 60000 ms video gives 15000 ms rather than 0.
                clipStart = minPosition * videoDuration / 1000L
                clipEnd = maxPosition * videoDuration / 1000L
                // A user drag seeks to the clip start; other changes seek to the clip end.
                val position = if (fromUser)
                    clipStart
                else
                    clipEnd
                binding.videoPlayerView.seekTo(position.toInt())
                updateTimeLabel()
            }
        })

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after the fragment's own teardown; binding must already have been
        // inflated by onCreateView.
        binding.videoPlayerView.destroy()
    }
}
