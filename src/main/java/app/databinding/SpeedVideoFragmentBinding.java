/*
 * Binds the speed_video_fragment layout, under a ConstraintLayout root, to a speed seek bar with
 * minus and plus images, a speed value text, three further text views and a SizeVideoPlayerView.
 * inflate builds the tree and passes it to bind. bind looks up eight children in a fixed order and
 * builds the binding only if every one is found. The first missing child ends the lookups with a
 * NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midatec.videoedit.R;
import com.midatec.videoplayer.SizeVideoPlayerView;

import androidx.viewbinding.ViewBindings;

public final class SpeedVideoFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playbackSpeedMinus;

  @NonNull
  public final ImageView playbackSpeedPlus;

  /**
   * This field is typed as AppCompatSeekBar, so the view under playback_speed_seek must be that
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatSeekBar playbackSpeedSeek;

  @NonNull
  public final TextView playbackSpeedValue;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final SizeVideoPlayerView videoPlayerView;

  /**
   * Parameter order must match the argument order in bind's return. Several neighbouring
   * parameters share a type, so swapping two TextView arguments would still compile but bind the
   * wrong views.
   */
  private SpeedVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playbackSpeedMinus, @NonNull ImageView playbackSpeedPlus,
      @NonNull AppCompatSeekBar playbackSpeedSeek, @NonNull TextView playbackSpeedValue,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull SizeVideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.playbackSpeedMinus = playbackSpeedMinus;
    this.playbackSpeedPlus = playbackSpeedPlus;
    this.playbackSpeedSeek = playbackSpeedSeek;
    this.playbackSpeedValue = playbackSpeedValue;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.videoPlayerView = videoPlayerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind's input as the inflated root
    // itself. Had the inflater attached it, inflate would have returned the parent instead.
    View root = inflater.inflate(R.layout.speed_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedVideoFragmentBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.playback_speed_minus;
      ImageView playbackSpeedMinus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedMinus == null) {
        break missingId;
      }

      id = R.id.playback_speed_plus;
      ImageView playbackSpeedPlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedPlus == null) {
        break missingId;
      }

      id = R.id.playback_speed_seek;
      AppCompatSeekBar playbackSpeedSeek = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedSeek == null) {
        break missingId;
      }

      id = R.id.playback_speed_value;
      TextView playbackSpeedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedValue == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Searched last, so its absence is reported only when all seven earlier views were found.
      id = R.id.videoPlayerView;
      SizeVideoPlayerView videoPlayerView = (SizeVideoPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // All eight children are non-null here, because any null result left the block before
      // reaching this return.
      return new SpeedVideoFragmentBinding((ConstraintLayout) rootView, playbackSpeedMinus,
          playbackSpeedPlus, playbackSpeedSeek, playbackSpeedValue, textView12, textView13, textView14,
          videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
