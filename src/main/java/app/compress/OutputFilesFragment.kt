/*
 * Lists the app's output media, lets the user select items, and shares or deletes the selection.
 * onCreateView starts refreshList, which clears allFiles and rebuilds it on the IO dispatcher by
 * scanning a DCIM folder and a Music folder. It then updates the grid and the action bar on the
 * main thread. A long click turns on selection mode, and later clicks toggle items in
 * selectedFiles. Delete takes one of two paths: a confirm dialog followed by
 * StorageUtils.refreshMedia for each selected path, or MediaStore URIs built by loadFiles and
 * passed to processActivity.launchDeleteRequest. allFiles, selectedFiles and selectionMode are
 * shared by the adapter, the menu actions and these coroutines.
 */
package app.compress

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OutputFilesFragmentBinding
import app.databinding.VideoChildFragmentItemsBinding
import app.ui.AppDialogs
import app.ui.LoadingDialog
import app.billing.FolderInfo
import app.billing.GridSpacingItemDecoration
import app.billing.GridUtils
import app.billing.MediaFile
import app.storage.StorageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.midatec.videoedit.R
import com.bradalio.activity.ProcessActivity
import com.bradalio.activity.VideoPlayerActivity
import common.DurationFormat
import common.FileUtils
import common.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Expects to be hosted by ProcessActivity, because onCreateView casts the activity to that type
 * and later calls its fragment, action bar and delete-request methods.
 */
class OutputFilesFragment : BaseFragment() {

    /**
     * Becomes true on the first long click and false again only in clearSelection. While true,
     * clicks toggle selection instead of opening the item, and every bound row shows a check icon.
     */
    private var selectionMode = false

    /**
     * Backs the adapter directly, so an adapter position is an index into this list. refreshList
     * replaces its contents on each call.
     */
    private val allFiles = ArrayList<MediaFile>()
    /**
     * Holds the same MediaFile objects that are in allFiles, and each one also has selected set to
     * true. Share and delete both act on this list.
     */
    private val selectedFiles = ArrayList<MediaFile>()
    /**
     * Stays null until updateList first sees a non-empty list. After that the same adapter is kept
     * and only notified of changes.
     */
    private var adapter: FileAdapter? = null
    private lateinit var binding: OutputFilesFragmentBinding
    /**
     * Assigned at the start of onCreateView. The cast throws if the host is a different activity.
     */
    private lateinit var processActivity: ProcessActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the share and delete menu would not be inflated, and
        // onOptionsItemSelected would never run.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before the path label and refreshList, because both read storage paths
        // through it.
        processActivity = requireActivity() as ProcessActivity
        super.onCreateView(inflater, container, savedInstanceState)
        binding = OutputFilesFragmentBinding.inflate(layoutInflater)
        // The span count comes from GridUtils.resolveLayoutType. The spacing decoration is then
        // given the fixed value 2.
        binding.recyclerViewOutput.layoutManager =
            GridLayoutManager(context, GridUtils.resolveLayoutType(processActivity))
        binding.recyclerViewOutput.addItemDecoration(GridSpacingItemDecoration(2))
        // The label names only the DCIM folder, although scanOutputFolders also reads a Music
        // folder.
        binding.pathText.text =
            getString(R.string.location) + " : " + StorageUtils.getStoragePath(processActivity) + "/DCIM/VideoEditor"
        // binding is already inflated at this point, so the launched coroutine can change its
        // views once the scan ends.
        refreshList()
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.output_files_fragment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.shareBut -> {
                confirmShare()
            }

