/*
 * Static helpers. getDpiIndicatorLevel turns the dpi_indicator string resource into a level from 1
 * to 3, resolveLayoutType combines that level with whether AppDialogs reports a tablet, and the
 * other two do numeric conversions.
 */
package app.billing;

import android.content.Context;

import com.midatec.videoedit.R;

import app.ui.BaseActivity;

import app.ui.AppDialogs;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.Intrinsics;

public abstract class GridUtils {
    // "1", "2" and "3" map to level 1, "5" to level 3, anything else to level 2.
    public static final int getDpiIndicatorLevel(BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        String indicator = activity.getResources().getString(R.string.dpi_indicator);
        Intrinsics.checkNotNullExpressionValue(indicator, "resources.getString(R.string.dpi_indicator)");
        byte fallback = 2;
        // A one-character string hashes to its character code, so cases 49 to 53 select "1" to
        // "5", and the equals checks rule out longer strings with the same hash.
        switch (indicator.hashCode()) {
            case 49:
                if (!indicator.equals("1")) {
                    return fallback;
                }

                return 1;
            case 50:
                if (!indicator.equals("2")) {
                    return fallback;
                }

                return 1;
            case 51:
                if (!indicator.equals("3")) {
                    return fallback;
                }

                return 1;
            case 52:
                indicator.equals("4");
                break;
            case 53:
                if (!indicator.equals("5")) {
                    return fallback;
                }

                return 3;
        }

        return fallback;
    }

    public static final int resolveLayoutType(BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        int dpg = getDpiIndicatorLevel(activity);
        byte result = 1;
        byte result2 = 2;
        byte result3 = 3;
        // Tablets get 4 at level 1 and 5 at levels 2 and 3; other devices get 3 at each of those
        // levels.
        if (AppDialogs.isTablet(activity)) {
            if (dpg == result) {
                result2 = 4;
            } else if (dpg == result3 || dpg == result2) {
                result2 = 5;
            }
        } else if (dpg == result || dpg == result3 || dpg == result2) {
            result2 = result3;
        }

        return result2;
    }

    public static final double roundToDecimals(Context context, double number, int decimals) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        boolean valid = false;
        if (decimals >= 0) {
            valid = true;
        }

        if (!valid) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        // valueOf goes through the double's shortest decimal text, so 2.675 rounds to 2.68 at two
        // decimals; NaN or infinity makes it throw NumberFormatException.
        BigDecimal rounded = BigDecimal.valueOf(number);
        rounded = rounded.setScale(decimals, RoundingMode.HALF_UP);
        return rounded.doubleValue();
    }

    public static final double bitsToMegabytes(Context context, double value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // For example, 8,000,000 gives 8,000,000 × 9.537e-7 / 8 = 0.9537.
        return value * (Math.pow(10.0D, -7.0D) * 9.537D) / 8;
    }
}
