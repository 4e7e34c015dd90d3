package app.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import media.MediaContent;

public class MediaContentView extends FrameLayout {

    private ImageView.ScaleType scaleType;

    public MediaContentView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
    }

    /**
     * Only stores the value. The call itself does not relayout or redraw the view.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
