/*
 * Binds the reverse_video_fragment layout to a CheckBox and a SizeVideoPlayerView inside a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds
 * reverse_audio_mute and then videoPlayerView, and throws naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midatec.videoedit.R;
import com.midatec.videoplayer.SizeVideoPlayerView;

import androidx.viewbinding.ViewBindings;

public final class ReverseVideoFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox reverseAudioMute;

  @NonNull
  public final SizeVideoPlayerView videoPlayerView;

  private ReverseVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox reverseAudioMute, @NonNull SizeVideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.reverseAudioMute = reverseAudioMute;
    this.videoPlayerView = videoPlayerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReverseVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists here, so callers always choose the parent and whether
    // to attach. With attachToParent true, the parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.reverse_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReverseVideoFragmentBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.reverse_audio_mute;
      CheckBox reverseAudioMute = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (reverseAudioMute == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      // ExtractImagesFragmentBinding also uses the videoPlayerView id, for a NoControlPlayerView.
      // Here the view found under it must be a SizeVideoPlayerView, or the cast throws
      // ClassCastException.
      SizeVideoPlayerView videoPlayerView = (SizeVideoPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new ReverseVideoFragmentBinding((ConstraintLayout) rootView, reverseAudioMute,
          videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
