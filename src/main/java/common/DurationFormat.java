/*
 * Turns counts and millisecond durations into display text; the int and long duration formatters
 * split time the same way and differ only in the width of their arithmetic.
 */
package common;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class DurationFormat {
    /**
     * Joins the count, a space and the suffix, adding a plain "s" and nothing else, so
     * pluralize(1, "file") gives "1 file" and pluralize(2, "file") gives "2 files".
     */
    public static final String pluralize(int count, String suffix) {
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        StringBuilder sb = new StringBuilder();
        sb.append(count);
        sb.append(' ');
        // Every count but one takes the plural: 0 gives "0 items".
        if (count != 1) {
            suffix = suffix + "s";
        }
        sb.append(suffix);
        return sb.toString();
    }

    public static final String formatDurationInt(int millis) {
        String format;
        // Integer division drops leftover milliseconds, so 1999 counts as one second.
        int totalSeconds = millis / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours are not reduced modulo 24, so long durations keep growing the first field.
        int hours = totalSeconds / 3600;
        // Hours appear only when nonzero: 3725000 ms is 3725 s, or 1 h 2 min 5 s, shown as
        // "1:02:05", while 65000 ms gives "01:05".
        if (hours > 0) {
            format = String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        } else {
            format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        }
        return format;
    }

    public static final String formatDuration(long millis) {
        String format;
        // Same split as formatDurationInt but in long arithmetic, so durations past the int
        // millisecond range are not cut short.
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            format = String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        } else {
            format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        }
        return format;
    }
}
