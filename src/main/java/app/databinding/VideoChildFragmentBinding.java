/*
 * Binds a fragment layout holding a progress bar and a list, resolving both children once so
 * callers reach them through final fields. inflate creates the view tree and delegates to bind,
 * which checks the children in order and throws for the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.midatec.videoedit.R;

/** A view binding class for the layout file `R.layout.video_child_fragment` */
public final class VideoChildFragmentBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ProgressBar loadingBar;

  @NonNull public final RecyclerView recyclerView;

  private VideoChildFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching is left to the next step;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.video_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChildFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the error names the loading_bar
      // ID.
      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new VideoChildFragmentBinding((ConstraintLayout) rootView, loadingBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
