/*
 * Binds the folder list layout, a progress bar and a list under a constraint layout root, so
 * callers reach both without their own lookups. inflate builds the tree and hands it to bind,
 * which resolves the two children in order and throws if either is absent.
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

/** A view binding class for the layout file `R.layout.video_folder_fragment` */
public final class VideoFolderFragmentBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ProgressBar loadingBar;

  @NonNull public final RecyclerView recyclerView;

  private VideoFolderFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static VideoFolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets inflation pick up its layout params without attaching; the caller's
    // flag decides attachment, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_folder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFolderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that view's ID, skipping the
    // constructor call.
    missingId: {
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

      // Only a ConstraintLayout root passes this cast; any other root throws ClassCastException.
      return new VideoFolderFragmentBinding((ConstraintLayout) rootView, loadingBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
