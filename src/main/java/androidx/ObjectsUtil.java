/*
 * Null-tolerant helpers: from API 19, equal and hash defer to java.util.Objects, and below that
 * they compute the same results by hand; toStringOrDefault returns str for null.
 */
package androidx;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ObjectsUtil {
    public static boolean equal(Object obj, Object obj2) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.equals(obj, obj2);
        }
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }

    public static int hash(Object... objArr) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.hash(objArr);
        }
        return Arrays.hashCode(objArr);
    }

    public static String toStringOrDefault(Object obj, String str) {
        return obj != null ? obj.toString() : str;
    }
}
