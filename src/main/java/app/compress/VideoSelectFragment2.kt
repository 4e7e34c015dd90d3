/*
 * Shows a grid of videos gathered earlier by VideoCollector and opens ProcessActivity for the one
 * the user taps. onCreateView copies the collected list into videos once and then clears the
 * collector, so the adapter works only from this fragment's own copy. Each bound item fills in its
 * duration and size text the first time it is shown. A tap goes to onItemSelected, which asks for
 * confirmation first for the two extract types and otherwise launches at once. launchProcess
 * forwards the path, the URI and the selection activity's process type, then finishes that
 * activity.
 */
package app.compress

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.GridSpacingItemDecoration
import app.billing.GridUtils
import app.billing.MediaFile
import app.billing.VideoCollector
import app.billing.VideoProcessType
import app.databinding.VideoChildFragmentBinding
import app.databinding.VideoChildFragmentItemsBinding
import app.ui.AppDialogs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.midatec.videoedit.R
import com.bradalio.activity.ProcessActivity
import com.bradalio.activity.VideoSelectActivity
import common.DurationFormat
import java.io.File

class VideoSelectFragment2 : BaseFragment() {
    private lateinit var binding: VideoChildFragmentBinding
    private lateinit var videoSelectActivity: VideoSelectActivity
    private val videos = ArrayList<MediaFile>()

    /**
     * The flag only picks the wording: true asks about removing the audio, false asks about
     * splitting it out. The process starts only when the user confirms.
     */
    private fun showConfirmDialog(extractVideo: Boolean, videoPath: String, videoPathUri: String) {
        val content = getString(if (extractVideo) R.string.do_you_want_to_remove_the_audio_from_the_selected_video else R.string.do_you_want_to_split_the_audio_from_the_selected_video)
        AppDialogs.showConfirmDialog(videoSelectActivity, getString(R.string.confirmation), content, getString(R.string.yes)) { launchProcess(videoPath, videoPathUri) }
    }

    private fun onItemSelected(position: Int) {
        val mediaFile = videos[position]
        if (videoSelectActivity.videoProcessType == VideoProcessType.EXTRACT_VIDEO || videoSelectActivity.videoProcessType == VideoProcessType.EXTRACT_AUDIO) {
            // The URI string is the same value the thumbnail loads from.
            showConfirmDialog(videoSelectActivity.videoProcessType == VideoProcessType.EXTRACT_VIDEO, mediaFile.path, mediaFile.uri)
        } else launchProcess(mediaFile.path, mediaFile.uri)
    }

    /**
     * The extras carry both the file path and the content URI string, plus the process type chosen
     * earlier. Finishing the selection activity takes it off the back stack once ProcessActivity
     * has started.
     */
    private fun launchProcess(videoPath: String, videoPathUri: String) {
        val mainIntent = Intent(videoSelectActivity, ProcessActivity::class.java)
        mainIntent.putExtra("video_path", videoPath)
        mainIntent.putExtra("video_path_uri", videoPathUri)
        mainIntent.putExtra("video_process_type", videoSelectActivity.videoProcessType)
        videoSelectActivity.startActivity(mainIntent)
        videoSelectActivity.finish()
    }

    /**
     * Back from the video grid shows a fresh VideoSelectFragment under the tag
     * videoFolderFragment. The false result is left to whatever calls handleBack to act on.
     */
    override fun handleBack(): Boolean {
        videoSelectActivity.currentFragment = VideoSelectFragment()
        videoSelectActivity.replaceFragment(videoSelectActivity.currentFragment, "videoFolderFragment")
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        videoSelectActivity = requireActivity() as VideoSelectActivity
        val actionBar = videoSelectActivity.supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.select_video)
        }
        binding = VideoChildFragmentBinding.inflate(layoutInflater, container, false)
        // The span count comes from GridUtils.resolveLayoutType for this activity, and each cell
        // gets a spacing of 2 from the decoration.
        binding.recyclerView.layoutManager = GridLayoutManager(context, GridUtils.resolveLayoutType(videoSelectActivity))
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2))
        // The list is cleared before copying, so a recreated view does not show entries twice.
        videos.clear()
        VideoCollector.getCollected()?.let {
            videos.addAll(it)
            // The collector is emptied after the copy, so the same batch is handed over only once.
            VideoCollector.setCollected(null)
        }
        binding.recyclerView.adapter = VideoAdapter()
        return binding.root
    }

    private inner class VideoAdapter : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {
        override fun getItemCount(): Int {
            return videos.size
        }

        inner class VideoViewHolder(val binding: VideoChildFragmentItemsBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
            return VideoViewHolder(VideoChildFragmentItemsBinding.inflate(layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
            val mediaFile = videos[position]
            // Multi-select is not used here, so its marker is hidden on every item.
            holder.binding.multiSelectImg.visibility = View.GONE
            // An empty string means the duration has not been formatted yet. The text is stored on
            // the MediaFile so that rebinding while scrolling reuses it.
            if (mediaFile.durationText.isEmpty()) {
                mediaFile.durationText = DurationFormat.formatDuration(mediaFile.duration)
            }
            holder.binding.imageDimen.text = mediaFile.durationText
            // The formatted file size is cached in audioPath in the same way, with an empty string
            // meaning it has not been computed yet.
            if (mediaFile.audioPath.isEmpty()) {
                mediaFile.audioPath = AppDialogs.formatFileSize(videoSelectActivity, mediaFile.size)
            }
            holder.binding.imageSize.text = mediaFile.audioPath
            // The thumbnail loads from the URI. The cache signature is the file's last-modified
            // time, so a changed file gets a new thumbnail instead of the cached one. A missing
            // file gives 0.
            Glide.with(videoSelectActivity).load(Uri.parse(mediaFile.uri))
                .transition(DrawableTransitionOptions.withCrossFade())
                .useAnimationPool(true)
                .centerCrop()
                .placeholder(R.drawable.album_placeholder_images)
                .signature(ObjectKey(File(mediaFile.path).lastModified().toString()))
                .into(holder.binding.imageView1)
            holder.binding.bottomLayout.visibility = View.VISIBLE
            // The bound position stays valid because videos changes only in onCreateView.
            holder.binding.parentLayout.setOnClickListener { onItemSelected(position) }
        }
    }
}
