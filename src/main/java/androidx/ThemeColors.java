/*
 * Static helpers that read colors from theme attributes through jc0 and combine two colors through
 * v8. The View variants use the view's context or the view itself. blendViewColors resolves both
 * attributes, then passes them through blendWithAlpha and withAlpha.
 */
package androidx;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class ThemeColors {
    public static int resolveThemeColor(Context context, int attr, int defaultValue) {
        TypedValue value = jc0.a(context, attr);
        // A null lookup result yields defaultValue; otherwise the TypedValue's raw data is
        // returned.
        return value != null ? value.data : defaultValue;
    }

    public static int resolveColorFromName(Context context, int attr, String name) {
        return jc0.c(context, attr, name);
    }

    public static int resolveViewThemeColor(View view, int attr) {
        return jc0.d(view, attr);
    }

    public static int resolveViewThemeColorOr(View view, int attr, int defaultValue) {
        return resolveThemeColor(view.getContext(), attr, defaultValue);
    }

    public static int withAlpha(int base, int color) {
        return v8.f(color, base);
    }

    public static int blendWithAlpha(int base, int color, float alphaFactor) {
        // The alpha handed to v8.i is the color's alpha times alphaFactor, rounded: 255 × 0.5 =
        // 127.5 gives 128.
        return withAlpha(base, v8.i(color, Math.round(alphaFactor * Color.alpha(color))));
    }

    public static int blendViewColors(View view, int baseAttr, int colorAttr, float alphaFactor) {
        return blendWithAlpha(resolveViewThemeColor(view, baseAttr), resolveViewThemeColor(view, colorAttr), alphaFactor);
    }
}
