/*
 * Binds the output_files_fragment layout to a loading bar, a no-image text, a path row, the output
 * RecyclerView and a container field. bind looks up the four children by id in order and stops at
 * the first absent one. The container is not looked up at all; it is taken from the root. inflate
 * builds the layout and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midatec.videoedit.R;

import androidx.viewbinding.ViewBindings;

public final class OutputFilesFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so container and getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView noImageText;

  @NonNull
  public final LinearLayout pathContainer;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final RecyclerView recyclerViewOutput;

  private OutputFilesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar loadingBar,
      @NonNull TextView noImageText, @NonNull LinearLayout pathContainer,
      @NonNull TextView pathText, @NonNull RecyclerView recyclerViewOutput) {
    this.rootView = rootView;
    this.container = container;
    this.loadingBar = loadingBar;
    this.noImageText = noImageText;
    this.pathContainer = pathContainer;
    this.pathText = pathText;
    this.recyclerViewOutput = recyclerViewOutput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutputFilesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutputFilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.output_files_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutputFilesFragmentBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block so that its id can be reported.
    int id;
    missingId: {
      // The root itself serves as container, so no lookup or null check applies. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is first assigned here, after the container step. That step has no break, so id is
      // always set before any path can reach the code after the block.
      id = R.id.loading_bar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.no_image_text;
      TextView noImageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noImageText == null) {
        break missingId;
      }

      id = R.id.pathContainer;
      LinearLayout pathContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pathContainer == null) {
        break missingId;
      }

      id = R.id.path_text;
      TextView pathText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pathText == null) {
        break missingId;
      }

      id = R.id.recyclerViewOutput;
      RecyclerView recyclerViewOutput = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOutput == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as container.
      return new OutputFilesFragmentBinding((ConstraintLayout) rootView, container, loadingBar,
          noImageText, pathContainer, pathText, recyclerViewOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
