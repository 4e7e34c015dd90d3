/*
 * Checks the adjuster built with a white overlay and a dark surface color. The overlay alpha grows
 * with elevation, and only colors whose RGB matches the surface are blended, keeping their own
 * alpha. A tint color is layered over the blend.
 */
package app.color;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorContrastAdjusterTest {
    private static final int SURFACE = 0xFF121212;
    private final ColorContrastAdjuster adjuster =
            new ColorContrastAdjuster(true, Color.WHITE, 0, SURFACE, 2f);

    @Test
    public void alphaGrowsWithElevationInDp() {
        assertEquals(0.0924f, adjuster.computeAlpha(8f), 0.0005f);
        // At zero elevation there is no overlay.
        assertEquals(0f, adjuster.computeAlpha(0f), 0f);
    }

    @Test
    public void onlyTheSurfaceColorIsBlendedAndItsAlphaKept() {
        // Black differs from the surface, so it comes back unchanged.
        assertEquals(Color.BLACK, adjuster.adjustColor(Color.BLACK, 8f));
        // white at alpha round(0.0924 * 255) = 24 over 0x12 gives 0x28
        assertEquals(0x80282828, adjuster.adjustColor(0x80121212, 8f));
        // With the first constructor argument false, even the surface color is left as it is.
        assertEquals(SURFACE, new ColorContrastAdjuster(false, Color.WHITE, 0, SURFACE, 2f).adjustColor(SURFACE, 8f));
    }

    @Test
    public void tintIsLayeredOverTheBlend() {
        ColorContrastAdjuster tinted = new ColorContrastAdjuster(true, Color.WHITE, Color.RED, SURFACE, 2f);
        // red at alpha 5 over 0x282828
        assertEquals(0xFF2C2727, tinted.adjustColor(SURFACE, 8f));
    }
}
