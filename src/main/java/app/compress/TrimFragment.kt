/*
 * Lets the user choose a start and end point within the activity's video and then hands that range
 * to ProgressFragment for processing. When the player reports it is prepared, the total duration
 * is stored and the range bar appears. The bar works on a 1 to 1000 scale, each unit one
 * thousandth of the duration. Dragging the bar and pressing the four one-second nudge buttons both
 * write startMs and endMs, seek the player and refresh the labels. startProcessing converts the
 * range to seconds and passes it, with the path and encode choice, to
 * ProcessActivity.replaceFragment.
 */
package app.compress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CutVideoFragmentBinding
import com.midatec.videoedit.R
import com.bradalio.activity.ProcessActivity
import com.bradalio.rangebar.RangeSeekBar
import common.DurationFormat

class TrimFragment : BaseFragment2() {

    private lateinit var processActivity: ProcessActivity
    private lateinit var binding: CutVideoFragmentBinding
    /**
     * Stays 0 until onVideoPrepared runs, so every conversion that divides by it depends on the
     * video having been prepared first.
     */
    private var durationMs = 0L
    private var startMs = 0L
    private var endMs = 0L

    private fun setupListeners() {
        binding.customCurrentTimeBackward.setOnClickListener { nudgeStartBack(it) }
        binding.customCurrentTimeForward.setOnClickListener { nudgeStartForward(it) }
        binding.customEndTimeBackward.setOnClickListener { nudgeEndBack(it) }
        binding.customEndTimeForward.setOnClickListener { nudgeEndForward(it) }
    }

    /**
     * The player is paused for the change and always resumed afterwards, even when the guard
     * blocks the step.
     */
    private fun nudgeStartBack(view: View) {
        binding.videoPlayerView.pause()
        // Stepping back only when start is above 2000 keeps the new start above 1000 ms.
        if (startMs > 2000) {
            startMs -= 1000
            // Converts milliseconds back to the bar's 1 to 1000 scale, truncating toward zero; for
            // example 5000 ms of a 60000 ms video gives 83.33, stored as 83.
            binding.rangeSeekBar.setSelectedMinValue(((startMs * 1000).toFloat() / durationMs).toLong())
            binding.videoPlayerView.seekTo(startMs.toInt())
            updateLabels()
        }
        binding.videoPlayerView.play()
    }

    private fun nudgeStartForward(view: View) {
        binding.videoPlayerView.pause()
        // Requiring start to be more than 2000 ms before end keeps the gap above 1000 ms after the
        // step.
        if (startMs < endMs - 2000) {
            startMs += 1000
            binding.rangeSeekBar.setSelectedMinValue(((startMs * 1000).toFloat() / durationMs).toLong())
            binding.videoPlayerView.seekTo(startMs.toInt())
            updateLabels()
        }
        binding.videoPlayerView.play()
    }

    private fun nudgeEndBack(view: View) {
        binding.videoPlayerView.pause()
        // Mirrors nudgeStartForward, so end stays more than 1000 ms after start.
        if (endMs > startMs + 2000) {
            endMs -= 1000
            binding.rangeSeekBar.setSelectedMaxValue(((endMs * 1000).toFloat() / durationMs).toLong())
            binding.videoPlayerView.seekTo(endMs.toInt())
            updateLabels()
        }
        binding.videoPlayerView.play()
    }

    private fun nudgeEndForward(view: View) {
        binding.videoPlayerView.pause()
        // Keeps the end at least 1000 ms short of the full duration after stepping forward.
        if (endMs < durationMs - 2000) {
            endMs += 1000
            binding.rangeSeekBar.setSelectedMaxValue(((endMs * 1000).toFloat() / durationMs).toLong())
            binding.videoPlayerView.seekTo(endMs.toInt())
            updateLabels()
        }
        binding.videoPlayerView.play()
    }

    private fun updateLabels() {
        val start = DurationFormat.formatDuration(startMs)
        val end = DurationFormat.formatDuration(endMs)
        binding.selectedTime.text = "$start - $end"
        binding.customCurrentTime.text = start
        binding.customEndTime.text = end
    }

