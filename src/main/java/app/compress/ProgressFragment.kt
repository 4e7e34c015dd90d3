/*
 * Runs one VideoProcessor job for the host activity's videoProcessType and shows its progress, an
 * ad slot and a done button. Listener callbacks may arrive off the main thread, so every UI change
 * goes through runOnUiThread, while the MediaStore insert in onSaved runs on the calling thread
 * first. Both onResult and onSaved end in showFinishedState, and the done button then replaces
 * this screen with OutputFilesFragment. The main-thread handler holds delayed posts that onDestroy
 * clears.
 */
package app.compress

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.AppLaunchHelper
import app.databinding.ProcessingFragmentBinding
import com.midatec.videoedit.R
import com.bradalio.activity.ProcessActivity
import common.FadeAnimations
import app.ui.AppDialogs
import app.storage.StorageUtils

class ProgressFragment : BaseFragment() {

    private lateinit var binding: ProcessingFragmentBinding
    private lateinit var processActivity: ProcessActivity
    private val handler = Handler(Looper.getMainLooper())
    private var finished = false

    companion object {
        private const val NAV_DELAY = 700L
    }

    /**
     * Back is always answered with false, and unlike ImagesFragment no navigation happens here.
     */
    override fun handleBack(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        processActivity = requireActivity() as ProcessActivity
        super.onCreateView(inflater, container, savedInstanceState)
        processActivity.supportActionBar?.title = getString(R.string.please_wait)

        binding = ProcessingFragmentBinding.inflate(layoutInflater, container, false)

        // Both are reset before processing starts, so the first callback is the only source of
        // later values.
        binding.percentageText.text = "0%"
        binding.progressBar.progress = 0

        AppLaunchHelper.loadNativeAd(processActivity, binding.adContainer, -1)

        binding.doneButton.setOnClickListener { onDoneClick(it) }

        // ---------------- START VIDEO PROCESSOR ----------------

        VideoProcessor.process(
            processActivity,
            requireArguments(),
            processActivity.videoProcessType,
            object : VideoProcessor.Listener {

                // The value is shown verbatim as a percent: 42 gives "42%" and sets the bar to 42.
                override fun onProgress(progress: Int) {
                    processActivity.runOnUiThread {
                        setProgressValue(progress)
                    }
                }

                // Shows a dialog listing the single output path, then switches the screen to its
                // finished state.
                override fun onResult(outputFilePath: String) {
                    processActivity.runOnUiThread {

                        AppDialogs.showFilesDialog(
                            processActivity,
                            arrayListOf(outputFilePath)
                        )

                        showFinishedState()
                    }
                }

                override fun onSaved(outputFilePath: String) {

                    // The file is registered with the media store before the UI update is posted,
                    // so it is indexed by the time the finished state appears.
                    StorageUtils.addToMediaStore(
                        processActivity,
                        outputFilePath,
                        true
                    )

                    processActivity.runOnUiThread {
                        showFinishedState()
                    }
                }
            }
        )

        return binding.root
    }

    // ---------------- UI ACTIONS ----------------

    private fun onDoneClick(view: View) {
        navigateToOutput()
    }

    private fun navigateToOutput() {
        processActivity.currentFragment = OutputFilesFragment()
        processActivity.replaceFragment(
            processActivity.currentFragment,
            "outputFilesFragments"
        )
    }

    private fun setProgressValue(progress: Int) {
        binding.percentageText.text = "$progress%"
        binding.progressBar.progress = progress
    }

    private fun showFinishedState() {
        // The step may end after the user has left this screen, e.g. the activity was recreated.
        if (!isAdded) return

        if (!finished) {
            binding.resizeText.text =
                getString(R.string.process_finished)

            binding.percentageText.text = "100%"

            // With a single value, ObjectAnimator animates from the bar's current progress up to
            // 100 instead of jumping there.
            ObjectAnimator
                .ofInt(binding.progressBar, "progress", 100)
                .start()

            // The done button stays hidden until this point, so navigation by tap is only possible
            // after the job reports completion.
            binding.doneButton.visibility = View.VISIBLE
            FadeAnimations.fadeIn(binding.doneButton, 300, null, null)

            processActivity.supportActionBar?.title =
                getString(R.string.finished)

        } else {
            // The 700 ms delay lets the finished state be seen briefly before switching fragments;
            // onDestroy removes the pending post.
            handler.postDelayed({
                navigateToOutput()
            }, NAV_DELAY)
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending post on this handler, not just the navigation one.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
