package androidx;

import android.view.VelocityTracker;

/**
 * Deprecated wrapper that returns the tracker's getXVelocity for one pointer.
 */
@Deprecated
public final class VelocityTrackerHelper {
    @Deprecated
    public static float getXVelocityCompat(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }
}
