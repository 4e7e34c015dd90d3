/*
 * Hosts the video picker for one tool. It reads the tool type from the launching intent,
 * defaulting to COMPRESS when the type is absent or of another type. It then places a
 * VideoSelectFragment under the tag "videoFolderFragment" and calls AppLaunchHelper for an
 * interstitial. Back presses go to the current fragment first, whose answer decides whether the
 * activity finishes.
 */
package com.bradalio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.midatec.videoedit.R;

import app.billing.AppLaunchHelper;
import app.billing.VideoProcessType;
import app.compress.BaseFragment;
import app.compress.VideoSelectFragment;
import app.databinding.VideoSelectActivityBinding;

import app.ui.BaseActivity;

import java.io.Serializable;

public final class VideoSelectActivity extends BaseActivity
{
    public VideoProcessType videoProcessType;
    public BaseFragment currentFragment;

    public final VideoProcessType getVideoProcessType()
    {
        return videoProcessType;
    }

    public final BaseFragment getCurrentFragment()
    {
        return currentFragment;
    }

    public final void setCurrentFragment(BaseFragment baseFragment)
    {
        currentFragment = baseFragment;
    }

    public final void setVideoProcessType(VideoProcessType videoProcessType)
    {
        this.videoProcessType = videoProcessType;
    }

    /**
     * The activity finishes only when the fragment's handleBack returns true; false keeps it open.
     */
    @Override
    public void handleBack()
    {
        if (getCurrentFragment().handleBack())
        {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        VideoProcessType processType;
        super.onCreate(savedInstanceState);

        VideoSelectActivityBinding binding = VideoSelectActivityBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolBar);
        setupActionBar(getSupportActionBar());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setTitle(getString(R.string.gallery));
        }

        Intent intent = getIntent();

        // From API 33 the typed overload is used. Older releases read the extra untyped, and the
        // instanceof check turns a missing or foreign value into null.
        if (Build.VERSION.SDK_INT >= 33)
        {
            processType = intent.getSerializableExtra("video_process_type", VideoProcessType.class);
        }
        else
        {
            Serializable extra = intent.getSerializableExtra("video_process_type");
            processType = extra instanceof VideoProcessType ? (VideoProcessType) extra : null;
        }

        // A launch without a usable extra, such as one missing "video_process_type", falls back to
        // COMPRESS, so videoProcessType is never null after this line.
        setVideoProcessType(processType == null ? VideoProcessType.COMPRESS : processType);

        // currentFragment must be set before replaceFragment and before any back press, since
        // handleBack reads it without a null check.
        setCurrentFragment(new VideoSelectFragment());

        // The fragment is placed under the tag "videoFolderFragment".
        replaceFragment(getCurrentFragment(), "videoFolderFragment");

        // Runs after the fragment is placed, as the last step of onCreate.
        AppLaunchHelper.INSTANCE.showInterstitialIfReady(this);
    }
}
