/*
 * Hosts one video tool screen chosen by the intent extras. onCreate reads the process type, the
 * video path and its URI, substitutes defaults for missing values, then puts the matching fragment
 * in place and keeps it as the current fragment. Fragments reach the shared path, URI and type
 * through the public fields or getters. Back presses go to the current fragment first, and the
 * gallery screen also triggers an interstitial if one is ready.
 */
package com.bradalio.activity;

import android.os.Build;
import android.os.Bundle;

import app.databinding.ProcessActivityBinding;

import app.compress.BaseFragment;
import app.compress.CompressFragment;
import app.compress.CropFragment;
import app.compress.ExtractImagesFragment;
import app.compress.OutputFilesFragment;
import app.compress.ProgressFragment;
import app.compress.ReverseAudioFragment;
import app.compress.RotateFragment;
import app.compress.SpeedFragment;
import app.compress.TrimFragment;

import app.billing.AppLaunchHelper;
import app.billing.VideoProcessType;

import app.ui.BaseActivity;

import java.io.Serializable;

public final class ProcessActivity extends BaseActivity {

  private ProcessActivityBinding binding;

  public VideoProcessType videoProcessType;

  public String videoPath;

  public String videoPathUri;

  public BaseFragment currentFragment;

  public final void setVideoProcessType(VideoProcessType videoProcessType) {
    this.videoProcessType = videoProcessType;
  }

  @Override
  public void handleBack() {
    // The fragment returns true when it has nothing left to undo; the activity then finishes,
    // otherwise the fragment has consumed the back press.
    if (getCurrentFragment().handleBack())
      finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ProcessActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setSupportActionBar(binding.toolBar);
    setupActionBar(getSupportActionBar());
    // From API 33 the typed overload is used; older releases only have the untyped, deprecated
    // getter.
    Serializable processTypeExtra = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? getIntent().getSerializableExtra("video_process_type", VideoProcessType.class) : getIntent().getSerializableExtra("video_process_type"));
    // A missing extra or one of another type becomes null here and then falls back to COMPRESS
    // below.
    videoProcessType = processTypeExtra instanceof VideoProcessType ? (VideoProcessType) processTypeExtra : null;

    if (videoProcessType == null) 
      videoProcessType = VideoProcessType.COMPRESS;
    
    videoPath = getIntent().getStringExtra("video_path");
    
    // Missing extras become empty strings, so right after onCreate the getters return "" instead
    // of null for a launch without a path.
    if (videoPath == null)
      videoPath = "";

    videoPathUri = getIntent().getStringExtra("video_path_uri");
    
    if (videoPathUri == null)
      videoPathUri = "";

    // Each process type maps to one fragment class and one tag; the tags are passed as written,
    // with their mixed casing.
    switch (videoProcessType) {
      case COMPRESS: {
        currentFragment = new CompressFragment();
        replaceFragment(currentFragment, "compressFragment");
        break;
      }
      case CUT: {
        currentFragment = new TrimFragment();
        replaceFragment(currentFragment, "CutVideoFragment");
        break;
      }
      case CROP: {
        currentFragment = new CropFragment();
        replaceFragment(currentFragment, "CropVideoFragment");
        break;
      }
      case ROTATE: {
        currentFragment = new RotateFragment();
        replaceFragment(currentFragment, "RotateVideoFragment");
        break;
      }
      case SPEED_VIDEO: {
        currentFragment = new SpeedFragment();
        replaceFragment(currentFragment, "SpeedVideoFragment");
        break;
      }
      case REVERSE_VIDEO: {
        currentFragment = new ReverseAudioFragment();
        replaceFragment(currentFragment, "ReverseVideoFragment");
        break;
      }
      case VIDEO_TO_IMAGE: {
        currentFragment = new ExtractImagesFragment();
        replaceFragment(currentFragment, "ExtractImagesFragment");
        break;
      }
      case YOUR_GALLERY: {
        currentFragment = new OutputFilesFragment();
        replaceFragment(currentFragment, "outputFilesFragments");
        break;
      }
      // Both extract types share ProgressFragment; the boolean tells it which track to extract,
      // for example true for EXTRACT_VIDEO and false for EXTRACT_AUDIO.
      case EXTRACT_AUDIO:
      case EXTRACT_VIDEO: {
        // Only this branch hands the path to its fragment through arguments as well as through the
        // activity field.
        Bundle extras = new Bundle();
        extras.putString("video_path", videoPath);
        extras.putBoolean("extract_video", videoProcessType == VideoProcessType.EXTRACT_VIDEO);
        currentFragment = new ProgressFragment();
        currentFragment.setArguments(extras);
        // Last case in the switch, so control leaves it here without a break.
        replaceFragment(currentFragment, "ProcessingFragment");
      }
    }

    // The interstitial is tried only when opening the gallery of output files, after its fragment
    // has been placed.
    if (videoProcessType == VideoProcessType.YOUR_GALLERY)
      AppLaunchHelper.INSTANCE.showInterstitialIfReady(this);

  }

  public final BaseFragment getCurrentFragment() {
    return currentFragment;
  }

  public final String getVideoPath() {
    return videoPath;
  }

  public final String getVideoPathUri() {
    return videoPathUri;
  }

  public final VideoProcessType getVideoProcessType() {
    return videoProcessType;
  }

  public final void setCurrentFragment(BaseFragment currentFragment) {
    this.currentFragment = currentFragment;
  }

  public final void setVideoPath(String videoPath) {
    this.videoPath = videoPath;
  }

  public final void setVideoPathUri(String videoPathUri) {
    this.videoPathUri = videoPathUri;
  }
}
