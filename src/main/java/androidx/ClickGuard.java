package androidx;

/**
 * Guard against a second tap while a screen's action runs: a is set while it runs and cleared when it ends.
 */
public class ClickGuard {
    public boolean a;

    /** Whether an action may start now. */
    public boolean a() {
        return !a;
    }
}
