package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class AnimUtils {

    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator interpolatorB = new FastOutSlowInInterpolator();
    public static final TimeInterpolator interpolatorC = new FastOutLinearInInterpolator();
    public static final TimeInterpolator interpolatorD = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float a, float b, float f) {
        return a + f * (b - a);
    }

    // Maps x from [bMin, bMax] onto [aMin, aMax], clamping outside the range.
    public static float mapRange(float aMin, float aMax, float bMin, float bMax, float x) {
        // With bMin = 0, bMax = 10, aMin = 100, aMax = 200 and x = 5, the result is 150. Equal
        // bounds never divide by zero, because x hits one of the clamps first.
        return x <= bMin ? aMin : (x >= bMax ? aMax : lerp(aMin, aMax, (x - bMin) / (bMax - bMin)));
    }

    public static int lerpInt(int a, int b, float f) {
        // Only the step is rounded, so lerpInt(0, 10, 0.25f) gives 0 + round(2.5) = 3.
        return a + Math.round(f * (b - a));
    }
}
