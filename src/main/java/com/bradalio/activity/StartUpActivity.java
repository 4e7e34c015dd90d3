/*
 * Builds the home screen: a three-column grid of tool tiles with a full-width gallery tile below,
 * an options menu, billing setup, a rating prompt and ad loading. A tile click goes through
 * StartUpAdapter.onItemClick, which stores a callback in pendingCallback and checks the storage
 * permissions this device needs. The callback runs at once if nothing is missing, or from
 * onRequestPermissionsResult when the first requested permission is granted. The callback then
 * reaches openItem, which starts the gallery or the video picker. When billing is ready, the
 * ad-free menu item's visibility is updated and a PurchaseDialog is installed; from then on,
 * handleBack shows that dialog instead of finishing.
 */
package com.bradalio.activity;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import app.ui.BaseActivity;
import common.Logger;
import common.StoreLinks;
import app.databinding.StartupActivityBinding;
import app.databinding.StartupActivityItemsBinding;
import dialog.PurchaseDialog;
import app.ui.AppDialogs;
import app.billing.AdLoader;
import app.billing.GridSpacingItemDecoration;
import app.billing.InAppBillingManager;
import app.billing.RatingPrefs;
import app.billing.StartUpItem;
import app.billing.VideoProcessType;

import com.midatec.videoedit.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class StartUpActivity extends BaseActivity
{
    private StartupActivityBinding binding;
    private StartUpAdapter adapter;
    private boolean initialized;
    /**
     * Holds StartUpItem tiles in grid order. The adapter keeps this same list object rather than a
     * copy.
     */
    private final ArrayList items = new ArrayList();
    /**
     * Stays null until onCreateOptionsMenu runs, which is why the billing callback checks it
     * before use.
     */
    private MenuItem adFreeMenuItem;
    private InAppBillingManager billingManager;
    /**
     * Stays null until the billing callback stores one. While it is null, handleBack finishes the
     * activity.
     */
    private PurchaseDialog purchaseDialog;
    /**
     * Holds the callback from the latest permission request. Each new request overwrites it, so
     * only the most recent click's action runs when permission is granted.
     */
    private Function0 pendingCallback;

    /**
     * Invokes callback at once when nothing is missing; otherwise it requests permissions and
     * defers the callback to onRequestPermissionsResult. AppDialogs chooses one of three schemes:
     * per-media read permissions, a single external read permission, or external read plus write.
     */
    private final void requestStoragePermission(boolean needAudio, Function0 callback)
    {
        // Stored before any branch, even on paths that invoke the callback immediately, so a later
        // permission result always finds the callback of the latest request.
        pendingCallback = callback;

        // When no check is needed at all, the callback runs without touching any permission.
        if (!AppDialogs.isPermissionCheckNeeded(this))
        {
            callback.invoke();
            return;
        }

        // Only permissions not yet granted (result not 0) go into this list, so the prompt asks only
        // for those.
        ArrayList missing = new ArrayList();

        if (AppDialogs.usesMediaPermissions(this))
        {
            if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED))
            {
                missing.add(Manifest.permission.READ_MEDIA_IMAGES);
            }

            if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED))
            {
                missing.add(Manifest.permission.READ_MEDIA_VIDEO);
            }

            // Audio access is asked for only when needAudio is true, which happens only for the
            // extract-audio tile.
            if (needAudio && !(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED))
            {
                missing.add(Manifest.permission.READ_MEDIA_AUDIO);
            }

            if (!missing.isEmpty())
            {
                // The request code must match the check in onRequestPermissionsResult. Example: if
                // images are granted but video and audio are missing (needAudio true), the array
                // is {READ_MEDIA_VIDEO, READ_MEDIA_AUDIO}.
                ActivityCompat.requestPermissions(this, (String[]) missing.toArray(new String[0]), 0x0B5D);
            }
            else
            {
                callback.invoke();
            }
        }
        else if (AppDialogs.usesScopedStorage(this))
        {
            // On this scheme only the read permission is required.
            if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED))
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0x0B5D);
            }
            else
            {
                callback.invoke();
            }
        }
        else
        {
            // On the oldest scheme both read and write are needed; if either is missing, both are
            // requested together.
            boolean missingRead = !(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

            boolean missingWrite = !(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

            if (!missingRead && !missingWrite)
            {
                callback.invoke();
            }
            else
            {
                // Write comes first in this array, so on this path grantResults[0] in the result
                // handler reports the write permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0x0B5D);
            }
        }
    }

    /**
     * The gallery tile starts ProcessActivity with an empty video path. Every other tile starts
     * VideoSelectActivity carrying its process type, with the screen transition growing out of the
     * tapped view.
     */
    private final void openItem(StartUpItem item, View view)
    {
        if (item.getProcessType() == VideoProcessType.YOUR_GALLERY)
        {
            Intent galleryIntent = new Intent(this, ProcessActivity.class);
            galleryIntent.putExtra("video_process_type", VideoProcessType.YOUR_GALLERY);
            galleryIntent.putExtra("video_path", "");
            startActivity(galleryIntent);
        }
        else
        {
            Intent selectIntent = new Intent(this, VideoSelectActivity.class);
            selectIntent.putExtra("video_process_type", item.getProcessType());

            // Coordinates are relative to the view, so the animation starts from the tile's own
            // full rectangle.
            ActivityOptions options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());

            ContextCompat.startActivity(this, selectIntent, options.toBundle());
        }
    }

    /**
     * Counts launches in RatingPrefs and shows a rating dialog when the stored count equals 8;
     * otherwise it adds one to the count. "Not now" resets the count to 1, so the dialog returns
     * on the eighth launch after that: 1 to 8 takes seven increments. Closing the dialog without
     * either button leaves the count at 8, so it shows on the next launch.
     */
    private final void showRatingPrompt()
    {
        // The ad status becomes true once the user opts to rate, here or from the menu, which
        // stops the prompt for good.
        if (!RatingPrefs.getAdStatus(this))
        {
            int count = RatingPrefs.getPrefValue(this);

            if (count != 8)
            {
                RatingPrefs.setPrefValue(this, count + 1);
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.review_our_app))
                        .setMessage(getString(R.string.rating_string));

                builder.setPositiveButton(getString(R.string.yes),
                        (dialog, which) -> {
                            StoreLinks.rateApp(this);
                            RatingPrefs.setAdStatus(this, true);
                        });

                builder.setNegativeButton(getString(R.string.not_now),
                        (dialog, which) -> RatingPrefs.setPrefValue(this, 1));

                builder.show();
            }
        }
    }

    /**
     * If no purchase counts yet, starts the billing purchase flow when a manager exists. Otherwise
     * it only tells the user the purchase is already made.
     */
    private final void onAdFreeSelected()
    {
        if (!AppDialogs.isPurchased(this))
        {
            InAppBillingManager mgr = billingManager;
            if (mgr != null)
            {
                mgr.launchPurchaseFlow();
            }
        }
        else
        {
            String title = getString(R.string.message);

            String msg = getString(R.string.you_have_already_purchased);

            AppDialogs.showMessage(this, title, msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = StartupActivityBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolBar);

        // Three spans per row. With nine type-1 tiles, three full rows are filled and the type-2
        // gallery tile takes a fourth row alone.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {

            @Override
            public int getSpanSize(int position)
            {
                // The adapter field is assigned further down in onCreate; the lookup reads it
                // through the static accessor each time the grid asks.
                int viewType = getStartUpAdapter(StartUpActivity.this).getItemViewType(position);
                if (viewType == 1)
                    return 1;
                else if (viewType == 2)
                    return layoutManager.getSpanCount();
                else
                    return -1;
            }
        });

        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(10));

        initialized = true;

        class BillingReadyCallback extends Lambda implements Function0
        {

            /**
             * Once billing is set up and the purchases are read, the ad-free item is hidden if a
             * purchase counts. A fresh PurchaseDialog is stored so the next back press shows it
             * rather than finishing.
             */
            public final void onBillingReady()
            {
                Logger.instance.log("Purchase flow finished");

                MenuItem menuItem = getAdFreeMenuItem(StartUpActivity.this);
                // Billing can report before onCreateOptionsMenu has run, so the item may still be
                // null. onCreateOptionsMenu applies the purchased check itself when it runs.
                if (menuItem != null)
                {
                    menuItem.setVisible(!AppDialogs.isPurchased(StartUpActivity.this));
                }

                setPurchaseDialog(StartUpActivity.this, new PurchaseDialog(StartUpActivity.this));
            }

            @Override
            public Object invoke()
            {
                onBillingReady();
                return Unit.INSTANCE;
            }

            BillingReadyCallback()
            {
                super(0);
            }
        }

        // The manager receives the callback above and is also what onAdFreeSelected uses to launch
        // purchases.
        billingManager = new InAppBillingManager(this, new BillingReadyCallback());

        // The last constructor argument is the view type: 1 for each tool tile, which fills one
        // column, and 2 for the gallery tile, which spans the row.
        items.add(
                new StartUpItem(
                        getString(R.string.compress),
                        R.drawable.icon_compress,
                        VideoProcessType.COMPRESS,
                        1));

        items.add(
                new StartUpItem(
                        getString(R.string.trim_cut),
                        R.drawable.icon_cut_video,
                        VideoProcessType.CUT,
                        1));

        items.add(
                new StartUpItem(
                        getString(R.string.crop),
                        R.drawable.icon_crop_video,
                        VideoProcessType.CROP,
                        1));

        items.add(
                new StartUpItem(
                        getString(R.string.rotate),
                        R.drawable.icon_rotate_video,
                        VideoProcessType.ROTATE,
                        1));

        items.add(
                new StartUpItem(
                        getString(R.string.split_audio),
                        R.drawable.icon_extract_mp3,
                        VideoProcessType.EXTRACT_AUDIO,
                        1));

        items.add(
                new StartUpItem(
                        getString(R.string.remove_audio),
                        R.drawable.icon_remove_audio,
                        VideoProcessType.EXTRACT_VIDEO,
                        1));

        items.add(
                new StartUpItem(
                        getString(R.string.speed_slow),
                        R.drawable.icon_video_speed,
                        VideoProcessType.SPEED_VIDEO,
                        1));

        items.add(
                new StartUpItem(
                        getString(R.string.reverse),
                        R.drawable.icon_reverse_video,
                        VideoProcessType.REVERSE_VIDEO,
                        1));

        items.add(
                new StartUpItem(
                        getString(R.string.extract_images),
                        R.drawable.icon_extract_images,
                        VideoProcessType.VIDEO_TO_IMAGE,
                        1));

        // The gallery tile is also the one case openItem routes to ProcessActivity instead of the
        // video picker.
        items.add(
                new StartUpItem(
                        getString(R.string.my_gallery),
                        R.drawable.icon_my_videos,
                        VideoProcessType.YOUR_GALLERY,
                        2));

        // The adapter receives the same list the activity filled.
        adapter = new StartUpAdapter(items);

        binding.recyclerView.setAdapter(adapter);

        // Runs once per onCreate, so each creation of this screen counts toward the rating prompt.
        showRatingPrompt();

        new AdLoader(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.startup_activity_menu, menu);

        adFreeMenuItem = menu.findItem(R.id.action_adfree);

        // The ad-free item is hidden when a purchase already counts or when the StoreLinks store
        // check returns false.
        if ((AppDialogs.isPurchased(this)) || (!StoreLinks.isGooglePlay()))
        {
            MenuItem item = adFreeMenuItem;
            if (item != null)
            {
                item.setVisible(false);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_about :
            {
                AppDialogs.openActivity(this, OurAppsActivity.class);
                break;
            }

            case R.id.action_adfree :
            {
                onAdFreeSelected();
                break;
            }

            case R.id.action_privacy_policy :
            {
                StoreLinks.openPrivacyPolicy(this);
                break;
            }

            case R.id.action_rate_us :
            {
                StoreLinks.rateApp(this);
                // Rating from the menu also sets the ad status, which stops the automatic rating
                // prompt.
                RatingPrefs.setAdStatus(this, true);
                break;
            }

            case R.id.action_share_us :
            {
                String shareMessage = getString(R.string.share_app_msg);

                StoreLinks.shareApp(this, shareMessage);
                break;
            }

            default :
            {
                super.onOptionsItemSelected(item);
                break;
            }
        }

        // True is returned for every item, including those passed to the superclass in the default
        // branch.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 0x0B5D)
        {
            // Only the first result decides. An empty array counts as a denial. On the media path
            // the first entry is the first missing permission; on the oldest path it is the write
            // permission.
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Logger.instance.log("Granted");

                Function0 callback = pendingCallback;
                if (callback != null)
                {
                    // The stored callback is not cleared after it runs, so it stays until the next
                    // request replaces it.
                    callback.invoke();
                }
            }
            else
            {
                Logger.instance.log("Denied");

                AppDialogs.showToast(this, R.string.without_this_permission_app_will_never_work);
            }
        }
    }

    // Shows the purchase dialog if one was created, otherwise finishes.
    @Override
    public void handleBack()
    {
        // Once billing has stored a dialog, every back press shows it and this method no longer
        // calls finish.
        Dialog dialog = purchaseDialog;
        Unit result = null;

        if (dialog != null)
        {
            dialog.show();
            result = Unit.INSTANCE;
        }

        if (result == null)
        {
            finish();
        }
    }

    /**
     * Supplies tiles from the activity's item list. Each item's view type drives the grid span
     * lookup, and each bound card routes clicks into the permission flow.
     */
    final class StartUpAdapter extends RecyclerView.Adapter
    {

        private ArrayList items;

        public void bindItem(StartUpViewHolder holder, final int position)
        {
            // The position indexes directly into the shared item list.
            final StartUpItem bean = (StartUpItem) items.get(position);

            holder.getBinding().titleTxt.setText(bean.getTitle());
            holder.getBinding().imageView1.setImageResource(bean.getImageResId());

            final StartUpActivity activity = StartUpActivity.this;

            // The listener is set on every bind, so a recycled holder always acts on the item it
            // currently shows.
            holder.getBinding().cardView.setOnClickListener(
                    (view)-> onItemClick(bean, activity, view));
        }

        /**
         * Only extract-audio asks for audio access (needAudio true). Both branches end in the same
         * openItemFor call once permission allows.
         */
        private static final void onItemClick(StartUpItem bean, StartUpActivity activity, final View v)
        {
            if (bean.getProcessType() == VideoProcessType.EXTRACT_AUDIO)
            {
                StartUpActivity.requestStoragePermissionFor(activity, true,
                        new AudioItemClickAction(activity, bean, v));
            }
            else
            {
                activity.requestStoragePermission(false,
                        new ItemClickAction(activity, bean, v));
            }
        }

        final class StartUpViewHolder extends RecyclerView.ViewHolder
        {

            private final StartupActivityItemsBinding binding;

            public final StartupActivityItemsBinding getBinding()
            {
                return binding;
            }

            public StartUpViewHolder(StartupActivityItemsBinding bind)
            {
                super(bind.getRoot());

                binding = bind;
            }
        }



        @Override
        public int getItemCount()
        {
            return items.size();
        }

        @Override
        public int getItemViewType(int position)
        {
            // Returns 1 or 2 for the items built in onCreate. The span lookup uses this value to
            // pick one column or the full row.
            return ((StartUpItem) items.get(position)).getViewType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            bindItem((StartUpViewHolder) viewHolder, position);
        }

        @Override
        public StartUpViewHolder onCreateViewHolder(
                ViewGroup parent,
                int viewType)
        {
            // The same item layout is inflated for both view types; only the span differs.
            return new StartUpViewHolder(StartupActivityItemsBinding.inflate(getLayoutInflater(), parent, false));
        }

        public StartUpAdapter(ArrayList startUpItems)
        {
            items = startUpItems;
        }
    }

    /**
     * Static accessors let the click handler, the span lookup, the click actions and the billing
     * callback reach private members.
     */
    public static final void requestStoragePermissionFor(StartUpActivity startUpActivity, boolean needAudio, Function0 callback)
    {
        startUpActivity.requestStoragePermission(needAudio, callback);
    }

    public static final MenuItem getAdFreeMenuItem(StartUpActivity startUpActivity)
    {
        return startUpActivity.adFreeMenuItem;
    }

    public static final StartUpAdapter getStartUpAdapter(StartUpActivity startUpActivity)
    {
        return startUpActivity.adapter;
    }

    public static final void openItemFor(StartUpActivity startUpActivity, StartUpItem startUpItem, View view)
    {
        startUpActivity.openItem(startUpItem, view);
    }

    /**
     * Called from the billing callback each time billing becomes ready, replacing any earlier
     * dialog.
     */
    public static final void setPurchaseDialog(StartUpActivity startUpActivity, PurchaseDialog purchaseDialog)
    {
        startUpActivity.purchaseDialog = purchaseDialog;
    }
}
