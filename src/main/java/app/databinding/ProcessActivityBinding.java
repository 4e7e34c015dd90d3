/*
 * Binds the process_activity layout: a ConstraintLayout root with a frame container and a toolbar.
 * bind finds frameContainer first and tool_bar second. If the first is missing, the second is
 * never searched and the error names frameContainer.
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

import com.midatec.videoedit.R;

import androidx.viewbinding.ViewBindings;

public final class ProcessActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Toolbar toolBar;

  private ProcessActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static ProcessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build the root's layout params.
    // The false flag keeps addView from being reached with that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.process_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessActivityBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ProcessActivityBinding((ConstraintLayout) rootView, frameContainer, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
