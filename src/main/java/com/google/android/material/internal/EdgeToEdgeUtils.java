/*
 * Sets a window's status and navigation bar colors and icon appearance from the current theme.
 * applyEdgeToEdge runs the whole sequence: it fills unset starting colors from the theme
 * background, lets light-themed content draw behind the bars, picks each bar color with the
 * private getters, applies it, then sets icon appearance through the public setters via
 * isUsingLightSystemBar. Nothing is cached; every call reads theme attributes from the window's
 * context.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;

import themecolors.ThemeColors;

public abstract class EdgeToEdgeUtils {
    /**
     * Null or 0 counts as unset; since 0 equals Color.TRANSPARENT, a transparent starting color is
     * replaced too. Example: status null, navigation 0xFF112233 gives only status the background
     * color.
     */
    public static void applyEdgeToEdge(Window window, boolean isLightTheme, @Nullable Integer initialStatusBarColor, @Nullable Integer initialNavigationBarColor) {
        boolean shouldUseBackground
                = (initialStatusBarColor == null || initialStatusBarColor == 0)
                || (initialNavigationBarColor == null || initialNavigationBarColor == 0);
        if (shouldUseBackground) {
            int backgroundColor = ThemeColors.getColor(
                    window.getContext(),
                    android.R.attr.colorBackground,
                    Color.BLACK
            );
            if (initialStatusBarColor == null || initialStatusBarColor == 0) {
                initialStatusBarColor = backgroundColor;
            }
            if (initialNavigationBarColor == null || initialNavigationBarColor == 0) {
                initialNavigationBarColor = backgroundColor;
            }
        }
        // Passing !isLightTheme lays content out behind the bars only for a light theme; a dark
        // theme keeps the window inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, !isLightTheme);
        int statusBarColor = getStatusBarColor(
                window.getContext(),
                isLightTheme
        );
        int navigationBarColor = getNavigationBarColor(
                window.getContext(),
                isLightTheme
        );
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
        // From here on neither initial color is null. They only change the outcome when the chosen
        // bar color is fully transparent; see isUsingLightSystemBar.
        setLightStatusBar(window, isUsingLightSystemBar(
                statusBarColor,
                ThemeColors.isLightColor(initialStatusBarColor)
        ));
        setLightNavigationBar(window, isUsingLightSystemBar(
                navigationBarColor,
                ThemeColors.isLightColor(initialNavigationBarColor)
        ));
    }

    private static int getNavigationBarColor(Context context, boolean isLightTheme) {
        // older platforms get a half-transparent navigation bar instead of a fully transparent one
        if (isLightTheme && Build.VERSION.SDK_INT < 27) {
            int color = ThemeColors.getColor(
                    context,
                    android.R.attr.navigationBarColor,
                    Color.BLACK
            );
            // Alpha 128 of 255 keeps the theme's navigation bar color at about half opacity below
            // API 27.
            return ColorUtils.setAlphaComponent(color, 128);
        } else {
            // A dark theme uses the theme attribute as is, with black passed as the fallback.
            return isLightTheme
                    ? Color.TRANSPARENT
                    : ThemeColors.getColor(context, android.R.attr.navigationBarColor, Color.BLACK);
        }
    }

    private static int getStatusBarColor(Context context, boolean isLightTheme) {
        // older platforms get a half-transparent status bar instead of a fully transparent one
        if (isLightTheme && Build.VERSION.SDK_INT < 23) {
            int color = ThemeColors.getColor(
                    context,
                    android.R.attr.statusBarColor,
                    Color.BLACK
            );
            // Same half-opacity treatment as the navigation bar, but with API 23 as the cutoff.
            return ColorUtils.setAlphaComponent(color, 128);
        } else {
            return isLightTheme
                    ? Color.TRANSPARENT
                    : ThemeColors.getColor(context, android.R.attr.statusBarColor, Color.BLACK);
        }
    }

    /**
     * Example: a light theme on API 30 yields a transparent bar, so a white initial background
     * makes this true.
     */
    private static boolean isUsingLightSystemBar(int barColor, boolean isLightColor) {
        return ThemeColors.isLightColor(barColor) || (barColor == Color.TRANSPARENT && isLightColor);
    }


    /**
     * true requests the light bar appearance, in which the platform draws dark icons; the
     * controller is fetched anew on each call.
     */
    public static void setLightNavigationBar(Window window, boolean lightIcons) {
        WindowCompat.getInsetsController(window, window.getDecorView())
                .setAppearanceLightNavigationBars(lightIcons);
    }

    public static void setLightStatusBar(Window window, boolean lightIcons) {
        WindowCompat.getInsetsController(window, window.getDecorView())
                .setAppearanceLightStatusBars(lightIcons);
    }
}
