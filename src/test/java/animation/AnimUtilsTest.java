/*
 * Checks interpolation: lerp moves from start toward end by the fraction, and mapRange maps a
 * value from one range into another and clamps values outside it.
 */
package animation;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimUtilsTest {
    @Test
    public void lerpMovesByTheFraction() {
        assertEquals(125f, AnimUtils.lerp(100f, 200f, 0.25f), 0f);
        // A quarter of 10 is 2.5, and the expected result is 3.
        assertEquals(3, AnimUtils.lerpInt(0, 10, 0.25f));
    }

    @Test
    public void mapRangeMapsAndClamps() {
        assertEquals(150f, AnimUtils.mapRange(100f, 200f, 0f, 10f, 5f), 0f);
        assertEquals(100f, AnimUtils.mapRange(100f, 200f, 0f, 10f, -3f), 0f);
        assertEquals(200f, AnimUtils.mapRange(100f, 200f, 0f, 10f, 12f), 0f);
        // An empty input range, 5 to 5, gives the output start, 100.
        assertEquals(100f, AnimUtils.mapRange(100f, 200f, 5f, 5f, 5f), 0f);
    }
}
