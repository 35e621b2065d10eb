/*
 * Static style helpers: checks for non-empty arrays and strings, positive and non-zero ints, a
 * SRC_ATOP color filter built from a context value, and a count of format placeholders.
 */
package androidx;

import android.content.Context;
import android.graphics.ColorFilter;
import android.text.TextUtils;

import androidx.core.graphics.BlendModeCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StyleUtils
{
    public static boolean a(final int[] array) {
        return array != null && array.length > 0;
    }
    
    public static boolean d(final String s) {
        return !TextUtils.isEmpty(s);
    }
    
    /**
     * The int is first resolved against the context by j8.b, and t8.a then wraps the result with
     * the SRC_ATOP blend mode.
     */
    public static ColorFilter e(final Context context, final int n) {
        return t8.a(j8.b(context, n), BlendModeCompat.SRC_ATOP);
    }
    
    // Counts format placeholders such as %1$s or %d
    public static int f(final String s) {
        // A percent sign is counted only if a digit follows it before the next percent sign, so
        // "%1$s and %2$s" matches "%1" and "%2" and gives 2.
        final Matcher matcher = Pattern.compile("%[^%]*\\d").matcher(s);
        int n = 0;
        while (matcher.find()) {
            ++n;
        }
        return n;
    }
    
    public static boolean b(final int i) {
        return i > 0;
    }
    
    public static boolean c(final int n) {
        return n != 0;
    }
}
