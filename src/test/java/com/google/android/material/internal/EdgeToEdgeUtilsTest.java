/*
 * Runs EdgeToEdgeUtils.applyEdgeToEdge on a real activity window. With edge-to-edge on, a light
 * theme, and white and black colors behind the bars, both bars become transparent and only the
 * status bar gets a light appearance. With it off, a dark theme and null colors, the bars keep the
 * theme's colors and neither bar gets a light appearance.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import themecolors.ThemeColors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EdgeToEdgeUtilsTest {
    @Test
    public void lightThemeGetsTransparentBarsLitByTheColorsBehind() {
        Window window = windowWithTheme(android.R.style.Theme_Material_Light);
        EdgeToEdgeUtils.applyEdgeToEdge(window, true, Color.WHITE, Color.BLACK);

        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        assertEquals(Color.TRANSPARENT, window.getNavigationBarColor());
        // White behind the status bar gives it a light appearance. Black behind the navigation bar
        // does not.
        assertTrue(bars(window).isAppearanceLightStatusBars());
        assertFalse(bars(window).isAppearanceLightNavigationBars());
    }

    @Test
    public void darkThemeGetsTheThemeBarColorsWithDarkBars() {
        Window window = windowWithTheme(android.R.style.Theme_Material);
        EdgeToEdgeUtils.applyEdgeToEdge(window, false, null, null);

        assertEquals(Color.BLACK, window.getStatusBarColor());
        // The expected navigation color is read from the theme attribute, falling back to black.
        assertEquals(ThemeColors.getColor(window.getContext(), android.R.attr.navigationBarColor, Color.BLACK),
                window.getNavigationBarColor());
        assertFalse(bars(window).isAppearanceLightStatusBars());
        assertFalse(bars(window).isAppearanceLightNavigationBars());
    }

    private static Window windowWithTheme(int theme) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup, so the window is built with it.
        controller.get().setTheme(theme);
        return controller.setup().get().getWindow();
    }

    private static WindowInsetsControllerCompat bars(Window window) {
        return WindowCompat.getInsetsController(window, window.getDecorView());
    }
}
