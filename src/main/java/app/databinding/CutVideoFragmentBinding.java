/*
 * Binds the cut_video_fragment layout to a ConstraintLayout root and the views under it: a
 * NoControlPlayerView, a RangeSeekBar, current, selected and total time texts, two custom time
 * rows with backward and forward images, and a radio group holding fast and slow buttons. inflate
 * builds the tree and hands it to bind. bind finds twenty children by id in one fixed order and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.midatec.videoedit.R;
import com.midatec.videoplayer.NoControlPlayerView;
import com.bradalio.rangebar.RangeSeekBar;

public final class CutVideoFragmentBinding {
    /**
     * Root of the View.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Current time text.
     */
    @NonNull
    public final TextView currentTime;

    /**
     * Custom current time text.
     */
    @NonNull
    public final TextView customCurrentTime;

    /**
     * Backward image for the custom current time.
     */
    @NonNull
    public final ImageView customCurrentTimeBackward;

    /**
     * Forward image for the custom current time.
     */
    @NonNull
    public final ImageView customCurrentTimeForward;

    /**
     * Custom end time text.
     */
    @NonNull
    public final TextView customEndTime;

    /**
     * Backward image for the custom end time.
     */
    @NonNull
    public final ImageView customEndTimeBackward;

    /**
     * Forward image for the custom end time.
     */
    @NonNull
    public final ImageView customEndTimeForward;

    /**
     * Radio group for encode choice.
     */
    @NonNull
    public final RadioGroup encodeRadioGroup;

    /**
     * Encode type text.
     */
    @NonNull
    public final TextView encodeTypeText;

    /**
     * Container for custom time left side.
     */
    @NonNull
    public final RelativeLayout leftCustomTimeContainer;

    /**
     * Radio button group container.
     */
    @NonNull
    public final ConstraintLayout radioButtonContainer;

    /**
     * Fast Radio Button.
     */
    @NonNull
    public final RadioButton radioFast;

    /**
     * Slow Radio Button.
     */
    @NonNull
    public final RadioButton radioSlow;

    /**
     * Range seek bar.
     */
    @NonNull
    public final RangeSeekBar rangeSeekBar;

    /**
     * Range select container.
     */
    @NonNull
    public final ConstraintLayout rangeSelectContainer;

    /**
     * Range title text.
     */
    @NonNull
    public final TextView rangeTitle;

    /**
     * Container for custom time right side.
     */
    @NonNull
    public final RelativeLayout rightCustomTimeContainer;

    /**
     * TextView to show total selected time.
     */
    @NonNull
    public final TextView selectedTime;

    /**
     * TextView to show total time.
     */
    @NonNull
    public final TextView totalTime;

    /**
     * The Player
     */
    @NonNull
    public final NoControlPlayerView videoPlayerView;

    /**
     * Called only from bind once every lookup has succeeded, and each argument is stored unchanged
     * in the field of the same name. The parameter order here, the field list and the final call
     * in bind must stay in step.
     */
    private CutVideoFragmentBinding(@NonNull ConstraintLayout root,
            @NonNull TextView currentTime, @NonNull TextView customCurrentTime,
            @NonNull ImageView customCurrentTimeBackward,
            @NonNull ImageView customCurrentTimeForward, @NonNull TextView customEndTime,
            @NonNull ImageView customEndTimeBackward, @NonNull ImageView customEndTimeForward,
            @NonNull RadioGroup encodeRadioGroup, @NonNull TextView encodeTypeText,
            @NonNull RelativeLayout leftCustomTimeContainer,
            @NonNull ConstraintLayout radioButtonContainer, @NonNull RadioButton radioFast,
            @NonNull RadioButton radioSlow, @NonNull RangeSeekBar rangeSeekBar,
            @NonNull ConstraintLayout rangeSelectContainer, @NonNull TextView rangeTitle,
            @NonNull RelativeLayout rightCustomTimeContainer, @NonNull TextView selectedTime,
            @NonNull TextView totalTime, @NonNull NoControlPlayerView videoPlayerView) {
        this.root = root;
        this.currentTime = currentTime;
        this.customCurrentTime = customCurrentTime;
        this.customCurrentTimeBackward = customCurrentTimeBackward;
        this.customCurrentTimeForward = customCurrentTimeForward;
        this.customEndTime = customEndTime;
        this.customEndTimeBackward = customEndTimeBackward;
        this.customEndTimeForward = customEndTimeForward;
        this.encodeRadioGroup = encodeRadioGroup;
        this.encodeTypeText = encodeTypeText;
        this.leftCustomTimeContainer = leftCustomTimeContainer;
        this.radioButtonContainer = radioButtonContainer;
        this.radioFast = radioFast;
        this.radioSlow = radioSlow;
        this.rangeSeekBar = rangeSeekBar;
        this.rangeSelectContainer = rangeSelectContainer;
        this.rangeTitle = rangeTitle;
        this.rightCustomTimeContainer = rightCustomTimeContainer;
        this.selectedTime = selectedTime;
        this.totalTime = totalTime;
        this.videoPlayerView = videoPlayerView;
    }

    /**
     * Returns the same view that bind received, cast to ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CutVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets a non-null parent supply the root's layout params without
        // attaching it. The addView below does the attaching, so attachToParent true needs a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.cut_video_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CutVideoFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps past the return, with id left at the lookup that failed. For example, if
        // only radioSlow is missing, lookups stop there and the message names radioSlow's id.
        missingId: {
            id = R.id.currentTime;
            TextView currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.customCurrentTime;
            TextView customCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (customCurrentTime == null) {
                break missingId;
            }

            // Each custom time row has its own backward and forward images, and all four are
            // required ids.
            id = R.id.customCurrentTimeBackward;
            ImageView customCurrentTimeBackward = ViewBindings.findChildViewById(rootView, id);
            if (customCurrentTimeBackward == null) {
                break missingId;
            }

            id = R.id.customCurrentTimeForward;
            ImageView customCurrentTimeForward = ViewBindings.findChildViewById(rootView, id);
            if (customCurrentTimeForward == null) {
                break missingId;
            }

            id = R.id.customEndTime;
            TextView customEndTime = ViewBindings.findChildViewById(rootView, id);
            if (customEndTime == null) {
                break missingId;
            }

            id = R.id.customEndTimeBackward;
            ImageView customEndTimeBackward = ViewBindings.findChildViewById(rootView, id);
            if (customEndTimeBackward == null) {
                break missingId;
            }

            id = R.id.customEndTimeForward;
            ImageView customEndTimeForward = ViewBindings.findChildViewById(rootView, id);
            if (customEndTimeForward == null) {
                break missingId;
            }

            id = R.id.encodeRadioGroup;
            RadioGroup encodeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (encodeRadioGroup == null) {
                break missingId;
            }

            id = R.id.encodeTypeText;
            TextView encodeTypeText = ViewBindings.findChildViewById(rootView, id);
            if (encodeTypeText == null) {
                break missingId;
            }

            // The left and right custom time containers are separate RelativeLayouts, looked up at
            // different points in the order rather than side by side.
            id = R.id.leftCustomTimeContainer;
            RelativeLayout leftCustomTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftCustomTimeContainer == null) {
                break missingId;
            }

            // radioButtonContainer and rangeSelectContainer are ConstraintLayouts under the root,
            // found like any other child.
            id = R.id.radioButtonContainer;
            ConstraintLayout radioButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonContainer == null) {
                break missingId;
            }

            // The radio group and its two buttons are each bound separately, so callers reach
            // radioFast and radioSlow directly without going through encodeRadioGroup.
            id = R.id.radioFast;
            RadioButton radioFast = ViewBindings.findChildViewById(rootView, id);
            if (radioFast == null) {
                break missingId;
            }

            id = R.id.radioSlow;
            RadioButton radioSlow = ViewBindings.findChildViewById(rootView, id);
            if (radioSlow == null) {
                break missingId;
            }

            // bind only finds and stores the RangeSeekBar; it sets no range or listener on it.
            id = R.id.rangeSeekBar;
            RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rangeSeekBar == null) {
                break missingId;
            }

            id = R.id.rangeSelectContainer;
            ConstraintLayout rangeSelectContainer = ViewBindings.findChildViewById(rootView, id);
            if (rangeSelectContainer == null) {
                break missingId;
            }

            id = R.id.rangeTitle;
            TextView rangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (rangeTitle == null) {
                break missingId;
            }

            id = R.id.rightCustomTimeContainer;
            RelativeLayout rightCustomTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightCustomTimeContainer == null) {
                break missingId;
            }

            id = R.id.selectedTime;
            TextView selectedTime = ViewBindings.findChildViewById(rootView, id);
            if (selectedTime == null) {
                break missingId;
            }

            id = R.id.totalTime;
            TextView totalTime = ViewBindings.findChildViewById(rootView, id);
            if (totalTime == null) {
                break missingId;
            }

            // This is the last of the twenty lookups; passing this check means every field can be
            // filled.
            id = R.id.videoPlayerView;
            NoControlPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }

            // The root is cast only after all children were found, so a root of another type
            // throws ClassCastException, not the missing-view message.
            return new CutVideoFragmentBinding((ConstraintLayout) rootView, currentTime,
                    customCurrentTime, customCurrentTimeBackward, customCurrentTimeForward,
                    customEndTime, customEndTimeBackward, customEndTimeForward, encodeRadioGroup,
                    encodeTypeText, leftCustomTimeContainer, radioButtonContainer, radioFast,
                    radioSlow, rangeSeekBar, rangeSelectContainer, rangeTitle,
                    rightCustomTimeContainer, selectedTime, totalTime, videoPlayerView);
        }
        // Reached only through a break. getResourceName yields the package:type/entry form of the
        // failing id, and an id missing from the resources throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries one resource name: the first missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
