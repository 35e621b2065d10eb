package androidx;

import android.view.Menu;

/**
 * Adds nothing to Menu and is only a named subtype of it.
 */
public interface MenuShim extends Menu {
}
