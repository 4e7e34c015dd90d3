/*
 * Lists the files of a directory given in the fragment's arguments and shows them as a four-column
 * thumbnail grid, opening a full-screen viewer on tap. onCreateView starts a coroutine on the main
 * thread that reads and sorts the directory on the IO dispatcher into allImages, and only then
 * sets the subtitle count and attaches ImageAdapter. The adapter reads allImages directly, and
 * openImageViewer hands the same list to VideoCollector before starting ImageViewerActivity with
 * just the tapped index.
 */
package app.compress

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.GridSpacingItemDecoration
import app.billing.VideoCollector
import app.databinding.VideoChildFragmentBinding
import app.databinding.VideoChildFragmentItemsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.midatec.videoedit.R
import com.bradalio.activity.ImageViewerActivity
import com.bradalio.activity.ProcessActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ImagesFragment : BaseFragment() {

    private lateinit var binding: VideoChildFragmentBinding
    /**
     * Written only inside the IO block and read on the main thread after it returns, so the
     * adapter and viewer see the finished, sorted list.
     */
    private val allImages = ArrayList<File>()
    private lateinit var processActivity: ProcessActivity

    /**
     * Pressing back replaces this screen with a new OutputFilesFragment through the host activity
     * instead of popping a back stack.
     */
    override fun handleBack(): Boolean {
        processActivity.currentFragment = OutputFilesFragment()
        processActivity.replaceFragment(processActivity.currentFragment, "OutputFilesFragments")
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        processActivity = requireActivity() as ProcessActivity
        processActivity.supportActionBar?.title = "Images"
        processActivity.supportActionBar?.subtitle = ""
        binding = VideoChildFragmentBinding.inflate(layoutInflater, container, false)
        // lifecycleScope cancels this load if the fragment is destroyed before the directory
        // listing finishes.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2))
            // Show loader
            binding.loadingBar.visibility = View.VISIBLE
            withContext(Dispatchers.IO) {
                // requireArguments throws if the fragment was created without an arguments bundle.
                val path = requireArguments().getString("image_list_path") ?: ""
                val dir = File(path)
                // If listFiles returns null, nothing is added and the grid shows 0 item(s).
                dir.listFiles()?.let {
                    // File compares by path string, so the order is lexicographic rather than
                    // numeric: img10.jpg sorts before img2.jpg.
                    java.util.Arrays.sort(it)
                    allImages.addAll(it)
                }
            }
            processActivity.supportActionBar?.subtitle = "${allImages.size} item(s)"
            // Hide loader
            binding.loadingBar.visibility = View.GONE
            // Attaching the adapter only after loading means getItemCount never reports a partly
            // filled list.
            binding.recyclerView.adapter = ImageAdapter()
        }
        return binding.root
    }

    private fun openImageViewer(position: Int) {
        // The extra carries only an index, so it is meaningful only against the sorted list
        // collected here.
        VideoCollector.collect(allImages)
        val intent = Intent(processActivity, ImageViewerActivity::class.java)
        intent.putExtra("position", position)
        processActivity.startActivity(intent)
    }

    // ---------------------------
    // Image Adapter
    // ---------------------------

    private inner class ImageAdapter :
        RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        override fun getItemCount() = allImages.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ImageViewHolder {
            val binding = VideoChildFragmentItemsBinding.inflate(layoutInflater, parent, false)
            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            bindImage(holder, position)
        }

        inner class ImageViewHolder(
            val binding: VideoChildFragmentItemsBinding,
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                // Nothing in bindImage shows these views, so hiding them once per holder keeps
                // them hidden when holders are reused.
                binding.bottomLayout.visibility = View.GONE
                binding.multiSelectImg.visibility = View.GONE
            }
        }

        private fun bindImage(holder: ImageViewHolder, position: Int) {
            val file = allImages[position]
            // Glide.with(this fragment) ties the request to the fragment's lifecycle; the
            // placeholder shows until the file decodes.
            Glide.with(this@ImagesFragment)
                .load(file.absolutePath)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .useAnimationPool(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.album_placeholder_images)
                .into(holder.binding.imageView1)
            // The listener captures the bind-time position, which stays valid because allImages
            // does not change after the adapter is set.
            holder.binding.parentLayout.setOnClickListener {
                openImageViewer(position)
            }
        }
    }
}
