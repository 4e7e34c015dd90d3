/*
 * A frame that shows the main image of a MediaContent in a full-size ImageView, rebuilt on each
 * setMediaContent call with the scale type stored by setImageScaleType.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaContentView extends FrameLayout {

    /**
     * Null keeps the ImageView's default scaling; a change only affects images set after it, not
     * the one already shown.
     */
    private ImageView.ScaleType scaleType;

    public MediaContentView(Context context) {
        super(context);
    }

    /**
     * Shows the content's main image, scaled by the type last set through setImageScaleType;
     * content without an image leaves the view empty.
     */
    public void setMediaContent(MediaContent mediaContent) {
        removeAllViews();
        Drawable image = mediaContent != null ? mediaContent.getMainImage() : null;
        if (image == null) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        imageView.setImageDrawable(image);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
