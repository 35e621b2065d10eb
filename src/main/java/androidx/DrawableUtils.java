/*
 * Static helpers for drawables. One sets a ripple's radius: it calls the public setter from API
 * 23, and below that it looks up the declared setMaxRadius method by reflection. The other builds
 * a PorterDuff color filter from a tint list.
 */
package androidx;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DrawableUtils {

    @TargetApi(21)
    public static void a(RippleDrawable drawable, int radius) {
        if (Build.VERSION.SDK_INT >= 23) {
            drawable.setRadius(radius);
        } else {
            // Any reflection failure is rethrown as an unchecked IllegalStateException, so callers
            // get no checked exception.
            try {
                final Method maxRadiusSetMethod = RippleDrawable.class.getDeclaredMethod("setMaxRadius", new Class[]{Integer.TYPE});
                maxRadiusSetMethod.invoke(drawable, new Object[]{Integer.valueOf(radius)});
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                throw new IllegalStateException("Couldn't set RippleDrawable radius", e);
            }
        }
    }

    public static PorterDuffColorFilter b(Drawable drawable, ColorStateList color, PorterDuff.Mode mode) {
        // Without both a tint list and a mode there is no filter to build, so null is returned.
        if (color == null || mode == null) {
            return null;
        }
        // The tint list is resolved against the drawable's current state array; 0 is the fallback
        // when no state matches.
        return new PorterDuffColorFilter(color.getColorForState(drawable.getState(), 0), mode);
    }
}