    override fun startProcessing() {
        // send values startMs -> endMs to render fragment
        val startTemp = startMs / 1000f
        val durationFinal = (endMs - startMs) / 1000f
        val fragment = ProgressFragment()
        val bnd = Bundle()
        bnd.putString("video_path", processActivity.videoPath)
        bnd.putFloat("clip_start_value", startTemp)
        bnd.putFloat("clip_duration_value", durationFinal)
        bnd.putLong("video_duration_value", durationMs)
        // The flag is true only when the radioFast button is the checked one.
        bnd.putBoolean("split_encode_type_fast", binding.encodeRadioGroup.checkedRadioButtonId == R.id.radioFast)
        fragment.arguments = bnd
        processActivity.currentFragment = fragment
        processActivity.replaceFragment(
            processActivity.currentFragment,
            "processingFragment"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        processActivity = requireActivity() as ProcessActivity
        super.onCreateView(inflater, container, savedInstance)

        processActivity.supportActionBar?.title = getString(R.string.trim_cut)

        binding = CutVideoFragmentBinding
            .inflate(layoutInflater, container, false)

        // Kept hidden until the duration is known, because the bar's values are meaningless while
        // durationMs is 0.
        binding.rangeSeekBar.visibility = View.GONE
        binding.videoPlayerView.setVideo(processActivity.videoPath, true)
        binding.videoPlayerView.onVideoPrepared {
            durationMs = binding.videoPlayerView.duration
            binding.rangeSeekBar.visibility = View.VISIBLE
            binding.rangeSeekBar.setNotifyWhileDragging(true)
            binding.rangeSeekBar.setTextAboveThumbsColorResource(R.color.black)
            // initial values
            binding.rangeSeekBar.setRangeValues(1L, 1000L)
            binding.rangeSeekBar.setSelectedMinValue(1L)
            // Evaluates to 1000 times one half, which is 500, so the initial selection ends at the
            // midpoint of the video.
            binding.rangeSeekBar.setSelectedMaxValue((1000L * (0.5f * durationMs) / durationMs).toLong())
            // Multiplying before dividing keeps Long precision; a 60000 ms video gives startMs 60
            // and endMs 30000.
            startMs = durationMs * (binding.rangeSeekBar.selectedMinValue as Long) / 1000
            endMs = durationMs * (binding.rangeSeekBar.selectedMaxValue as Long) / 1000
            updateLabels()
        }
        binding.videoPlayerView.setPlayerUpdateEvent { currentMs, totalMs ->
            binding.currentTime.text = DurationFormat.formatDurationInt(currentMs)
            binding.totalTime.text = DurationFormat.formatDurationInt(totalMs)
        }
        binding.rangeSeekBar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener {
            override fun onRangeSeekBarValuesChanged(
                bar: RangeSeekBar,
                minValue: Number,
                maxValue: Number,
                fromUser: Boolean
            ) {
                applyRange(bar, minValue.toLong(), maxValue.toLong(), fromUser)
            }

            override fun onStartTrackingTouch() {
                binding.videoPlayerView.pause()
            }

            override fun onStopTrackingTouch() {
                binding.videoPlayerView.play()
            }

            /**
             * Performs actual logic when the range seek bar values have changed.
             */
            private fun applyRange(
                bar: RangeSeekBar,
                minValue: Long,
                maxValue: Long,
                fromUser: Boolean
            ) {
                startMs = (durationMs * minValue) / 1000L
                endMs = (durationMs * maxValue) / 1000L
                // User drags preview the new start; other changes preview the end.
                val seekPosition = if (fromUser) startMs else endMs
                binding.videoPlayerView.seekTo(seekPosition.toInt())
                updateLabels()
            }
        })

        setupListeners()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player together with the fragment; the binding must already have been
        // inflated by onCreateView.
        binding.videoPlayerView.destroy()
    }
}
