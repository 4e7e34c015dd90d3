package com.zalsafen.cattools.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The height given in the layout has no effect; the height spec copies the width's mode and size.
 */
public final class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the width spec is used for both dimensions so the view stays square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
