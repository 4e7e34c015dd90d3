/*
 * Binds one folder entry layout: a thumbnail, a video icon, title and item count texts, and two
 * container layouts. inflate creates the entry view and passes it to bind, which resolves six
 * required children in a fixed order before building the binding. The first lookup to return null
 * ends the search and raises a NullPointerException naming that ID, so a returned binding always
 * has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.midatec.videoedit.R;
import com.zalsafen.cattools.ui.SquareImageView;

/** A view binding class for the layout file `R.layout.video_folder_fragment_items` */
public final class VideoFolderFragmentItemsBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RelativeLayout imageRelativeParent;

  @NonNull public final SquareImageView imageView1;

  @NonNull public final TextView itemsTxt;

  /**
   * Typed as a LinearLayout here, while StartupActivityItemsBinding maps the same ID name to a
   * ConstraintLayout; each binding's field type comes from its own layout.
   */
  @NonNull public final LinearLayout overallRelativeParent;

  @NonNull public final TextView titleTxt;

  @NonNull public final ImageView videoIcon;

  private VideoFolderFragmentItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageRelativeParent, @NonNull SquareImageView imageView1,
      @NonNull TextView itemsTxt, @NonNull LinearLayout overallRelativeParent,
      @NonNull TextView titleTxt, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.imageRelativeParent = imageRelativeParent;
    this.imageView1 = imageView1;
    this.itemsTxt = itemsTxt;
    this.overallRelativeParent = overallRelativeParent;
    this.titleTxt = titleTxt;
    this.videoIcon = videoIcon;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFolderFragmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding to it happens below when requested, and
    // then it must be non-null.
    View root = inflater.inflate(R.layout.video_folder_fragment_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFolderFragmentItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start here and follow the field order; id tracks the current one so the error
      // after the block can name it.
      id = R.id.image_relative_parent;
      RelativeLayout imageRelativeParent = ViewBindings.findChildViewById(rootView, id);
      if (imageRelativeParent == null) {
        break missingId;
      }

      id = R.id.imageview1;
      SquareImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.items_txt;
      TextView itemsTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemsTxt == null) {
        break missingId;
      }

      id = R.id.overall_relative_parent;
      LinearLayout overallRelativeParent = ViewBindings.findChildViewById(rootView, id);
      if (overallRelativeParent == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Final child; a layout with every view except video_icon still fails here, after five
      // successful lookups.
      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new VideoFolderFragmentItemsBinding((RelativeLayout) rootView, imageRelativeParent,
          imageView1, itemsTxt, overallRelativeParent, titleTxt, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
