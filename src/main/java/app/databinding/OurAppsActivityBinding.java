/*
 * Binds the our_apps_activity layout, rooted in a LinearLayout, to its two text views and its
 * toolbar. Both inflate overloads end in bind. bind searches for adfree_version, more_apps_text
 * and tool_bar in that order, stops at the first one absent, and reports its resource name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.midatec.videoedit.R;

import androidx.viewbinding.ViewBindings;

public final class OurAppsActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adfreeVersion;

  @NonNull
  public final TextView moreAppsText;

  @NonNull
  public final Toolbar toolBar;

  /**
   * This constructor is private, so every instance comes from bind with all three views found. The
   * fields are final and never queried again.
   */
  private OurAppsActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView adfreeVersion,
      @NonNull TextView moreAppsText, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.adfreeVersion = adfreeVersion;
    this.moreAppsText = moreAppsText;
    this.toolBar = toolBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OurAppsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurAppsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.our_apps_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurAppsActivityBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.adfree_version;
      TextView adfreeVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adfreeVersion == null) {
        break missingId;
      }

      id = R.id.more_apps_text;
      TextView moreAppsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreAppsText == null) {
        break missingId;
      }

      // The tool_bar id is shared with the other activity bindings' toolbars. The lookup searches
      // only within rootView's tree, so the match is this layout's own toolbar.
      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new OurAppsActivityBinding((LinearLayout) rootView, adfreeVersion, moreAppsText,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
