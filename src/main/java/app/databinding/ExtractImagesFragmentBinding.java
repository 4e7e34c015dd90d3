/*
 * Binds the extract_images_fragment layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up ten child views by id and passes them, with the root, to the
 * private constructor. Callers then read the public fields or getRoot, and nothing is looked up
 * again afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midatec.videoedit.R;
import com.midatec.videoplayer.NoControlPlayerView;
import com.bradalio.rangebar.RangeSeekBar;

import androidx.viewbinding.ViewBindings;

public final class ExtractImagesFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final RadioButton oneInEverySecond;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final TextView rangeTitle;

  @NonNull
  public final TextView selectedTime;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final RadioButton twoPerSecond;

  @NonNull
  public final NoControlPlayerView videoPlayerView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null and
   * fixed for the life of the binding.
   */
  private ExtractImagesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTime, @NonNull RadioButton oneInEverySecond,
      @NonNull RadioGroup radioGroup, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull TextView rangeTitle, @NonNull TextView selectedTime, @NonNull Space space,
      @NonNull TextView totalTime, @NonNull RadioButton twoPerSecond,
      @NonNull NoControlPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.oneInEverySecond = oneInEverySecond;
    this.radioGroup = radioGroup;
    this.rangeSeekBar = rangeSeekBar;
    this.rangeTitle = rangeTitle;
    this.selectedTime = selectedTime;
    this.space = space;
    this.totalTime = totalTime;
    this.twoPerSecond = twoPerSecond;
    this.videoPlayerView = videoPlayerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractImagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and parent is passed only so the inflater can
    // build layout params for the root. Attaching happens by hand below, so attachToParent true
    // requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.extract_images_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractImagesFragmentBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block so that its id can be reported.
    int id;
    // Lookups run in field order, and id always holds the id of the latest attempt, so the first
    // absent view is the one reported. For example, if radio_group is missing, id is
    // R.id.radio_group when control leaves the block, and the later views are never searched.
    missingId: {
      id = R.id.currentTime;
      TextView currentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.one_in_every_second;
      RadioButton oneInEverySecond = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (oneInEverySecond == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.rangeTitle;
      TextView rangeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rangeTitle == null) {
        break missingId;
      }

      id = R.id.selectedTime;
      TextView selectedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedTime == null) {
        break missingId;
      }

      // The id space1 backs the field space, so an error for this view names space1, not space.
      id = R.id.space1;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.two_per_second;
      RadioButton twoPerSecond = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (twoPerSecond == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      NoControlPlayerView videoPlayerView = (NoControlPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The root cast means a layout whose top element is not a ConstraintLayout fails here with
      // ClassCastException, even when every child was found.
      return new ExtractImagesFragmentBinding((ConstraintLayout) rootView, currentTime,
          oneInEverySecond, radioGroup, rangeSeekBar, rangeTitle, selectedTime, space, totalTime,
          twoPerSecond, videoPlayerView);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
