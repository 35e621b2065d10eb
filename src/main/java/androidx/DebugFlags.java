/*
 * Holds one global flag, off by default, which isEnabled reads back.
 */
package androidx;

public class DebugFlags {
    public static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
