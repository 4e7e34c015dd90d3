/*
 * Binds the no_control_player_view layout to typed fields for its play button and video view.
 * inflate creates the layout and hands the root to bind, which looks up both children and fails if
 * either is absent, so every instance holds non-null views.
 */
package com.midatec.videoplayer.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.midatec.videoplayer.R;

public final class NoControlPlayerViewBinding {
    private final RelativeLayout rootView;
    public final ImageView playButton;
    public final VideoView videoView;

    private NoControlPlayerViewBinding(RelativeLayout rootView, ImageView playButton, VideoView videoView) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.videoView = videoView;
    }

    /**
     * id always holds the last id looked up, so the exception names the first missing child; the
     * root must be a RelativeLayout or the cast throws.
     */
    public static NoControlPlayerViewBinding bind(View view) {
        int id = R.id.playButton;
        ImageView playButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (playButton != null) {
            id = R.id.videoView;
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, id);
            if (videoView != null) {
                return new NoControlPlayerViewBinding((RelativeLayout) view, playButton, videoView);
            }
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent, the inflated root gets no layout params from a container.
     */
    public static NoControlPlayerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static NoControlPlayerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false keeps root as the layout's own view, which bind
        // needs; a true attachToParent with a null viewGroup throws.
        View root = layoutInflater.inflate(R.layout.no_control_player_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
