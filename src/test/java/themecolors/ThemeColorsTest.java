/*
 * Checks the color helpers: alpha scaling, blending an overlay onto a base color, the light test,
 * and reading a theme attribute that may be absent. Runs under Robolectric so that the app's theme
 * can be resolved.
 */
package themecolors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeColorsTest {
    @Test
    public void colorAlphaScalesTheExistingAlpha() {
        // An alpha of 128 out of 255 scales the existing 0x80 (128) to about 64, which is 0x40,
        // and the red channel is kept.
        assertEquals(0x40FF0000, ThemeColors.getColorAlpha(0x80FF0000, 128));
    }

    @Test
    public void blendDrawsTheOverlayOverTheColor() {
        // An opaque overlay hides the base color entirely.
        assertEquals(Color.BLACK, ThemeColors.blendColors(Color.WHITE, Color.BLACK));
        // overlay alpha 200 * 0.25 = 50, so white is darkened by 50/255
        assertEquals(0xFFCDCDCD, ThemeColors.blendColors(Color.WHITE, 0xC8000000, 0.25f));
    }

    @Test
    public void lightMeansLuminanceAboveHalf() {
        assertTrue(ThemeColors.isLightColor(Color.WHITE));
        assertFalse(ThemeColors.isLightColor(Color.DKGRAY));
        // TRANSPARENT has black RGB channels, so it reads as not light.
        assertFalse(ThemeColors.isLightColor(Color.TRANSPARENT));
    }

    @Test
    public void requiredColorMissingFromTheThemeThrows() {
        // the app's AppCompat theme sets no Material colorSurface
        Application app = RuntimeEnvironment.getApplication();
        // With no fallback, the absent attribute throws, and the message begins with the component
        // name the caller passed.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> ThemeColors.getColor(app, R.attr.colorSurface, "Card"));
        assertTrue(e.getMessage().startsWith("Card requires a value"));
        // With a default color, the same lookup gives back that default instead of throwing.
        assertEquals(Color.RED, ThemeColors.getColor(app, R.attr.colorSurface, Color.RED));
    }
}
