/*
 * Binds the rotate_video_fragment layout, under a ConstraintLayout root, to a button container,
 * four LinearLayout options, a preview image and a SizeVideoPlayerView. inflate inflates the
 * layout and delegates to bind. bind looks up the seven children by id in a fixed order and
 * constructs the binding only when each one is found. The fields are set once in the private
 * constructor and read directly by callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midatec.videoedit.R;
import com.midatec.videoplayer.SizeVideoPlayerView;

import androidx.viewbinding.ViewBindings;

public final class RotateVideoFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The degree views are found by searching from the root, not from this container, so their
   * lookup does not depend on where they sit in the tree.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout degree180;

  @NonNull
  public final LinearLayout degree270;

  @NonNull
  public final LinearLayout degree90;

  @NonNull
  public final LinearLayout degreeMirror;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final SizeVideoPlayerView videoPlayerView;

  private RotateVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout degree180,
      @NonNull LinearLayout degree270, @NonNull LinearLayout degree90,
      @NonNull LinearLayout degreeMirror, @NonNull ImageView previewImage,
      @NonNull SizeVideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.degree180 = degree180;
    this.degree270 = degree270;
    this.degree90 = degree90;
    this.degreeMirror = degreeMirror;
    this.previewImage = previewImage;
    this.videoPlayerView = videoPlayerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotateVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching, if requested, happens on the
    // next line.
    View root = inflater.inflate(R.layout.rotate_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotateVideoFragmentBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Degree views are searched in the order 180, 270, 90, mirror, so when several are absent
      // the error names the first of them in that order. For example, with degree_270 and
      // degree_90 both missing, it names degree_270.
      id = R.id.degree_180;
      LinearLayout degree180 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (degree180 == null) {
        break missingId;
      }

      id = R.id.degree_270;
      LinearLayout degree270 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (degree270 == null) {
        break missingId;
      }

      id = R.id.degree_90;
      LinearLayout degree90 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (degree90 == null) {
        break missingId;
      }

      id = R.id.degree_mirror;
      LinearLayout degreeMirror = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (degreeMirror == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      SizeVideoPlayerView videoPlayerView = (SizeVideoPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new RotateVideoFragmentBinding((ConstraintLayout) rootView, buttonContainer, degree180,
          degree270, degree90, degreeMirror, previewImage, videoPlayerView);
    }
    // Reached only through a break, by which time id holds the failed lookup's id. getResourceName
    // expands it to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
