/*
 * Binds one grid item layout, giving direct access to its thumbnail, two text labels, a selection
 * image and two inner layouts. inflate builds the item view and passes it to bind, which looks up
 * six required children in a fixed order and stops at the first missing one. On success all seven
 * fields, root included, are set once through the private constructor; on failure a
 * NullPointerException names the absent view's resource, so no partly filled binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.midatec.videoedit.R;
import com.zalsafen.cattools.ui.SquareImageView;
import com.bradalio.views.SquareRelativeLayout;

/** A view binding class for the layout file `R.layout.video_child_fragment_items` */
public final class VideoChildFragmentItemsBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RelativeLayout bottomLayout;

  @NonNull public final TextView imageDimen;

  @NonNull public final TextView imageSize;

  @NonNull public final SquareImageView imageView1;

  @NonNull public final ImageView multiSelectImg;

  @NonNull public final SquareRelativeLayout parentLayout;

  private VideoChildFragmentItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView imageDimen,
      @NonNull TextView imageSize, @NonNull SquareImageView imageView1,
      @NonNull ImageView multiSelectImg, @NonNull SquareRelativeLayout parentLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imageDimen = imageDimen;
    this.imageSize = imageSize;
    this.imageView1 = imageView1;
    this.multiSelectImg = multiSelectImg;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChildFragmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent yields its layout params; attaching happens only on request,
    // and then the parent must not be null.
    View root = inflater.inflate(R.layout.video_child_fragment_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChildFragmentItemsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID that failed; if
    // image_dimen and image_size are both absent, image_dimen is reported because it is checked
    // first.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.image_dimen;
      TextView imageDimen = ViewBindings.findChildViewById(rootView, id);
      if (imageDimen == null) {
        break missingId;
      }

      id = R.id.image_size;
      TextView imageSize = ViewBindings.findChildViewById(rootView, id);
      if (imageSize == null) {
        break missingId;
      }

      id = R.id.imageview1;
      SquareImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.multi_select_img;
      ImageView multiSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectImg == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      // Last check: only when this lookup succeeds does control reach the constructor below.
      SquareRelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the cast throws ClassCastException otherwise.
      return new VideoChildFragmentItemsBinding((RelativeLayout) rootView, bottomLayout, imageDimen,
          imageSize, imageView1, multiSelectImg, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
