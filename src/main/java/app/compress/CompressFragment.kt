/*
 * Lets the user pick a compression percentage for the current video and passes that choice on to
 * the processing screen. A background coroutine reads the video's bitrate and duration and builds
 * one row per percentage, each with an estimated output size. The adapter is attached only after
 * that, so the list is already filled when the adapter first reads it. Tapping a row updates the
 * selection flags and selectedValue, which startProcessing then sends to ProgressFragment.
 */
package app.compress

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.GridUtils
import app.databinding.CompressFragmentBinding
import app.databinding.CompressItemsBinding
import com.midatec.videoedit.R
import com.bradalio.activity.ProcessActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompressFragment : BaseFragment2() {
    /**
     * One list row: value is the compression percentage, size holds the estimated size text, and
     * selected is changed in place by selectItem.
     */
    data class CompressItem(val value: Int, val title: String, val size: String, var selected: Boolean)

    private lateinit var binding: CompressFragmentBinding
    private lateinit var processActivity: ProcessActivity
    private val compressItems = ArrayList<CompressItem>()
    /**
     * Starts at 50, so the 50% row is checked on load and is the value sent for processing if the
     * user never taps a row.
     */
    private var selectedValue = 50
    private lateinit var adapter: CompressAdapter

    private inner class CompressAdapter : RecyclerView.Adapter<CompressAdapter.CompressViewHolder>() {
        inner class CompressViewHolder(val binding: CompressItemsBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int {
            return compressItems.size
        }

        override fun onBindViewHolder(holder: CompressViewHolder, position: Int) {
            val compressItem = compressItems[position]
            holder.binding.percentText.text = compressItem.title
            holder.binding.sizeText.text = compressItem.size
            val checkIcon = if (compressItem.selected)R.drawable.ic_checkbox else R.drawable.ic_check_box_outline_blank
            holder.binding.selectCheck.setImageResource(checkIcon)
            holder.binding.container.setOnClickListener { selectItem(position) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompressViewHolder {
            return CompressViewHolder(CompressItemsBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        processActivity = requireActivity() as ProcessActivity
        super.onCreateView(inflater, container, savedInstanceState)
        processActivity.supportActionBar?.title = getString(R.string.compress)
        binding = CompressFragmentBinding.inflate(layoutInflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.videoPlayerView.setVideo(Uri.parse(processActivity.videoPathUri), false)
        // The load runs asynchronously, and the list stays empty until it finishes and attaches
        // the adapter.
        loadCompressItems(processActivity.videoPathUri)
        return binding.root
    }

    /**
     * The estimate is the scaled bitrate times the duration in seconds, since duration is in
     * milliseconds. Multiplying the Int by the Long duration gives a Long product. Example:
     * bitrate 2,000,000, duration 10,000 ms and 50% give targetBitrate 1,000,000 and 1,000,000 ×
     * 10,000 / 1000 = 10,000,000 bits, which are then converted and rounded to two decimals.
     */
    private fun formatSizeText(bitrate: Int, duration: Long, percent: Int): String {
        val targetBitrate = (bitrate * (percent / 100.0f)).toInt()
        val sizeMb = GridUtils.bitsToMegabytes(processActivity, (targetBitrate * duration / 1000).toDouble())
        return "${GridUtils.roundToDecimals(processActivity, sizeMb, 2)}MB"
    }

    /**
     * Clearing every flag first keeps a single row selected, and notifyDataSetChanged rebinds all
     * rows so the old checkmark goes away.
     */
    private fun selectItem(position: Int) {
        compressItems.forEach { it.selected = false }
        val compressItem = compressItems[position]
        compressItem.selected = true
        selectedValue = compressItem.value
        adapter.notifyDataSetChanged()
    }

    private fun loadCompressItems(videoPath: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                MediaMetadataRetriever().apply {
                    setDataSource(processActivity, Uri.parse(videoPath))
                    // A missing bitrate or duration falls back to 10, which makes the size
                    // estimates near zero instead of absent.
                    val bitrate = extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt() ?: 10
                    val duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 10L
                    var counter = 0
                    // Builds 13 rows, from 80% down to 20% in steps of 5.
                    for (i in 80 downTo 20 step 5) {
                        // Every multiple of 25 gets the next quality label
                        val qualityLabel = if (i % 25 == 0) {
                            // In this range the multiples of 25 are 75, 50 and 25, so they get HD,
                            // Medium and Normal in that order.
                            counter++
                            when (counter) {
                                1 -> "(HD)"
                                2 -> "(Medium)"
                                3 -> "(Normal)"
                                else -> ""
                            }
                        } else {
                            ""
                        }
                        compressItems.add(CompressItem(i, "$i% compress $qualityLabel", "${formatSizeText(bitrate, duration, i)}\napprox", i == selectedValue))
                    }
                    release()
                }
            }
            // This runs on the main thread after withContext returns, so every row exists before
            // the adapter reads compressItems.
            adapter = CompressAdapter()
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Replaces this screen with ProgressFragment and passes the chosen percentage as
     * compress_selected_value, together with both path forms and the player's duration.
     */
    override fun startProcessing() {
        processActivity.currentFragment = ProgressFragment().apply {
            arguments = Bundle().apply {
                putString("video_path", processActivity.videoPath)
                putString("video_path_uri", processActivity.videoPathUri)
                putInt("compress_selected_value", selectedValue)
                putLong("video_duration_value", binding.videoPlayerView.duration)
            }
        }
        processActivity.replaceFragment(processActivity.currentFragment, "processingFragment")
    }
}
