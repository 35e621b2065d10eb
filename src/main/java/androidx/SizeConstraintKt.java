/*
 * Kotlin default-argument bridge: b replaces i and j with 10 where the mask bits ask for it, and a
 * then passes qt0 to the config.
 */
package androidx;

import kotlin.jvm.internal.Intrinsics;

public final class SizeConstraintKt {
    public static void b(kt0 config, long size, int i, int j, int mask, Object obj) {
        // Bit 2 of mask resets i to 10, and bit 4 resets j to 10.
        if ((mask & 2) != 0) {
            i = 10;
        }
        if ((mask & 4) != 0) {
            j = 10;
        }
        // With mask 6, b(cfg, 5, 1, 2, 6, null) calls a(cfg, 5, 10, 10).
        a(config, size, i, j);
    }

    public static final void a(kt0 $this$size, long size, int i, int j) {
        Intrinsics.checkNotNullParameter($this$size, "$this$size");
        $this$size.a(new qt0(size, i, j, 0, 8, null));
    }
}
