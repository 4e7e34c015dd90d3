/*
 * TextWidthHelper keeps the first measured width and returns it for any text until
 * setTextWidthDirty(true). setTextAppearance also forces a new measurement.
 */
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
public class TextWidthHelperTest {
    private static final String LONG_TEXT = "a much longer text";
    /**
     * JUnit makes a new instance per test, so each test starts with an unmeasured helper.
     */
    private final TextWidthHelper helper = new TextWidthHelper(null);

    @Test
    public void widthIsCachedUntilMarkedDirty() {
        float shortWidth = helper.getTextWidth("ab");
        // A delta of 0: the cached width of "ab" comes back unchanged for the longer text.
        assertEquals(shortWidth, helper.getTextWidth(LONG_TEXT), 0f);

        helper.setTextWidthDirty(true);
        assertTrue(helper.getTextWidth(LONG_TEXT) > shortWidth);
    }

    @Test
    public void newTextAppearanceMeasuresAgain() {
        Application app = RuntimeEnvironment.getApplication();
        float shortWidth = helper.getTextWidth("ab");

        helper.setTextAppearance(new TextAppearance(app, android.R.style.TextAppearance_Large), app);
        assertTrue(helper.getTextWidth(LONG_TEXT) > shortWidth);
    }
}
