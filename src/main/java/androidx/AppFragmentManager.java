/*
 * A FragmentManager subclass that adds no members or behavior of its own.
 */
package androidx;

import androidx.fragment.app.FragmentManager;

public class AppFragmentManager extends FragmentManager {
}
