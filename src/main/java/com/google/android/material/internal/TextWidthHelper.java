package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Measures text width with one shared TextPaint and caches the result until it is marked dirty.
 */
public class TextWidthHelper {
    @Nullable
    private TextAppearance textAppearance;
    private final TextPaint textPaint;
    private float textWidth;
    private boolean textWidthDirty = true;

    @Nullable
    private WeakReference<TextDrawableDelegate> delegate = new WeakReference<>(null);

    private final TextAppearanceFontCallback fontCallback =
            new TextAppearanceFontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    textWidthDirty = true;
                    TextDrawableDelegate callback = delegate.get();
                    if (callback != null) {
                        callback.onTextSizeChange();
                    }
                }

                @Override
                public void onFontRetrieved(@NonNull Typeface typeface, boolean isFallback) {
                    // Fallback typefaces leave the cached width alone; only the final font or a
                    // failure marks it dirty.
                    if (isFallback) {
                        return;
                    }
                    textWidthDirty = true;
                    TextDrawableDelegate callback = delegate.get();
                    if (callback != null) {
                        callback.onTextSizeChange();
                    }
                }
            };

    public interface TextDrawableDelegate {
        void onTextSizeChange();

        int [] getState();

        boolean onStateChange(int [] state);
    }

    public TextWidthHelper(@Nullable TextDrawableDelegate callback) {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        setDelegate(callback);
    }

    /**
     * The cache ignores the text argument. After one measurement, a different string gets the old
     * width until setTextWidthDirty(true) or a font change.
     */
    public float getTextWidth(String text) {
        if (!textWidthDirty) {
            return textWidth;
        }
        textWidth = calculateTextWidth(text);
        textWidthDirty = false;
        return textWidth;
    }

    private float calculateTextWidth(@Nullable CharSequence text) {
        return text == null ? 0 : (textPaint.measureText(text, 0, text.length()));
    }

    public void setDelegate(@Nullable TextDrawableDelegate callback) {
        delegate = new WeakReference<>(callback);
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public void setTextWidthDirty(boolean needsMeasure) {
        this.textWidthDirty = needsMeasure;
    }

    public void setTextAppearance(@Nullable TextAppearance font, Context context) {
        // Compared by reference, so passing the same appearance again does nothing. Passing null
        // clears it without forcing a re-measure, but still notifies.
        if (this.textAppearance != font) {
            this.textAppearance = font;
            if (font != null) {
                font.updateMeasureState(context, textPaint, fontCallback);

                // drawableState must be set before updateDrawState so the draw pass sees the
                // callback's current state.
                TextDrawableDelegate callback = delegate.get();
                if (callback != null) {
                    textPaint.drawableState = callback.getState();
                }
                font.updateDrawState(context, textPaint, fontCallback);
                textWidthDirty = true;
            }
            TextDrawableDelegate callback = delegate.get();
            if (callback != null) {
                callback.onTextSizeChange();
                callback.onStateChange(callback.getState());
            }
        }
    }

    /**
     * Requires an earlier setTextAppearance call with a non-null appearance, otherwise
     * textAppearance is null here.
     */
    public void updateTextPaintDrawState(@NonNull Context context) {
        textAppearance.updateDrawState(context, textPaint, fontCallback);
    }

    @Nullable
    public TextAppearance getTextAppearance() {
        return textAppearance;
    }
}
