package com.google.android.material.internal;

import android.content.Context;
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
public class q_2 {
    @Nullable
    private TextAppearance f;
    private final TextPaint a;
    private float c;
    private boolean d = true;

    @Nullable
    private WeakReference<b_2> e = new WeakReference<>(null);

    private final TextAppearanceFontCallback b =
            new TextAppearanceFontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    d = true;
                    b_2 callback = e.get();
                    if (callback != null) {
                        callback.a();
                    }
                }

                @Override
                public void onFontRetrieved(@NonNull Typeface typeface, boolean isFallback) {
                    // Fallback typefaces leave the cached width alone; only the final font or a
                    // failure marks it dirty.
                    if (isFallback) {
                        return;
                    }
                    d = true;
                    b_2 callback = e.get();
                    if (callback != null) {
                        callback.a();
                    }
                }
            };

    public interface b_2 {
        void a();

        int [] getState();

        boolean onStateChange(int [] state);
    }

    public q_2(@Nullable b_2 callback) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        a = new TextPaint(1);
        g(callback);
    }

    /**
     * The cache ignores the text argument. After one measurement, a different string gets the old
     * width until i(true) or a font change.
     */
    public float f(String text) {
        if (!d) {
            return c;
        }
        c = c(text);
        d = false;
        return c;
    }

    private float c(@Nullable CharSequence text) {
        return text == null ? 0 : (a.measureText(text, 0, text.length()));
    }

    public void g(@Nullable b_2 callback) {
        e = new WeakReference<>(callback);
    }

    public TextPaint e() {
        return a;
    }

    public void i(boolean needsMeasure) {
        this.d = needsMeasure;
    }

    public void h(@Nullable TextAppearance font, Context context) {
        // Compared by reference, so passing the same appearance again does nothing. Passing null
        // clears it without forcing a re-measure, but still notifies.
        if (this.f != font) {
            this.f = font;
            if (font != null) {
                font.updateMeasureState(context, a, b);

                // drawableState must be set before updateDrawState so the draw pass sees the
                // callback's current state.
                b_2 callback = e.get();
                if (callback != null) {
                    a.drawableState = callback.getState();
                }
                font.updateDrawState(context, a, b);
                d = true;
            }
            b_2 callback = e.get();
            if (callback != null) {
                callback.a();
                callback.onStateChange(callback.getState());
            }
        }
    }

    /**
     * Requires an earlier h call with a non-null appearance, otherwise f is null here.
     */
    public void j(@NonNull Context context) {
        f.updateDrawState(context, a, b);
    }

    @Nullable
    public TextAppearance d() {
        return f;
    }
}
