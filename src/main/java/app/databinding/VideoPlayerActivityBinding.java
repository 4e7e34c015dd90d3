/*
 * Binds the player screen layout, exposing the player view and two buttons under a constraint
 * layout root. The one-argument inflate passes no parent and never attaches, for callers that
 * place the root themselves; the three-argument form builds the tree and passes it to bind. bind
 * resolves the three children in order and throws, naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.midatec.videoedit.R;
import com.midatec.videoplayer.VideoPlayerView;

/** A view binding class for the layout file `R.layout.video_player_activity` */
public final class VideoPlayerActivityBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button brightnessIcon;

  @NonNull public final VideoPlayerView videoPlayer;

  @NonNull public final Button volumeIcon;

  private VideoPlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button brightnessIcon, @NonNull VideoPlayerView videoPlayer,
      @NonNull Button volumeIcon) {
    this.rootView = rootView;
    this.brightnessIcon = brightnessIcon;
    this.videoPlayer = videoPlayer;
    this.volumeIcon = volumeIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachment waits for the flag and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID name is spelled differently from the field name; the lookup must use the ID exactly
      // as the layout declares it, or bind throws here.
      id = R.id.brigthnessIcon;
      Button brightnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.volumeIcon;
      Button volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new VideoPlayerActivityBinding((ConstraintLayout) rootView, brightnessIcon, videoPlayer,
          volumeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
