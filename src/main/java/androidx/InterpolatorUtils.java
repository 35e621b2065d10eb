/*
 * Holds shared animation interpolators and interpolates linearly between two values by a fraction
 * t, which is not clamped.
 */
package androidx;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class InterpolatorUtils {
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();
    public static final TimeInterpolator EASE_IN = new ae();
    public static final TimeInterpolator EASE_IN_OUT = new be();
    public static final TimeInterpolator EASE_OUT = new ce();
    public static final TimeInterpolator LINEAR = new LinearInterpolator();

    public static int lerpInt(int a, int b, float t) {
        // Only the offset is rounded: lerpInt(10, 20, 0.25f) is 10 + round(2.5) = 10 + 3 = 13.
        return a + Math.round(t * (b - a));
    }

    public static float lerpFloat(float a, float b, float t) {
        return a + (t * (b - a));
    }
}
