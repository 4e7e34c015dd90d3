/*
 * Shared interpolator instances and float/int interpolation helpers for animations; mapRange
 * clamps its input and then hands the fraction to lerp.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class AnimUtils {

    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final TimeInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final TimeInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Linear interpolation with no clamping: fraction 0 gives start, 1 gives end, and 1.5 with
     * start 0 and end 10 gives 15.
     */
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    // Maps x from [bMin, bMax] onto [aMin, aMax], clamping outside the range.
    public static float mapRange(float aMin, float aMax, float bMin, float bMax, float x) {
        // When bMin equals bMax every x is caught by one of the two clamps, so the division is
        // never reached; x 5 in [0,10] onto [100,200] gives 150.
        return x <= bMin ? aMin : (x >= bMax ? aMax : lerp(aMin, aMax, (x - bMin) / (bMax - bMin)));
    }

    public static int lerpInt(int start, int end, float fraction) {
        // Only the offset is rounded, so lerpInt(0, 10, 0.25f) rounds 2.5 up to 3.
        return start + Math.round(fraction * (end - start));
    }
}
