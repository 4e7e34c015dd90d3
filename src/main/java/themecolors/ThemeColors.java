package themecolors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Utility class that provides methods to generate and blend colors while using
 * transparent states.
 */
public abstract class ThemeColors {

    /**
     * Calculate the transparent state of an existing color.
     *
     * @param color The color on which to calculate the color at
     * @param alpha The transparency value as 0-255
     * @return The resulting color, taking the transparent state into account
     */
    public static int getColorAlpha(int color, int alpha) {
        // Scales the existing alpha rather than replacing it, so a half-transparent color stays
        // fainter. Example: alpha 128 with alpha argument 128 gives 128*128/255 = 64. Integer
        // division truncates toward zero.
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha / 255));
    }

    /**
     * Falls back to defaultColor only when the attribute cannot be resolved at all; a resolved
     * value with data 0 is returned as 0, not as the default.
     */
    public static int getColor(Context context, int colorAttrId, int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, colorAttrId);
        return value != null ? getColor(context, value) : defaultColor;
    }

    /**
     * The attribute must resolve: otherwise an IllegalArgumentException names it and component,
     * the component that needs it.
     */
    public static int getColor(Context context, int colorAttrId, String component) {
        TypedValue value = resolveOrThrow(context, colorAttrId, component);
        return getColor(context, value);
    }

    /**
     * Resolves against the view's own theme and, like getColor with a component, requires the attribute; an
     * unresolved attribute throws an IllegalArgumentException naming the view's class.
     */
    public static int getColorForView(View view, int colorAttrId) {
        TypedValue value = resolveOrThrow(view.getContext(), colorAttrId, view.getClass().getCanonicalName());
        return getColor(view.getContext(), value);
    }

    /**
     * Resolves against the view's context like getColorForView, but an unresolved attribute gives
     * defaultColor instead of throwing.
     */
    public static int getColorOrDefault(View view, int colorAttrId, int defaultColor) {
        return getColor(view.getContext(), colorAttrId, defaultColor);
    }

    /**
     * Returns stateList both when the attribute is missing and when the resource lookup yields no
     * list.
     */
    public static ColorStateList getColorStateListOrDefault(Context context, int colorAttrId,
            ColorStateList stateList) {
        TypedValue value = MaterialAttributes.resolve(context, colorAttrId);
        ColorStateList list = value != null ? getColorStateList(context, value) : null;
        return list != null ? list : stateList;
    }

    /**
     * Unlike the private overload, a raw color value of 0 (fully transparent black) is treated as
     * absent and yields null.
     */
    public static ColorStateList getColorStateList(Context context, int colorAttrId) {
        TypedValue value = MaterialAttributes.resolve(context, colorAttrId);
        if (value == null)
            return null;
        else if (value.resourceId != 0)
            return ContextCompat.getColorStateList(context, value.resourceId);
        else if (value.data != 0)
            return ColorStateList.valueOf(value.data);
        return null;
    }

    public static boolean isLightColor(int color) {
        // Color.TRANSPARENT (0) is never light; any other color, whatever its alpha, is light when
        // its luminance exceeds 0.5 (range 0 to 1).
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Apply the transparent state of a color onto another color.
     *
     * @param color   The first color
     * @param overlay The second color on top of the first one
     * @return The blended color
     */
    public static int blendColors(int color, int overlay) {
        // Argument order is swapped on purpose: compositeColors takes the top color first, so
        // overlay is drawn over color.
        return ColorUtils.compositeColors(overlay, color);
    }

    /**
     * Apply the transparent state of a color onto another color.
     *
     * @param color   The first color
     * @param overlay The second color on top of the first one
     * @param ratio   The ratio with which the transparency will be calculated
     * @return The blended color
     */
    public static int blendColors(int color, int overlay, float ratio) {
        // The ratio scales only the overlay's alpha before compositing. Example: alpha 200 with
        // ratio 0.25 rounds to 50. A ratio above 1 can push the value past 255.
        return blendColors(color, ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * ratio)));
    }

    /**
     * Apply the transparent state of a color onto another color.
     *
     * @param view    The view whose theme resolves the attributes
     * @param colorAttrId   The attribute of the first color
     * @param overlayAttrId The attribute of the second color on top of the first one,
     *            that will have its transparency reduced by a factor
     * @param ratio The ratio with which the transparency will be calculated
     * @return The blended color
     */
    public static int blendColors(View view, int colorAttrId, int overlayAttrId, float ratio) {
        // Both attributes must resolve on the view, or getColorForView throws.
        return blendColors(getColorForView(view, colorAttrId), getColorForView(view, overlayAttrId), ratio);
    }

    private static TypedValue resolveOrThrow(Context context, int colorAttrId, String component) {
        TypedValue value = MaterialAttributes.resolve(context, colorAttrId);
        if (value == null) {
            throw new IllegalArgumentException(component + " requires a value for the "
                    + context.getResources().getResourceName(colorAttrId) + " attribute to be set in your app theme.");
        }
        return value;
    }

    /**
     * A resourceId means the value references a color resource, which is loaded through
     * ContextCompat; otherwise data already holds the inline ARGB color.
     */
    private static int getColor(Context context, TypedValue value) {
        return value.resourceId != 0
                ? ContextCompat.getColor(context, value.resourceId)
                : value.data;
    }

    /**
     * An inline color becomes a single-state list; a resource may be a full selector.
     */
    private static ColorStateList getColorStateList(Context context, TypedValue value) {
        return value.resourceId != 0
                ? ContextCompat.getColorStateList(context, value.resourceId)
                : ColorStateList.valueOf(value.data);
    }
}
