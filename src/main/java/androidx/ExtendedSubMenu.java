/*
 * Merges MenuShim and the platform SubMenu into one interface with no added members.
 */
package androidx;

import android.view.SubMenu;

public interface ExtendedSubMenu extends MenuShim, SubMenu {
}
