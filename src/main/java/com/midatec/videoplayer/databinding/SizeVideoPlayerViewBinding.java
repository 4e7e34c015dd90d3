/*
 * Binds the size_video_player_view layout: a video view plus a control strip with play button,
 * seek bar and current-time label. inflate builds the view tree and passes its root to bind, which
 * resolves all six children in a fixed order; a binding exists only when every one is found.
 * Fields are final, so the binding is a fixed snapshot of one inflated tree.
 */
package com.midatec.videoplayer.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.midatec.videoplayer.R;

public final class SizeVideoPlayerViewBinding {
    public final RelativeLayout controlsContainer;
    public final TextView currentTime;
    public final RelativeLayout mediaControls;
    public final ImageView playButton;
    public final SeekBar playerSeekBar;
    /**
     * Kept private and exposed through getRoot as the RelativeLayout the cast in bind produced.
     */
    private final RelativeLayout rootView;
    public final VideoView videoView;

    private SizeVideoPlayerViewBinding(RelativeLayout rootView, RelativeLayout controlsContainer, TextView currentTime, RelativeLayout mediaControls, ImageView playButton, SeekBar playerSeekBar, VideoView videoView) {
        this.rootView = rootView;
        this.controlsContainer = controlsContainer;
        this.currentTime = currentTime;
        this.mediaControls = mediaControls;
        this.playButton = playButton;
        this.playerSeekBar = playerSeekBar;
        this.videoView = videoView;
    }

    /**
     * Lookups run controlsContainer, currentTime, mediaControls, playButton, playerSeekBar,
     * videoView; each nested check stops at the first miss. Example: a layout lacking the seek bar
     * leaves id at R.id.playerSeekBar, and the exception names that id.
     */
    public static SizeVideoPlayerViewBinding bind(View view) {
        int id = R.id.controlsContainer;
        RelativeLayout controlsContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (controlsContainer != null) {
            id = R.id.currentTime;
            TextView currentTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (currentTime != null) {
                id = R.id.mediaControls;
                RelativeLayout mediaControls = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (mediaControls != null) {
                    id = R.id.playButton;
                    ImageView playButton = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (playButton != null) {
                        id = R.id.playerSeekBar;
                        SeekBar playerSeekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
                        if (playerSeekBar != null) {
                            id = R.id.videoView;
                            VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, id);
                            if (videoView != null) {
                                // Reached only when all six lookups succeeded; the root cast
                                // throws ClassCastException if the layout's top view is not a
                                // RelativeLayout.
                                return new SizeVideoPlayerViewBinding((RelativeLayout) view, controlsContainer, currentTime, mediaControls, playButton, playerSeekBar, videoView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Delegates with no parent and no attaching, so the caller must add getRoot to a container
     * itself.
     */
    public static SizeVideoPlayerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static SizeVideoPlayerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done separately below so that
        // root stays the inflated view rather than the parent.
        View root = layoutInflater.inflate(R.layout.size_video_player_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
