/*
 * Binds the selection screen layout, holding its toolbar and a frame container under a constraint
 * layout root. Either inflate overload ends in bind, which looks up both children and throws if
 * one is absent; the one-argument form passes no parent and never attaches.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.midatec.videoedit.R;

/** A view binding class for the layout file `R.layout.video_select_activity` */
public final class VideoSelectActivityBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FrameLayout frameContainer;

  @NonNull public final Toolbar toolBar;

  private VideoSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.toolBar = toolBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, its layout params apply without attaching; attaching with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.video_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frameContainer is checked before tool_bar, so when both are missing the error names
      // frameContainer.
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; other roots throw ClassCastException.
      return new VideoSelectActivityBinding((ConstraintLayout) rootView, frameContainer, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
