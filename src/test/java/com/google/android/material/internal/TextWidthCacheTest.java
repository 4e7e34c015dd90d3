package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.material.resources.TextAppearance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextWidthCacheTest {
    private static final String LONG_TEXT = "a much longer text";
    private final q_2 helper = new q_2(null);

    @Test
    public void widthIsCachedUntilMarkedDirty() {
        float shortWidth = helper.f("ab");
        assertEquals(shortWidth, helper.f(LONG_TEXT), 0f);

        helper.i(true);
        assertTrue(helper.f(LONG_TEXT) > shortWidth);
    }

    @Test
    public void newTextAppearanceMeasuresAgain() {
        Application app = RuntimeEnvironment.getApplication();
        float shortWidth = helper.f("ab");

        helper.h(new TextAppearance(app, android.R.style.TextAppearance_Large), app);
        assertTrue(helper.f(LONG_TEXT) > shortWidth);
    }
}