            R.id.delete_but -> {
                confirmDelete()
            }
        }
        // Both menu branches still fall through to super, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun confirmDelete() {
        // With an empty selection only a toast is shown. Otherwise the choice of delete path
        // depends on AppDialogs.isPermissionGranted.
        if (selectedFiles.isNotEmpty()) {
            if (AppDialogs.isPermissionGranted(processActivity)) {
                AppDialogs.showConfirmDialog(
                    processActivity,
                    getString(R.string.confirmation),
                    String.format(
                        getString(R.string.do_you_want_to_delete_d_items),
                        selectedFiles.size
                    ),
                    getString(R.string.yes)
                ) {
                    deleteFiles()
                }
            } else {
                // No in-app confirm dialog is shown on this path. The selection is resolved to
                // content URIs and handed to the activity's delete request.
                requestSystemDelete()
            }
        } else {
            AppDialogs.showToast(processActivity, getString(R.string.you_haven_t_select_any_image))
        }
    }

    private fun confirmShare() {
        if (selectedFiles.size > 0) {
            AppDialogs.showConfirmDialog(
                processActivity,
                getString(R.string.confirmation),
                String.format(
                    getString(R.string.do_you_want_to_share_d_items),
                    selectedFiles.size
                ),
                getString(R.string.yes)
            ) {
                val uris = ArrayList<Uri>()
                // The FileProvider authority used here is the package name, so it must match the
                // provider declared with that authority. A folder is shared as the files it holds.
                selectedFiles.forEach {
                    // listFiles returns null for an unreadable folder, and orEmpty turns that into
                    // no URIs. Only direct children are listed.
                    val files = if (FileUtils.isDirectory(it.path)) File(it.path).listFiles().orEmpty() else arrayOf(File(it.path))
                    files.forEach { file ->
                        uris.add(
                            FileProvider.getUriForFile(
                                processActivity,
                                processActivity.packageName,
                                file
                            )
                        )
                    }
                }
                // The selection is cleared right after the share is handed off, whether or not the
                // user finishes sharing.
                AppDialogs.shareUris(processActivity, uris = uris)
                clearSelection()
            }
        } else {
            AppDialogs.showToast(processActivity, getString(R.string.you_haven_t_select_any_image))
        }
    }

    private fun refreshList() {
        // The grid and the empty text are both hidden while loading, so neither the old list nor a
        // false empty state shows during the scan.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.noImageText.visibility = View.GONE
            binding.recyclerViewOutput.visibility = View.GONE
            binding.loadingBar.visibility = View.VISIBLE
            // Clearing and scanning both run off the main thread. The views are updated only after
            // withContext returns to Main.
            withContext(Dispatchers.IO) {
                allFiles.clear()
                scanOutputFolders()
            }
            binding.loadingBar.visibility = View.GONE
            updateList()
            updateTitle()
        }
    }

    /**
     * Chooses between the grid and the empty-state text. For example, 0 files shows the text, and
     * 4 files shows the grid, creating the adapter on first use.
     */
    private fun updateList() {
        if (allFiles.size > 0) {
            binding.noImageText.visibility = View.GONE
            binding.recyclerViewOutput.visibility = View.VISIBLE
            if (adapter == null) {
                adapter = FileAdapter()
                binding.recyclerViewOutput.adapter = adapter
            } else {
                adapter?.notifyDataSetChanged()
            }
        } else {
            binding.noImageText.visibility = View.VISIBLE
            binding.recyclerViewOutput.visibility = View.GONE
        }
    }

    /**
     * With 3 selected, the title uses the no_of_items_selected format with 3 and the subtitle is
     * blanked. With none selected, the subtitle reads, for example, "12 item(s)".
     */
    private fun updateTitle() {
        if (selectedFiles.isNotEmpty()) {
            processActivity.supportActionBar?.title =
                String.format(getString(R.string.no_of_items_selected), selectedFiles.size)
            processActivity.supportActionBar?.subtitle = ""
        } else {
            processActivity.supportActionBar?.title = getString(R.string.my_gallery)
            processActivity.supportActionBar?.subtitle = "${allFiles.count()} item(s)"
        }
    }

    /**
     * Both folders are scanned into the same allFiles list, DCIM first and Music second. The sort
     * afterwards mixes them with the newest lastModified first.
     */
    private fun scanOutputFolders() {
        var externalPath = StorageUtils.getStoragePath(processActivity) + "/DCIM/VideoEditor"
        scanDirectory(externalPath)

        externalPath = StorageUtils.getStoragePath(processActivity) + "/Music/VideoEditor"
        scanDirectory(externalPath)

        // Sorting is skipped for zero or one entry, since the order cannot change.
        if (allFiles.size > 1) {
            allFiles.sortByDescending { it.lastModified }
        }
    }

    /**
     * Builds content URIs for the current selection so the system can delete them. A selected directory is
     * replaced by its direct children, and a selected file is used as is. Each entry is matched to
     * a MediaStore row by absolute path. Entries with no matching row keep whatever uriString they
     * already had. Any exception is printed, and the entries gathered up to that point are still
     * returned.
     */
    private suspend fun loadFiles(): ArrayList<MediaFile> {
        return withContext(Dispatchers.IO) {
            val selectedPathFiles = ArrayList<MediaFile>()
            try {
                val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                val projection = arrayOf(
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.RELATIVE_PATH,
                    MediaStore.Files.FileColumns.MEDIA_TYPE
                )
                // The trailing % in each argument makes LIKE a prefix match. Rows in subfolders,
                // such as DCIM/VideoEditor/ve_x/, are included, which lets children of a selected
                // folder be matched.
                val selection = "${MediaStore.Files.FileColumns.RELATIVE_PATH} LIKE ?"

                val selectionArgs = arrayOf("DCIM/VideoEditor%")
                val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} desc"

                // Each selected folder is expanded into fresh MediaFile objects carrying only a
                // path. Selected files are added as the same objects, so their uriString is set on
                // the shared instance.
                selectedFiles.forEach {
                    if (FileUtils.isDirectory(it.path)) {
                        val file = File(it.path)
                        file.listFiles()?.forEach {
                            val mediaFile = MediaFile()
                            mediaFile.path = it.absolutePath
                            selectedPathFiles.add(mediaFile)
                        }
                    } else {
                        selectedPathFiles.add(it)
                    }
                }

                processActivity.contentResolver.query(
                    collection,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val nameColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    val relativePathCol =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH)
                    val mediaTypeColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val name = cursor.getString(nameColumn)
                        val mediaType = cursor.getInt(mediaTypeColumn)

                        // Any media type other than video gets an Images collection URI for this
                        // query.
                        val mediaUri = if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                            ContentUris.withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                            )
                        } else {
                            ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                            )
                        }

                        // RELATIVE_PATH ends with a slash, so the pieces join directly. With root
                        // R, relative path "DCIM/VideoEditor/" and name "ve1.mp4", this gives
                        // R/DCIM/VideoEditor/ve1.mp4, which is then compared with each entry's
                        // absolute path.
                        val absoluteFilePath =
                            StorageUtils.getStoragePath(processActivity) + "/" + cursor.getString(
                                relativePathCol
                            ) + name
                        // Only the first entry with an equal path is updated. Rows that match no
                        // entry are ignored.
                        val mediaFile = selectedPathFiles.firstOrNull {
                            it.path == absoluteFilePath
                        }
                        mediaFile?.uriString = mediaUri.toString()
                    }
                }

                // The second query reuses the same projection and selection with the Music prefix.
                // Every row it returns is given an Audio collection URI.
                val selectionArgs2 = arrayOf("Music/VideoEditor%")
                processActivity.contentResolver.query(
                    collection,
                    projection,
                    selection,
                    selectionArgs2,
                    sortOrder
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val nameColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    val relativePathCol =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val audioUri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
                        )
                        val absoluteFilePath =
                            StorageUtils.getStoragePath(processActivity) + "/" + cursor.getString(
                                relativePathCol
                            ) + cursor.getString(nameColumn)
                        val mediaFile = selectedPathFiles.firstOrNull {
                            it.path == absoluteFilePath
                        }
                        mediaFile?.uriString = audioUri.toString()
                    }
                }
                // Adds a fixed 500 ms wait on the IO dispatcher after both queries, before the
                // list is returned.
                delay(500)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            selectedPathFiles
        }
    }

    /**
     * Runs in the view lifecycle scope, so the work is cancelled if the view is destroyed while
     * the URIs are being resolved.
     */
    private fun requestSystemDelete() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The loading dialog stays up only while loadFiles runs on IO, and it is dismissed
            // before the system request starts.
            val dialog = LoadingDialog(processActivity)
            dialog.setTitleText(getString(R.string.please_wait))
            dialog.setMessageText(getString(R.string.preparing))
            dialog.show()
            val files = loadFiles()
            dialog.dismissIfAlive()
            val uris = ArrayList<Uri>()
            files.forEach {
                Logger.instance.log("Name: ${it.path}")
                Logger.instance.log("uriString: ${it.uriString}")
                val uri = it.uriString.toUri()
                // Entries that loadFiles could not match keep an empty uriString and are left out,
                // so the request may cover fewer items than were selected.
                if (it.uriString.isNotEmpty()) uris.add(uri)
            }
            // The selection is cleared and the list reloaded only when the system's delete screen
            // reports RESULT_OK; otherwise the selection stays so the user can retry.
            processActivity.launchDeleteRequest(uris) {
                if (it.resultCode == Activity.RESULT_OK) {
                    clearSelection()
                    refreshList()
                }
            }
        }
    }

    /**
     * Used when AppDialogs.isPermissionGranted is true. Each selected path is passed to
     * StorageUtils.refreshMedia with true on the IO dispatcher.
     */
    private fun deleteFiles() {
        lifecycleScope.launch(Dispatchers.Main) {
            val dialog = LoadingDialog(processActivity)
            dialog.setTitleText(getString(R.string.please_wait))
            dialog.setMessageText(getString(R.string.preparing))
            dialog.show()
            withContext(Dispatchers.IO) {
                selectedFiles.forEachIndexed { index, it ->
                    launch(Dispatchers.Main) {
                        dialog.setMessageText("Deleting ${index + 1} of ${selectedFiles.size}")
                    }
                    StorageUtils.refreshMedia(processActivity, it.path, true)
                }
            }
            // The selection is cleared and the list rescanned only in the dismiss callback, after
            // the loop has finished.
            dialog.dismissDelayed {
                clearSelection()
                refreshList()
            }
        }
    }

    /**
     * position is the index captured when the row was bound. bind is the row's own binding, so the
     * check icon can be changed without rebinding.
     */
    fun onItemClick(bind: VideoChildFragmentItemsBinding, position: Int) {
        val mediaFile = allFiles[position]
        if (selectionMode) {
            if (mediaFile.selected) {
                mediaFile.selected = false
                bind.multiSelectImg.setImageResource(R.drawable.non_selected_check)
                selectedFiles.remove(mediaFile)
                updateTitle()
            } else {
                mediaFile.selected = true
                bind.multiSelectImg.setImageResource(R.drawable.selected_check)
                selectedFiles.add(mediaFile)
                updateTitle()
            }
        } else {
            // The type codes are set in scanDirectory: 1 is an mp4 file, 2 is a folder and 3 is an
            // mp3 or aac file. Video and audio both open VideoPlayerActivity with the path.
            if (mediaFile.type == 1 || mediaFile.type == 3) {
                val intent = Intent(processActivity, VideoPlayerActivity::class.java)
                intent.putExtra(
                    "video_path",
                    mediaFile.path
                )
                startActivity(intent)
            } else if (mediaFile.type == 2) {
                // A folder opens ImagesFragment in this activity, with the folder path passed
                // under "image_list_path".
                val imagesFragment = ImagesFragment()
                val bundle = Bundle()
                bundle.putString(
                    "image_list_path",
                    mediaFile.path
                )
                imagesFragment.arguments = bundle
                processActivity.currentFragment = imagesFragment
                processActivity.replaceFragment(
                    processActivity.currentFragment,
                    "ImageChildFragment"
                )
            }
        }
    }

    /**
     * Only the first long click has an effect. It selects that item and rebinds every row so the
     * check icons appear, and later long clicks are ignored until the selection is cleared.
     */
    fun onItemLongClick(position: Int) {
        if (!selectionMode) {
            selectionMode = true
            val mediaFile = allFiles[position]
            mediaFile.selected = true
            selectedFiles.add(mediaFile)
            updateList()
            updateTitle()
        }
    }

    /**
     * While selecting, back only leaves selection mode and returns false, instead of passing the
     * event to super.
     */
    override fun handleBack(): Boolean {
        if (selectionMode) {
            clearSelection()
            return false
        }
        return super.handleBack()
    }

    /**
     * Every item in allFiles is unselected and removed from selectedFiles. The grid is then
     * rebound, which hides the check icons, and the title shows the item count again.
     */
    private fun clearSelection() {
        selectionMode = false
        allFiles.forEach {
            it.selected = false
            selectedFiles.remove(it)
        }
        updateList()
        updateTitle()
    }

    /**
     * Only names starting with "ve" are kept. Folders are added only when they are non-empty, and
     * their cover is the first entry from listFiles, whose order File does not guarantee. Files
     * ending in mp4 become type 1 and files ending in mp3 or aac become type 3, and any other file
     * is skipped. An exception is printed, and the items added before it remain.
     */
    private fun scanDirectory(externalPath: String) {
        try {
            val directory = File(externalPath)
            val files = directory.listFiles()
            files?.forEach { file ->
                val fileName = file.name
                if (fileName.startsWith("ve")) {
                    val mediaFile = MediaFile()
                    mediaFile.path = file.absolutePath
                    mediaFile.name = fileName
                    mediaFile.lastModified = file.lastModified()
                    if (file.isDirectory) {
                        mediaFile.type = 2
                        val list = file.listFiles()
                        if (list != null && list.isNotEmpty()) {
                            val folderInfo = FolderInfo()
                            folderInfo.count = list.size
                            folderInfo.coverPath = list[0].absolutePath
                            mediaFile.folder = folderInfo
                            allFiles.add(mediaFile)
                        }
                    } else {
                        if (fileName.endsWith("mp4")) {
                            mediaFile.type = 1
                            mediaFile.duration =
                                AppDialogs.getDuration(processActivity, file.absolutePath)
                            mediaFile.size = file.length()
                            allFiles.add(mediaFile)
                        } else if (fileName.endsWith("mp3") || fileName.endsWith("aac")) {
                            mediaFile.type = 3
                            mediaFile.duration =
                                AppDialogs.getDuration(processActivity, file.absolutePath)
                            mediaFile.size = file.length()
                            allFiles.add(mediaFile)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An inner class, so it reads allFiles, selectionMode and the click handlers of the fragment
     * directly.
     */
    private inner class FileAdapter : RecyclerView.Adapter<FileAdapter.FileViewHolder>() {
        inner class FileViewHolder(val binding: VideoChildFragmentItemsBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
            val bind = VideoChildFragmentItemsBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            return FileViewHolder(bind)
        }

        override fun getItemCount(): Int {
            return allFiles.size
        }

        override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
            bindItem(holder, position)
        }

        /**
         * durationText and title are computed on the first bind and cached on the MediaFile, so
         * recycled rows do not format them again.
         */
        private fun bindItem(holder: FileViewHolder, position: Int) {
            val file = allFiles[position]
            holder.binding.multiSelectImg.visibility = View.GONE
            when (file.type) {
                1 -> {
                    if (file.durationText.isEmpty()) {
                        file.durationText = DurationFormat.formatDuration(file.duration)
                    }
                    holder.binding.imageDimen.text = file.durationText

                    if (file.title.isEmpty()) {
                        file.title = AppDialogs.buildTitle(processActivity, file.dateModified)
                    }
                    holder.binding.imageSize.text = file.title

                    // The signature uses the file's last-modified time, so Glide loads the
                    // thumbnail again after the file changes rather than reusing a cached image.
                    Glide.with(processActivity)
                        .load(file.path)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .useAnimationPool(true)
                        .placeholder(R.drawable.album_placeholder_images)
                        .signature(ObjectKey(File(file.path).lastModified().toString()))
                        .into(holder.binding.imageView1)
                }

                2 -> {
                    // A folder shows its child count, taken from the FolderInfo filled in during
                    // the scan, and uses its first child as the thumbnail.
                    holder.binding.imageDimen.text = "Folder"
                    holder.binding.imageSize.text = "${file.folder.count} items"
                    Glide.with(processActivity)
                        .load(file.folder.coverPath)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .useAnimationPool(true)
                        .placeholder(R.drawable.album_placeholder_images)
                        .signature(ObjectKey(File(file.folder.coverPath).lastModified().toString()))
                        .into(holder.binding.imageView1)
                }

                3 -> {
                    // Audio rows use a fixed drawable and never load a thumbnail through Glide.
                    holder.binding.imageView1.setImageResource(R.drawable.placeholder_audio)

                    if (file.durationText.isEmpty()) {
                        file.durationText = DurationFormat.formatDuration(file.duration)
                    }
                    holder.binding.imageDimen.text = file.durationText

                    if (file.title.isEmpty()) {
                        file.title = AppDialogs.buildTitle(processActivity, file.dateModified)
                    }
                    holder.binding.imageSize.text = file.title
                }
            }
            // The icon is set again from file.selected on every bind, so a recycled view cannot
            // keep the check state of another item.
            if (selectionMode) {
                holder.binding.multiSelectImg.visibility = View.VISIBLE
                holder.binding.multiSelectImg.setImageResource(
                    if (file.selected) R.drawable.selected_check else R.drawable.non_selected_check
                )
            } else {
                holder.binding.multiSelectImg.visibility = View.GONE
            }

            // The listeners capture the position at bind time. This holds because allFiles changes
            // only before a notifyDataSetChanged, which rebinds every row.
            holder.binding.root.setOnClickListener {
                onItemClick(holder.binding, position)
            }
            holder.binding.root.setOnLongClickListener {
                onItemLongClick(position)
                true
            }
        }
    }

}
