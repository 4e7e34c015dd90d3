/*
 * Wraps one inflated card layout and holds direct references to its image, title text and inner
 * constraint layout, so callers skip repeated view lookups. inflate builds the view tree and hands
 * it to bind, which resolves each required child by ID and either constructs the binding or
 * throws. Fields are final and set only through the private constructor, so a binding either holds
 * every view or is never created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.midatec.videoedit.R;

/** A view binding class for the layout file `R.layout.startup_activity_items` */
public final class StartupActivityItemsBinding {
  /**
   * The layout's root card; the same object is also stored in cardView, so both fields name one
   * view.
   */
  @NonNull private final CardView rootView;

  @NonNull public final ImageView imageView1;

  @NonNull public final ConstraintLayout overallRelativeParent;

  @NonNull public final CardView cardView;

  @NonNull public final AppCompatTextView titleTxt;

  private StartupActivityItemsBinding(@NonNull CardView rootView, @NonNull ImageView imageView1,
      @NonNull ConstraintLayout overallRelativeParent, @NonNull CardView cardView,
      @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.overallRelativeParent = overallRelativeParent;
    this.cardView = cardView;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StartupActivityItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it, while attachment is left
    // to the next step; when attachToParent is true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.startup_activity_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartupActivityItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so on a break id still names the first absent view,
    // which the lines after the block turn into the error message.
    missingId: {
      id = R.id.imageview1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.overall_relative_parent;
      ConstraintLayout overallRelativeParent = ViewBindings.findChildViewById(rootView, id);
      if (overallRelativeParent == null) {
        break missingId;
      }

      // No lookup is needed for the card because the root itself is cast; a root that is not a
      // CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.title_txt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new StartupActivityItemsBinding((CardView) rootView, imageView1, overallRelativeParent,
          cardView, titleTxt);
    }
    // Reached only by a break; the resource name lets the exception say which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
