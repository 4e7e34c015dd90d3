/*
 * Reads all external videos from MediaStore, newest modified first, and builds one VideoGroup per
 * bucket for a RecyclerView. loadVideos shows a loading bar, then runs queryVideos and buildGroups
 * on the IO dispatcher. Back on Main, it installs a fresh VideoAdapter over the result. onStart
 * calls loadVideos, so the list is rebuilt every time the fragment starts. A row tap hands the
 * group's videos to VideoCollector before the activity swaps fragments.
 */
package app.compress

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.MediaFile
import app.billing.VideoCollector
import app.billing.VideoGroup
import app.databinding.VideoFolderFragmentBinding
import app.databinding.VideoFolderFragmentItemsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.midatec.videoedit.R
import com.bradalio.activity.VideoSelectActivity
import common.DurationFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Lists the device's videos grouped by folder bucket; tapping a row opens that bucket's videos in
 * VideoSelectFragment2.
 */
class VideoSelectFragment : BaseFragment() {
    private lateinit var binding: VideoFolderFragmentBinding
    private lateinit var videoSelectActivity: VideoSelectActivity
    /**
     * Replaced, not mutated, by each loadVideos run; each adapter keeps the list it was built
     * with.
     */
    private var groups = ArrayList<VideoGroup>()

    /**
     * setCurrentFragment must run before replaceFragment, which is given getCurrentFragment(); the
     * videos reach VideoCollector before the switch.
     */
    private fun openGroup(data: VideoGroup) {
        videoSelectActivity.setCurrentFragment(VideoSelectFragment2())
        VideoCollector.collect(data.videos)
        videoSelectActivity.replaceFragment(
            videoSelectActivity.getCurrentFragment(),
            "videoChildFragment"
        )
    }

    /**
     * Returns every row as a MediaFile and also adds each row's bucket id to bucketIds. That side
     * effect is how buildGroups learns the buckets and their order. A null cursor yields an empty
     * list and adds nothing.
     */
    private fun queryVideos(bucketIds: MutableSet<Int>): ArrayList<MediaFile> {
        val videos = ArrayList<MediaFile>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_MODIFIED
        )
        // With no selection, all external videos are read. Sorting by DATE_MODIFIED descending
        // puts each bucket's newest video first and orders buckets by their newest video.
        val cursor = videoSelectActivity.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            MediaStore.Video.Media.DATE_MODIFIED + " desc"
        )
        if (cursor != null) {
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val bucketNameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            while (cursor.moveToNext()) {
                val video = MediaFile()
                val id = cursor.getLong(idColumn)
                // The content URI is built from the row id; the adapter loads thumbnails from it
                // rather than from the file path.
                video.uri =
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                        .toString()
                // Null text columns become empty strings, so these MediaFile fields are never set
                // to null.
                video.path = cursor.getString(dataColumn) ?: ""
                video.displayName = cursor.getString(nameColumn) ?: ""
                video.bucketId = cursor.getInt(bucketIdColumn)
                video.bucketDisplayName = cursor.getString(bucketNameColumn) ?: ""
                video.duration = cursor.getLong(durationColumn)
                video.size = cursor.getLong(sizeColumn)
                video.dateModified = cursor.getLong(dateColumn)
                videos.add(video)
                bucketIds.add(video.bucketId)
            }
            cursor.close()
        }
        return videos
    }

    private fun loadVideos() {
        this.lifecycleScope.launch(Dispatchers.Main) {
            binding.loadingBar.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            // The media query and grouping run off the main thread into a new list; the views and
            // groups are touched only before and after on Main.
            groups = withContext(Dispatchers.IO) {
                buildGroups()
            }
            binding.loadingBar.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.adapter = VideoAdapter(groups)
        }
    }

    // One group per bucket, in the order the buckets were first seen
    private fun buildGroups(): ArrayList<VideoGroup> {
        // A LinkedHashSet keeps insertion order and drops repeats, so a bucket's index is where it
        // first appeared in the date-sorted rows.
        val bucketIds: MutableSet<Int> = LinkedHashSet()
        val videos: ArrayList<MediaFile> = queryVideos(bucketIds)
        // A new list on each run, since loadVideos runs again on each onStart while the attached
        // adapter still reads the last one.
        val groups = ArrayList<VideoGroup>()
        // One empty group per distinct bucket, in the same index order as bucketIds.
        for (i in bucketIds.indices) {
            val group = VideoGroup()
            group.videos = ArrayList()
            groups.add(group)
        }

        for (video in videos) {
            // queryVideos added every video's bucket id to the set, so indexOf always finds it.
            // For example, rows in buckets 7, 3, 7 give bucketIds {7, 3}, two videos in group 0
            // and one in group 1. The lookup walks the set, so it costs linear time per video.
            val groupIndex = bucketIds.indexOf(video.bucketId)
            val children: ArrayList<MediaFile> = groups[groupIndex].videos
            // Set again for each video; all videos in a group share its bucket, and the last one's
            // display name is kept.
            groups[groupIndex].name = video.bucketDisplayName
            children.add(video)
        }
        return groups
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        videoSelectActivity = requireActivity() as VideoSelectActivity
        videoSelectActivity.supportActionBar?.title = getString(R.string.select_video)
        binding = VideoFolderFragmentBinding.inflate(layoutInflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        return binding.root
    }

    /**
     * Reloading on each start picks up videos added or removed while the fragment was stopped.
     */
    override fun onStart() {
        super.onStart()
        loadVideos()
    }

    /**
     * Binds one row per VideoGroup: the folder name, the video count, and a thumbnail of the
     * group's first video, which is its newest given the query order.
     */
    private inner class VideoAdapter(private val videos: ArrayList<VideoGroup>) :
        RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {
        private inner class VideoViewHolder(val binding: VideoFolderFragmentItemsBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int {
            return videos.size
        }

        override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
            val group = videos[position]
            holder.binding.titleTxt.text = group.name
            holder.binding.itemsTxt.text =
                DurationFormat.pluralize(group.videos.size, "video")
            if (group.videos.size > 0) {
                // The signature is the file's last-modified time, so Glide treats a changed file
                // as a new cache key; java.io.File returns 0 when the path is missing or empty.
                Glide.with(videoSelectActivity)
                    .load(group.videos[0].uri.toUri())
                    .centerCrop()
                    .transition(
                        DrawableTransitionOptions.withCrossFade()
                    ).useAnimationPool(true)
                    .placeholder(R.drawable.album_placeholder_images)
                    .signature(
                        ObjectKey(
                            File(group.videos[0].path)
                                .lastModified()
                                .toString()
                        )
                    )
                    .into(holder.binding.imageView1)
            } else {
                holder.binding.imageView1.setImageResource(R.drawable.album_placeholder_images)
            }
            // The listener is set on every bind, so a recycled row opens the group it currently
            // shows.
            holder.binding.overallRelativeParent.setOnClickListener { openGroup(group) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself.
            val binding = VideoFolderFragmentItemsBinding.inflate(
                layoutInflater, parent,
                false
            )
            return VideoViewHolder(binding)
        }
    }
}
