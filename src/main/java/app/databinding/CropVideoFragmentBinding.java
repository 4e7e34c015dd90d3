/*
 * Binds the crop_video_fragment layout to a ConstraintLayout root and the views under it: a
 * CropImageView, a NoControlPlayerView, a play button, a seek bar, a time text, crop ratio button
 * layouts, a dummy layout and a guideline. inflate creates the view tree and passes it to bind.
 * bind looks up nineteen children by id in a fixed order and either returns a binding with every
 * reference set or throws on the first id that is absent. The fields are public and final, so
 * callers read the views straight from the binding after bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import com.midatec.videoedit.R;
import com.midatec.videoplayer.NoControlPlayerView;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropVideoFragmentBinding {
    /**
     * The root of the layout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * 1st button row.
     */
    @NonNull
    public final LinearLayout buttonRow1;

    /**
     * 2nd button row.
     */
    @NonNull
    public final LinearLayout buttonRow2;

    /**
     * Time text.
     */
    @NonNull
    public final TextView cTime;

    /**
     * Controls container.
     */
    @NonNull
    public final RelativeLayout controls;

    /**
     * Crop ratio 1:1
     */
    @NonNull
    public final LinearLayout cropRatio1x1;

    /**
     * Crop ratio 16:9
     */
    @NonNull
    public final LinearLayout cropRatio16x9;

    /**
     * Crop ratio 18:9
     */
    @NonNull
    public final LinearLayout cropRatio18x9;

    /**
     * Crop ratio 3:2
     */
    @NonNull
    public final LinearLayout cropRatio3x2;

    /**
     * Crop ratio 4:3
     */
    @NonNull
    public final LinearLayout cropRatio4x3;

    /**
     * Crop ratio 4:5
     */
    @NonNull
    public final LinearLayout cropRatio4x5;

    /**
     * Crop ratio 5:4
     */
    @NonNull
    public final LinearLayout cropRatio5x4;

    /**
     * Crop ratio 9:16
     */
    @NonNull
    public final LinearLayout cropRatio9x16;

    /**
     * Crop Free ratio button
     */
    @NonNull
    public final LinearLayout cropFree;

    /**
     * just a dummy.
     */
    @NonNull
    public final LinearLayout dummy;

    /**
     * Height 75 guideline.
     */
    @NonNull
    public final Guideline height75Guideline;

    /**
     * Crop image view.
     */
    @NonNull
    public final CropImageView imageView;

    /**
     * Play Button
     */
    @NonNull
    public final ImageView playButton;

    /**
     * Play Seek Bar
     */
    @NonNull
    public final SeekBar playSeekBar;

    /**
     * The video player.
     */
    @NonNull
    public final NoControlPlayerView videoPlayer;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is a view found
     * under root. The parameter order must match the field list and the call at the end of bind.
     */
    private CropVideoFragmentBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout buttonRow1, @NonNull LinearLayout buttonRow2,
            @NonNull TextView cTime, @NonNull RelativeLayout controls,
            @NonNull LinearLayout cropRatio1x1, @NonNull LinearLayout cropRatio16x9,
            @NonNull LinearLayout cropRatio18x9, @NonNull LinearLayout cropRatio3x2,
            @NonNull LinearLayout cropRatio4x3, @NonNull LinearLayout cropRatio4x5,
            @NonNull LinearLayout cropRatio5x4, @NonNull LinearLayout cropRatio9x16,
            @NonNull LinearLayout cropFree, @NonNull LinearLayout dummy,
            @NonNull Guideline height75Guideline, @NonNull CropImageView imageView,
            @NonNull ImageView playButton, @NonNull SeekBar playSeekBar,
            @NonNull NoControlPlayerView videoPlayer) {
        this.root = root;
        this.buttonRow1 = buttonRow1;
        this.buttonRow2 = buttonRow2;
        this.cTime = cTime;
        this.controls = controls;
        this.cropRatio1x1 = cropRatio1x1;
        this.cropRatio16x9 = cropRatio16x9;
        this.cropRatio18x9 = cropRatio18x9;
        this.cropRatio3x2 = cropRatio3x2;
        this.cropRatio4x3 = cropRatio4x3;
        this.cropRatio4x5 = cropRatio4x5;
        this.cropRatio5x4 = cropRatio5x4;
        this.cropRatio9x16 = cropRatio9x16;
        this.cropFree = cropFree;
        this.dummy = dummy;
        this.height75Guideline = height75Guideline;
        this.imageView = imageView;
        this.playButton = playButton;
        this.playSeekBar = playSeekBar;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Returns the ConstraintLayout passed at construction: the same view that inflate built or
     * bind received.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CropVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params, because false is passed;
        // attaching happens on the next lines. A null parent with attachToParent true throws
        // NullPointerException on addView.
        View root = inflater.inflate(R.layout.crop_video_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropVideoFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this labelled block with id still set to the failing lookup, skipping the
        // return below.
        missingId: {
            id = R.id.button_row_1;
            LinearLayout buttonRow1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow1 == null) {
                break missingId;
            }

            id = R.id.button_row_2;
            LinearLayout buttonRow2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow2 == null) {
                break missingId;
            }

            id = R.id.cTime;
            TextView cTime = ViewBindings.findChildViewById(rootView, id);
            if (cTime == null) {
                break missingId;
            }

            id = R.id.controls;
            RelativeLayout controls = ViewBindings.findChildViewById(rootView, id);
            if (controls == null) {
                break missingId;
            }

            // The crop ratio layouts are looked up in the same order the constructor takes them.
            // Changing the ratio set means editing the field, this lookup, the constructor and the
            // final call together.
            id = R.id.crop_1_1;
            LinearLayout cropRatio1x1 = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio1x1 == null) {
                break missingId;
            }

            id = R.id.crop_16_9;
            LinearLayout cropRatio16x9 = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio16x9 == null) {
                break missingId;
            }

            id = R.id.crop_18_9;
            LinearLayout cropRatio18x9 = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio18x9 == null) {
                break missingId;
            }

            id = R.id.crop_3_2;
            LinearLayout cropRatio3x2 = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio3x2 == null) {
                break missingId;
            }

            id = R.id.crop_4_3;
            LinearLayout cropRatio4x3 = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio4x3 == null) {
                break missingId;
            }

            id = R.id.crop_4_5;
            LinearLayout cropRatio4x5 = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio4x5 == null) {
                break missingId;
            }

            id = R.id.crop_5_4;
            LinearLayout cropRatio5x4 = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio5x4 == null) {
                break missingId;
            }

            id = R.id.crop_9_16;
            LinearLayout cropRatio9x16 = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio9x16 == null) {
                break missingId;
            }

            id = R.id.crop_free;
            LinearLayout cropFree = ViewBindings.findChildViewById(rootView, id);
            if (cropFree == null) {
                break missingId;
            }

            // dummy_2 is required like every other id, so a layout lacking it makes bind throw.
            id = R.id.dummy_2;
            LinearLayout dummy = ViewBindings.findChildViewById(rootView, id);
            if (dummy == null) {
                break missingId;
            }

            // A Guideline is a View too, so it is found and checked for null the same way as the
            // widgets.
            id = R.id.height_75;
            Guideline height75Guideline = ViewBindings.findChildViewById(rootView, id);
            if (height75Guideline == null) {
                break missingId;
            }

            // The crop widget is looked up under the id imageView, and the field type requires the
            // view there to be a CropImageView.
            id = R.id.imageView;
            CropImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.pButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.pSeekBar;
            SeekBar playSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (playSeekBar == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all nineteen children were
            // found.
            id = R.id.videoPlayer;
            NoControlPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The root cast comes after all lookups. If the root is not a ConstraintLayout, this
            // throws ClassCastException rather than the missing-view message.
            return new CropVideoFragmentBinding((ConstraintLayout) rootView, buttonRow1,
                    buttonRow2, cTime, controls, cropRatio1x1, cropRatio16x9, cropRatio18x9,
                    cropRatio3x2, cropRatio4x3, cropRatio4x5, cropRatio5x4, cropRatio9x16,
                    cropFree, dummy, height75Guideline, imageView, playButton, playSeekBar,
                    videoPlayer);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException, so callers that handle
        // this failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
