package com.bradalio.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseActivity
import app.billing.AppLaunchHelper
import app.billing.VideoCollector
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.midatec.videoedit.R
import app.databinding.ImageViewerActivityBinding
import app.databinding.ImageViewerItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.applyTheme
import ui.shareFiles
import java.io.File

/**
 * Full-screen pager over the collected image files; tapping an image shows or hides the toolbar.
 */
class ImageViewerActivity : BaseActivity() {

    /**
     * Filled once in onCreate from VideoCollector.collected or the saved state; the adapter and
     * the share action index into it by pager position.
     */
    private val allImages = ArrayList<File>()
    /**
     * Starts from the "position" extra, or the saved state, and then follows the page the pager
     * settles on, so sharing always targets the visible image.
     */
    private var currentPosition = 0

    private lateinit var binding: ImageViewerActivityBinding


    /**
     * Shares only the image on screen. The list is built on the IO dispatcher and handed to the
     * share sheet back on the main thread.
     */
    private fun shareImages() {
        if (allImages.isEmpty()) return
        lifecycleScope.launch(Dispatchers.Main) {
            val savedList = ArrayList<Uri>()
            withContext(Dispatchers.IO) {
                savedList.add(FileProvider.getUriForFile(this@ImageViewerActivity, packageName, allImages[currentPosition]))
            }
            this@ImageViewerActivity.shareFiles(files = savedList)
        }
    }

    private fun toggleToolbar() {
        // The pager tag stores toolbar state: 1 means shown, 2 means hidden. It is set to 1 in
        // onCreate before any tap can reach here.
        if (binding.pager.tag.toString().toInt() == 1) {
            binding.pager.tag = 2
            val set = AnimatorSet()
            val alpha = ObjectAnimator.ofFloat(binding.toolBar, View.ALPHA, 1f, 0f)
            // Slides the toolbar up by its own height while fading it, so it leaves the top edge
            // fully.
            val translationY = ObjectAnimator.ofFloat(binding.toolBar, View.TRANSLATION_Y, 0f, -binding.toolBar.height.toFloat())
            set.playTogether(alpha, translationY)
            set.duration = 300
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Set to GONE only after the animation ends, so the fade is visible before the
                    // view drops out of layout, and only if no tap has shown it again since.
                    if (binding.pager.tag.toString().toInt() == 2) binding.toolBar.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            set.start()
        } else {
            binding.pager.tag = 1
            // Made visible before animating in, because the hide path left it GONE and a GONE view
            // would not show the animation.
            binding.toolBar.visibility = View.VISIBLE
            val set = AnimatorSet()
            val alpha = ObjectAnimator.ofFloat(binding.toolBar, View.ALPHA, 0f, 1f)
            val translationY = ObjectAnimator.ofFloat(binding.toolBar, View.TRANSLATION_Y, -binding.toolBar.height.toFloat(), 0f)
            set.playTogether(alpha, translationY)
            set.duration = 300
            set.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        binding = ImageViewerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolBar)
        setupActionBar(supportActionBar)
        supportActionBar?.title = ""

        currentPosition = savedInstanceState?.getInt("position") ?: this.intent.getIntExtra("position", 0)
        // Copying the shared list and then clearing VideoCollector.collected means a later opening
        // cannot reuse an old selection; a recreated activity takes its list from the saved state.
        // A null list gives an empty pager.
        allImages.clear()
        for (f in VideoCollector.collected ?: savedInstanceState?.getStringArrayList("images")?.map(::File) ?: emptyList()) {
            allImages.add(f)
        }
        VideoCollector.collected = null

        // Starts in the shown state that toggleToolbar reads.
        binding.pager.tag = 1
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
            }
        })
        binding.pager.setAdapter(ImageAdapter())
        // Jumps without animation so the pager opens straight on the requested image rather than
        // scrolling from the first one.
        binding.pager.setCurrentItem(currentPosition, false)

        AppLaunchHelper.showInterstitialIfReady(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("images", ArrayList(allImages.map { it.path }))
        outState.putInt("position", currentPosition)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.image_viewer_activity_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            shareImages()
        } else {
            super.onOptionsItemSelected(item)
        }
        // Returns true for every item, including those passed to super.
        return true
    }

    private class ImageViewHolder(val binding: ImageViewerItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    private inner class ImageAdapter : RecyclerView.Adapter<ImageViewHolder>() {

        override fun getItemCount(): Int = allImages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding =
                    ImageViewerItemBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val file = allImages[position]
            val source = ImageSource.uri(file.absolutePath)
            // Rotates the image by its EXIF orientation so photos display upright.
            holder.binding.image.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF)
            holder.binding.image.setImage(source)

            // Every page shares one toolbar toggle, so a tap on any image flips the same state.
            holder.binding.image.setOnClickListener { toggleToolbar() }
        }
    }
}
