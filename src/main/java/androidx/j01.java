package androidx;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under the short name that the decompiled Java files call: each check hands on to it.
 */
public final class j01 {
    private j01() {
    }

    public static void g(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void v(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void p() {
        Intrinsics.throwNpe();
    }
}
