// Stand-in for the image cropper library's CropImageView (com.theartofdev.edmodo.cropper), which
// no served package holds. An ImageView that draws a crop window over its image; the window lives
// in the image's pixel space, keeps a fixed aspect ratio when one is set, and is moved by dragging
// inside it and resized by dragging its edges or corners.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;
    private static final int MOVE = 16;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixedAspectRatio;
    private boolean showImage = true;
    private boolean autoZoomEnabled = true;
    // The crop window in image pixels; null while there is no image.
    private RectF crop;
    private int dragEdges;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        dimPaint.setColor(0x99000000);
        resetCropRect();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetCropRect();
    }

    /** Fixes the crop window to aspectX:aspectY and resets it to the largest centred window. */
    public void setAspectRatio(int aspectX, int aspectY) {
        if (aspectX <= 0 || aspectY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        fixedAspectRatio = true;
        resetCropRect();
    }

    /** Frees the crop window's shape and resets it to the whole image. */
    public void clearAspectRatio() {
        aspectX = 1;
        aspectY = 1;
        fixedAspectRatio = false;
        resetCropRect();
    }

    /** The crop window in image pixels, or null with no image. */
    public Rect getCropRect() {
        if (crop == null) {
            return null;
        }
        return new Rect(Math.round(crop.left), Math.round(crop.top), Math.round(crop.right), Math.round(crop.bottom));
    }

    /** The whole image in its own pixels, or null with no image. */
    public Rect getWholeImageRect() {
        int width = imageWidth();
        int height = imageHeight();
        return width > 0 && height > 0 ? new Rect(0, 0, width, height) : null;
    }

    /** Whether the image itself is drawn; the crop window is drawn either way. */
    public void showImageView(boolean show) {
        showImage = show;
        invalidate();
    }

    /** This view never zooms its image; the setting is kept for callers. */
    public boolean getAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public void setAutoZoomEnabled(boolean enabled) {
        autoZoomEnabled = enabled;
    }

    private int imageWidth() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap().getWidth();
        }
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    private int imageHeight() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap().getHeight();
        }
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    private float ratio() {
        return (float) aspectX / aspectY;
    }

    private void resetCropRect() {
        int width = imageWidth();
        int height = imageHeight();
        if (width <= 0 || height <= 0) {
            crop = null;
        } else if (!fixedAspectRatio) {
            crop = new RectF(0, 0, width, height);
        } else {
            float w = width;
            float h = w / ratio();
            if (h > height) {
                h = height;
                w = h * ratio();
            }
            float left = (width - w) / 2f;
            float top = (height - h) / 2f;
            crop = new RectF(left, top, left + w, top + h);
        }
        invalidate();
    }

    /** Maps image pixels to this view's coordinates, as ImageView draws the image. */
    private Matrix imageToView() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Rect bounds = drawable.getBounds();
            matrix.setScale(bounds.width() / (float) imageWidth(), bounds.height() / (float) imageHeight());
            matrix.postConcat(getImageMatrix());
        }
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showImage) {
            super.onDraw(canvas);
        }
        if (crop == null) {
            return;
        }
        Matrix matrix = imageToView();
        RectF image = new RectF(0, 0, imageWidth(), imageHeight());
        RectF window = new RectF(crop);
        matrix.mapRect(image);
        matrix.mapRect(window);
        canvas.drawRect(image.left, image.top, image.right, window.top, dimPaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, dimPaint);
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (crop == null) {
            return super.onTouchEvent(event);
        }
        Matrix inverse = new Matrix();
        if (!imageToView().invert(inverse)) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragEdges = edgesAt(point[0], point[1], inverse.mapRadius(24 * getResources().getDisplayMetrics().density));
                lastX = point[0];
                lastY = point[1];
                if (dragEdges != 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragEdges != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragEdges != 0) {
                    drag(point[0] - lastX, point[1] - lastY, inverse.mapRadius(40 * getResources().getDisplayMetrics().density));
                    lastX = point[0];
                    lastY = point[1];
                    invalidate();
                }
                return dragEdges != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragEdges = 0;
                return true;
            default:
                return dragEdges != 0;
        }
    }

    /** The edges within reach of an image point, MOVE inside the window, 0 outside it. */
    private int edgesAt(float x, float y, float reach) {
        if (x < crop.left - reach || x > crop.right + reach || y < crop.top - reach || y > crop.bottom + reach) {
            return 0;
        }
        int edges = 0;
        if (Math.abs(x - crop.left) <= reach) {
            edges |= LEFT;
        } else if (Math.abs(x - crop.right) <= reach) {
            edges |= RIGHT;
        }
        if (Math.abs(y - crop.top) <= reach) {
            edges |= TOP;
        } else if (Math.abs(y - crop.bottom) <= reach) {
            edges |= BOTTOM;
        }
        return edges == 0 ? MOVE : edges;
    }

    private void drag(float dx, float dy, float minSide) {
        float width = imageWidth();
        float height = imageHeight();
        if (dragEdges == MOVE) {
            float moveX = Math.max(-crop.left, Math.min(dx, width - crop.right));
            float moveY = Math.max(-crop.top, Math.min(dy, height - crop.bottom));
            crop.offset(moveX, moveY);
            return;
        }
        RectF r = new RectF(crop);
        if ((dragEdges & LEFT) != 0) r.left = Math.max(0, Math.min(r.left + dx, r.right - minSide));
        if ((dragEdges & RIGHT) != 0) r.right = Math.min(width, Math.max(r.right + dx, r.left + minSide));
        if ((dragEdges & TOP) != 0) r.top = Math.max(0, Math.min(r.top + dy, r.bottom - minSide));
        if ((dragEdges & BOTTOM) != 0) r.bottom = Math.min(height, Math.max(r.bottom + dy, r.top + minSide));
        if (fixedAspectRatio) {
            r = keepRatio(r, width, height, minSide);
        }
        crop.set(r);
    }

    /**
     * Gives r the fixed ratio: the dragged horizontal edge (or else the vertical one) sets the size,
     * the edges not dragged stay put (or keep their centre when neither on that axis was dragged),
     * and the window is shrunk to stay inside the image.
     */
    private RectF keepRatio(RectF r, float width, float height, float minSide) {
        float ratio = ratio();
        boolean horizontal = (dragEdges & (LEFT | RIGHT)) != 0;
        float w = horizontal ? r.width() : r.height() * ratio;
        float cx = crop.centerX();
        float cy = crop.centerY();
        float maxW;
        if ((dragEdges & LEFT) != 0) maxW = crop.right;
        else if ((dragEdges & RIGHT) != 0) maxW = width - crop.left;
        else maxW = 2 * Math.min(cx, width - cx);
        float maxH;
        if ((dragEdges & TOP) != 0) maxH = crop.bottom;
        else if ((dragEdges & BOTTOM) != 0) maxH = height - crop.top;
        else maxH = 2 * Math.min(cy, height - cy);
        float limit = Math.min(maxW, maxH * ratio);
        float least = Math.max(minSide, minSide * ratio);
        w = Math.min(Math.max(w, least), limit);
        float h = w / ratio;
        float left = (dragEdges & LEFT) != 0 ? crop.right - w : (dragEdges & RIGHT) != 0 ? crop.left : cx - w / 2;
        float top = (dragEdges & TOP) != 0 ? crop.bottom - h : (dragEdges & BOTTOM) != 0 ? crop.top : cy - h / 2;
        return new RectF(left, top, left + w, top + h);
    }
}
