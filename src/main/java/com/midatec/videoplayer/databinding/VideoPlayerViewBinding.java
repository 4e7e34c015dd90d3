/*
 * Binds the video_player_view layout, which holds a video player, audio title and icon, back and
 * lock icons, skip buttons, a seek bar and current and total time labels. inflate creates the tree
 * and passes its root to bind, which resolves thirteen children in a fixed order and only builds a
 * binding when each is present. The root and mediaControls are ConstraintLayouts here, while the
 * other bindings use RelativeLayout; a layout variant with a different root type fails the cast in
 * bind.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsafen.cattools.ui.SquareImageView;
import com.midatec.videoplayer.R;

public final class VideoPlayerViewBinding {
    /**
     * A SquareImageView, which measures with the width spec for both sides, so the icon's height
     * follows its width.
     */
    public final SquareImageView audioIcon;
    public final TextView audioName;
    /**
     * Fields use camelCase even where the resource id uses underscores, as in back_icon,
     * bottom_controls and lock_icon.
     */
    public final ImageView backIcon;
    public final ImageView backwardButton;
    public final RelativeLayout bottomControls;
    public final RelativeLayout controlsContainer;
    public final TextView currentTime;
    public final ImageView forwardButton;
    public final TextView fullTime;
    public final ImageView lockIcon;
    /**
     * Typed as ConstraintLayout, unlike the RelativeLayout mediaControls of the smaller player
     * binding; code shared between the two bindings cannot treat this field as the same type.
     */
    public final ConstraintLayout mediaControls;
    public final ImageView playButton;
    public final VideoView player;
    public final SeekBar playerSeekBar;
    /**
     * Private and returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private VideoPlayerViewBinding(ConstraintLayout rootView, SquareImageView audioIcon, TextView audioName, ImageView backIcon, ImageView backwardButton, RelativeLayout bottomControls, RelativeLayout controlsContainer, TextView currentTime, ImageView forwardButton, TextView fullTime, ImageView lockIcon, ConstraintLayout mediaControls, ImageView playButton, VideoView player, SeekBar playerSeekBar) {
        this.rootView = rootView;
        this.audioIcon = audioIcon;
        this.audioName = audioName;
        this.backIcon = backIcon;
        this.backwardButton = backwardButton;
        this.bottomControls = bottomControls;
        this.controlsContainer = controlsContainer;
        this.currentTime = currentTime;
        this.forwardButton = forwardButton;
        this.fullTime = fullTime;
        this.lockIcon = lockIcon;
        this.mediaControls = mediaControls;
        this.playButton = playButton;
        this.player = player;
        this.playerSeekBar = playerSeekBar;
    }

    /**
     * Each lookup updates id before searching, so when the chain breaks, id names the first
     * missing child. Order: audioIcon, audioName, back_icon, backwardButton, bottom_controls,
     * controlsContainer, currentTime, forwardButton, fullTime, lock_icon, mediaControls,
     * playButton, player, playerSeekBar. Example: a layout with every view but fullTime stops at
     * the ninth check and reports R.id.fullTime; views later in the list are never searched.
     */
    public static VideoPlayerViewBinding bind(View view) {
        int id = R.id.audioIcon;
        SquareImageView audioIcon = (SquareImageView) ViewBindings.findChildViewById(view, id);
        if (audioIcon != null) {
            id = R.id.audioName;
            TextView audioName = (TextView) ViewBindings.findChildViewById(view, id);
            if (audioName != null) {
                id = R.id.back_icon;
                ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (backIcon != null) {
                    id = R.id.backwardButton;
                    ImageView backwardButton = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (backwardButton != null) {
                        id = R.id.bottom_controls;
                        RelativeLayout bottomControls = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (bottomControls != null) {
                            id = R.id.controlsContainer;
                            RelativeLayout controlsContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (controlsContainer != null) {
                                id = R.id.currentTime;
                                TextView currentTime = (TextView) ViewBindings.findChildViewById(view, id);
                                if (currentTime != null) {
                                    id = R.id.forwardButton;
                                    ImageView forwardButton = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (forwardButton != null) {
                                        id = R.id.fullTime;
                                        TextView fullTime = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (fullTime != null) {
                                            id = R.id.lock_icon;
                                            ImageView lockIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (lockIcon != null) {
                                                id = R.id.mediaControls;
                                                // A view with this id that is not a ConstraintLayout
                                                // makes this cast throw instead of reaching the
                                                // missing-view exception.
                                                ConstraintLayout mediaControls = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (mediaControls != null) {
                                                    id = R.id.playButton;
                                                    ImageView playButton = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (playButton != null) {
                                                        id = R.id.player;
                                                        VideoView player = (VideoView) ViewBindings.findChildViewById(view, id);
                                                        if (player != null) {
                                                            id = R.id.playerSeekBar;
                                                            SeekBar playerSeekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
                                                            if (playerSeekBar != null) {
                                                                // Reached only after all thirteen null checks pass,
                                                                // so every public field of the result is non-null.
                                                                return new VideoPlayerViewBinding((ConstraintLayout) view, audioIcon, audioName, backIcon, backwardButton, bottomControls, controlsContainer, currentTime, forwardButton, fullTime, lockIcon, mediaControls, playButton, player, playerSeekBar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the id that failed, built with getResourceName,
        // so it can be read without looking up numbers.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent the root is inflated without container layout params and left unattached;
     * callers add getRoot themselves.
     */
    public static VideoPlayerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static VideoPlayerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind requires; the
        // parent still supplies layout params.
        View root = layoutInflater.inflate(R.layout.video_player_view, viewGroup, false);
        // Adding the view by hand keeps the return value the binding rather than the parent; a
        // true flag with a null viewGroup throws a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
