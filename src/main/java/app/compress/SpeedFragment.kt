/*
 * Lets the user choose a playback speed from 0.25x to 4x for the video held by ProcessActivity,
 * then hands that speed on for processing. speedRate is the single source of truth. Dragging the
 * seek bar sets it through an exponential mapping. The plus and minus buttons and a tap on the
 * label change it directly, then call syncSeekBar to move the thumb and refresh the label.
 * startProcessing reads speedRate and, unless it is 1x, replaces the screen with a
 * ProgressFragment. onCreateView must run before any other method, because it sets the binding and
 * processActivity that all the others use.
 */
package app.compress

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.databinding.SpeedVideoFragmentBinding
import app.ui.AppDialogs
import com.midatec.videoedit.R
import com.bradalio.activity.ProcessActivity
import common.Logger
import kotlin.math.roundToInt

class SpeedFragment : BaseFragment2() {
    private lateinit var binding: SpeedVideoFragmentBinding
    private lateinit var processActivity: ProcessActivity
    private var defaultTextColor = 0
    /**
     * The current rate starts at the neutral 1x, which startProcessing refuses. Every control
     * writes this value, and both the label and the seek bar position are derived from it.
     */
    private var speedRate = 1f
    private val seekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags recompute the rate. Setting progress from syncSeekBar also fires
            // this callback, and skipping it here keeps the truncated progress from overwriting
            // the exact rate. For example, progress 150 gives 4^0.5 = 2.0x.
            if (fromUser) {
                // progress 0..200 maps to a rate of 0.25x..4x
                speedRate = Math.pow(4.0, progress / 100.0 - 1).toFloat()
                updateRateLabel()
                Logger.instance.log("currentRate :: $speedRate")
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }
    private val resetListener = View.OnClickListener { v -> resetRate(v) }
    private val plusListener = View.OnClickListener { v -> increaseRate(v) }
    private val minusListener = View.OnClickListener { v -> decreaseRate(v) }

    /**
     * Rounds the rate to two decimals, then steps it to the next 0.05 grid point in the given
     * direction. The 0.005 nudge keeps a value already on the grid from being snapped to itself by
     * float error. From 1.37, plus gives floor(27.5) = 27, so 1.35 + 0.05 = 1.40; minus gives
     * ceil(27.3) = 28, so 1.40 - 0.05 = 1.35. From 1.35, plus gives 1.40.
     */
    private fun adjustRate(direction: Float) {
        val speed = ((speedRate * 100.0).roundToInt() / 100.0).toFloat()
        val factor = if (direction > 0) Math.floor((speed + 0.005) / 0.05) else Math.ceil((speed - 0.005) / 0.05)
        val next = (((factor * 0.05).toFloat() + direction) * 100).roundToInt() / 100f
        // A step that would leave the 0.25x to 4x range is dropped, and the rate stays as it was.
        if (next < 0.25f || next > 4f) return
        speedRate = next
    }

    /**
     * back to real rate
     */
    private fun resetRate(view: View) {
        speedRate = 1f
        syncSeekBar()
    }

    private fun syncSeekBar() {
        // inverse of the mapping used in onProgressChanged
        val progress = (100f * (1 + Math.log(speedRate.toDouble()) / Math.log(4.0))).toFloat()
        binding.playbackSpeedSeek.progress = progress.toInt()
        updateRateLabel()
    }

    /**
     * decrease rate
     */
    private fun decreaseRate(view: View) {
        adjustRate(-0.05f)
        syncSeekBar()
    }

    /**
     * increase rate
     */
    private fun increaseRate(view: View) {
        adjustRate(0.05f)
        syncSeekBar()
    }

    private fun updateRateLabel() {
        binding.playbackSpeedValue.text = "${String.format("%.2f", speedRate)}x"
        // Any rate other than 1x is shown in the accent color. At 1x the label goes back to the
        // color read from it at creation.
        if (speedRate != 1f) {
            binding.playbackSpeedValue.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
        } else {
            binding.playbackSpeedValue.setTextColor(defaultTextColor)
        }
    }

    override fun startProcessing() {
        // A rate of 1x would leave the video unchanged, so only another rate starts processing.
        // The path, the rate and the player's duration are passed to ProgressFragment under these
        // keys.
        if (speedRate != 1f) {
            val videoProcessFragment = ProgressFragment()
            val data = Bundle()
            data.putString("video_path", processActivity.videoPath)
            data.putFloat("speed_times_value", speedRate)
            data.putLong("video_duration_value", binding.videoPlayerView.duration)
            videoProcessFragment.setArguments(data)
            processActivity.currentFragment = videoProcessFragment
            processActivity.replaceFragment(processActivity.currentFragment, "processingFragment")
        } else {
            AppDialogs.showMessage(processActivity, getString(R.string.speed_1_00x_is_normal_move_the_slider_to_change_the_speed_value))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        processActivity = requireActivity() as ProcessActivity
        super.onCreateView(inflater, container, savedInstanceState)
        val actionBar = processActivity.supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.speed_slow)
        }
        binding = SpeedVideoFragmentBinding.inflate(layoutInflater, container, false)
        binding.videoPlayerView.setVideo(Uri.parse(processActivity.videoPathUri), false)
        binding.playbackSpeedSeek.setOnSeekBarChangeListener(seekBarListener)
        binding.playbackSpeedPlus.setOnClickListener(plusListener)
        binding.playbackSpeedMinus.setOnClickListener(minusListener)
        binding.playbackSpeedValue.setOnClickListener(resetListener)
        // Captured once, right after inflation and before updateRateLabel can recolor the label.
        defaultTextColor = binding.playbackSpeedValue.currentTextColor
        return binding.root
    }
}
