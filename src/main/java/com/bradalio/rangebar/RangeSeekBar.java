package com.bradalio.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.midatec.videoedit.R;

/**
 * A bar with two thumbs that select a range between the range values; the selected values are drawn
 * above the thumbs. A drag moves the thumb nearer the touch, never past the other one.
 */
public class RangeSeekBar extends View {

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue, boolean fromUser);

        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private final float thumbRadius = 10 * density;
    private final int accentColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
    private int textColor = Color.WHITE;
    private long rangeMin = 0, rangeMax = 100, selectedMin = 0, selectedMax = 100;
    private boolean notifyWhileDragging;
    /** 0 while no thumb is held, 1 for the min thumb, 2 for the max thumb. */
    private int pressedThumb;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setNotifyWhileDragging(boolean notify) {
        notifyWhileDragging = notify;
    }

    public void setTextAboveThumbsColorResource(int resId) {
        textColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    /** Sets the bounds and keeps the selection inside them. */
    public void setRangeValues(Number min, Number max) {
        rangeMin = min.longValue();
        rangeMax = Math.max(rangeMin + 1, max.longValue());
        setSelectedMinValue(selectedMin);
        setSelectedMaxValue(selectedMax);
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    public Number getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMinValue(Number value) {
        selectedMin = Math.max(rangeMin, Math.min(value.longValue(), rangeMax));
        selectedMax = Math.max(selectedMax, selectedMin);
        invalidate();
    }

    public void setSelectedMaxValue(Number value) {
        selectedMax = Math.max(rangeMin, Math.min(value.longValue(), rangeMax));
        selectedMin = Math.min(selectedMin, selectedMax);
        invalidate();
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float valueToX(long value) {
        return trackStart() + trackWidth() * (value - rangeMin) / (rangeMax - rangeMin);
    }

    private long xToValue(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - trackStart()) / trackWidth()));
        return rangeMin + Math.round(fraction * (rangeMax - rangeMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (200 * density), widthMeasureSpec);
        int height = (int) (2 * thumbRadius + paint.getTextSize() + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() - getPaddingBottom() - thumbRadius;
        float minX = valueToX(selectedMin), maxX = valueToX(selectedMax);
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.GRAY);
        canvas.drawLine(trackStart(), centerY, trackStart() + trackWidth(), centerY, paint);
        paint.setColor(accentColor);
        canvas.drawLine(minX, centerY, maxX, centerY, paint);
        drawThumb(canvas, minX, centerY, selectedMin, pressedThumb == 1);
        drawThumb(canvas, maxX, centerY, selectedMax, pressedThumb == 2);
    }

    private void drawThumb(Canvas canvas, float x, float centerY, long value, boolean pressed) {
        paint.setColor(accentColor);
        canvas.drawCircle(x, centerY, pressed ? thumbRadius : thumbRadius * 0.8f, paint);
        paint.setColor(textColor);
        canvas.drawText(String.valueOf(value), x, centerY - thumbRadius - 4 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = Math.abs(x - valueToX(selectedMin)) <= Math.abs(x - valueToX(selectedMax)) ? 1 : 2;
                // Both thumbs at one spot: the one that can still move toward the touch is taken.
                if (selectedMin == selectedMax) pressedThumb = x < valueToX(selectedMin) ? 1 : 2;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch();
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == 0) return false;
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == 0) return false;
                moveThumb(x);
                pressedThumb = 0;
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, true);
                    listener.onStopTrackingTouch();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        long value = xToValue(x);
        if (pressedThumb == 1) selectedMin = Math.min(value, selectedMax);
        else selectedMax = Math.max(value, selectedMin);
        invalidate();
        if (notifyWhileDragging && listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, true);
        }
    }
}
