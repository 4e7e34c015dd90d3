/*
 * Lets the user pick a 90, 180 or 270 degree rotation or a mirror flip for the video, previews the
 * choice on a thumbnail, and then hands it to a progress screen. onCreateView connects the four
 * option views to one shared click listener and loads the player and thumbnail. The listener
 * records rotation and mirrored and refreshes the highlights. startProcessing reads that state and
 * either replaces this fragment or shows a message.
 */
package app.compress

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.RotateVideoFragmentBinding
import app.ui.AppDialogs
import com.bumptech.glide.Glide
import com.midatec.videoedit.R
import com.bradalio.activity.ProcessActivity
import common.Logger

class RotateFragment : BaseFragment2(){

    private lateinit var binding: RotateVideoFragmentBinding
    private lateinit var processActivity: ProcessActivity
    private var mirrored : Boolean = false
    /**
     * -1 means nothing has been chosen yet; startProcessing refuses to continue while it stays -1.
     */
    private var rotation: Int = -1
    /**
     * Id of the last tapped option view; only updateBackgrounds reads it, to decide which option
     * to highlight.
     */
    private var selectedId: Int = -1
    private val clickListener = View.OnClickListener{
        when(it.id){
            R.id.degree_90 -> {
                rotation = 90
                mirrored = false
                // Clears any horizontal flip left by an earlier mirror tap, so the preview shows
                // only this rotation.
                binding.previewImage.rotationY = 0f
                binding.previewImage.animate().setDuration(300).rotation(-90f).start()
            }
            R.id.degree_180 -> {
                rotation = 180
                mirrored = false
                binding.previewImage.rotationY = 0f
                binding.previewImage.animate().setDuration(300).rotation(-180f).start()
            }
            R.id.degree_270 -> {
                rotation = 270
                mirrored = false
                binding.previewImage.rotationY = 0f
                binding.previewImage.animate().setDuration(300).rotation(-270f).start()
            }
            R.id.degree_mirror -> {
                // Mirror stores 0 rather than -1, so startProcessing accepts it as a valid choice.
                rotation = 0
                mirrored = true
                // Clears any rotation left by an earlier tap, so the preview shows only the flip.
                binding.previewImage.rotation = 0f
                binding.previewImage.animate().setDuration(300).rotationY(180f).start()
            }
        }
        selectedId = it.id
        updateBackgrounds()
    }

    /**
     * Sets all four options to black, then marks the selected one light_black. While selectedId is
     * -1 no branch matches, so nothing is highlighted on first display.
     */
    private fun updateBackgrounds() {
        binding.degreeMirror.setBackgroundResource(R.color.black)
        binding.degree90.setBackgroundResource(R.color.black)
        binding.degree180.setBackgroundResource(R.color.black)
        binding.degree270.setBackgroundResource(R.color.black)
        when (selectedId) {
            R.id.degree_180 -> {
                binding.degree180.setBackgroundResource(R.color.light_black)
            }
            R.id.degree_270 -> {
                binding.degree270.setBackgroundResource(R.color.light_black)
            }
            R.id.degree_90 -> {
                binding.degree90.setBackgroundResource(R.color.light_black)
            }
            R.id.degree_mirror -> {
                binding.degreeMirror.setBackgroundResource(R.color.light_black)
            }
        }
    }

    override fun startProcessing() {
        Logger.instance.log("degree :: $rotation")
        if(rotation != -1){
            val processingFragment = ProgressFragment()
            processingFragment.arguments = Bundle().apply {
                putString("video_path", processActivity.videoPath)
                putInt("rotate_value", rotation)
                putBoolean("rotate_is_mirror", mirrored)
                // Passes the player view's duration along with the path, rotation and mirror flag
                // that the progress screen receives.
                putLong("video_duration_value", binding.videoPlayerView.duration)
            }
            processActivity.currentFragment = processingFragment
            processActivity.replaceFragment(processActivity.currentFragment, "processingFragment")
        } else {
            AppDialogs.showMessage(processActivity, getString(R.string.select_rotation_type))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast throws if the host activity is not a ProcessActivity; later steps read its
        // videoPath and videoPathUri.
        processActivity = requireActivity() as ProcessActivity
        super.onCreateView(inflater, container, savedInstanceState)
        processActivity.supportActionBar?.title = getString(R.string.rotate)
        binding = RotateVideoFragmentBinding.inflate(layoutInflater, container, false)
        binding.degreeMirror.setOnClickListener(clickListener)
        binding.degree90.setOnClickListener(clickListener)
        binding.degree180.setOnClickListener(clickListener)
        binding.degree270.setOnClickListener(clickListener)
        binding.videoPlayerView.setVideo(Uri.parse(processActivity.videoPathUri), false)
        updateBackgrounds()
        Glide.with(processActivity)
            .load(processActivity.videoPath)
            .placeholder(R.drawable.album_placeholder_images)
            .into(binding.previewImage)
        return binding.root
    }

}
