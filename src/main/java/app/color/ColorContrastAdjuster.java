/*
 * Tints surface-coloured backgrounds by elevation. The constructor reads the overlay switch,
 * overlay colour, accent tint, surface colour and screen density from the theme, computeAlpha maps
 * an elevation to an overlay strength, and blendColor mixes the overlay and tint into a colour.
 * adjustColor applies this only when the overlay is enabled and the colour matches the surface.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;

import themecolors.ThemeColors;

public class ColorContrastAdjuster {

    /**
     * round(255 × 0.02) = round(5.1) = 5.
     */
    private static final int OVERLAY_ACCENT_COLOR_ALPHA = Math.round(255 * 0.02f);
    private final boolean enabled;
    private final int overlayColor;
    private final int tintColor;
    private final int surfaceColor;
    private final float density;

    public ColorContrastAdjuster(Context context) {
        this(
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                ThemeColors.getColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT),
                ThemeColors.getColor(context, com.midatec.videoedit.R.attr.elevationOverlayAccentColor, Color.TRANSPARENT),
                ThemeColors.getColor(context, R.attr.colorSurface, Color.TRANSPARENT),
                context.getResources().getDisplayMetrics().density);
    }

    private boolean matchesSurface(int color) {
        // Only the RGB part of color is compared, since its alpha is forced to 255; a surfaceColor
        // whose own alpha is below 255 never matches.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    public float computeAlpha(float elevation) {
        if (density <= 0f || elevation <= 0f) {
            return 0f;
        }
        // Elevation arrives in pixels and is converted to dp; at density 2, 8 px is 4 dp, giving
        // (4.5 × ln 5 + 2) / 100 ≈ 0.092.
        float elevationDp = elevation / density;
        float alpha = ((float) Math.log1p(elevationDp) * 4.5f + 2.0f) / 100.0f;
        return Math.min(alpha, 1f);
    }

    public int blendColor(int color, float elevation) {
        float alpha = computeAlpha(elevation);
        int originalAlpha = Color.alpha(color);
        int blended = ThemeColors.blendColors(
                androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255),
                overlayColor,
                alpha);
        if (alpha > 0f && tintColor != Color.TRANSPARENT) {
            blended = ThemeColors.blendColors(
                    blended,
                    androidx.core.graphics.ColorUtils.setAlphaComponent(tintColor, OVERLAY_ACCENT_COLOR_ALPHA));
        }
        // The overlay is mixed into the opaque colour, and the caller's alpha is put back at the
        // end.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(blended, originalAlpha);
    }

    public int adjustColor(int color, float elevation) {
        if (!enabled || !matchesSurface(color)) {
            return color;
        }
        return blendColor(color, elevation);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ColorContrastAdjuster(boolean enabled, int overlayColor, int tintColor, int surfaceColor, float density) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.tintColor = tintColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
