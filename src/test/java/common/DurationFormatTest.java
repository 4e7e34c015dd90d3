/*
 * pluralize adds "s" to the noun for every count but 1. Durations pad minutes and seconds to two
 * digits and add an hour field only from one hour.
 */
package common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationFormatTest {
    @Test
    public void pluralizeUsesTheSingularOnlyForOne() {
        assertEquals("1 video", DurationFormat.pluralize(1, "video"));
        assertEquals("0 videos", DurationFormat.pluralize(0, "video"));
        assertEquals("3 videos", DurationFormat.pluralize(3, "video"));
    }

    @Test
    public void hoursAreShownOnlyFromOneHour() {
        assertEquals("01:05", DurationFormat.formatDurationInt(65_000));
        // 3,725,999 ms is 1 h 2 min 5.999 s, shown as 1:02:05, so the fraction is dropped, not
        // rounded.
        assertEquals("1:02:05", DurationFormat.formatDuration(3_725_999L));
    }
}
