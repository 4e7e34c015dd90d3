/*
 * Shows a preview of the video to be reversed and starts the reversal with the user's audio
 * choice. startProcessing swaps in ProgressFragment and gives it the video path, the player's
 * duration and the checkbox state.
 */
package app.compress

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ReverseVideoFragmentBinding
import com.midatec.videoedit.R
import com.bradalio.activity.ProcessActivity

class ReverseAudioFragment : BaseFragment2() {
    private lateinit var binding: ReverseVideoFragmentBinding
    private lateinit var processActivity: ProcessActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        processActivity = requireActivity() as ProcessActivity
        super.onCreateView(inflater, container, savedInstanceState)
        processActivity.supportActionBar?.title = getString(R.string.reverse)
        binding = ReverseVideoFragmentBinding.inflate(layoutInflater, container, false)
        // Unlike the compress screen, this preview is loaded from videoPath, not videoPathUri.
        binding.videoPlayerView.setVideo(Uri.parse(processActivity.videoPath), false)
        return binding.root
    }

    override fun startProcessing() {
        processActivity.currentFragment = ProgressFragment().apply {
            arguments = Bundle().apply {
                putString("video_path", processActivity.videoPath)
                putLong("video_duration_value", binding.videoPlayerView.duration)
                // The reverseAudioMute check state is sent as reverse_audio, the only extra option
                // this screen passes on.
                putBoolean("reverse_audio", binding.reverseAudioMute.isChecked)
            }
        }
        processActivity.replaceFragment(processActivity.currentFragment, "processingFragment")
    }
}
