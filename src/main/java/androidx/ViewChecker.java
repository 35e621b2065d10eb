/*
 * Tests a View, with one method for rejection and one for acceptance.
 */
package androidx;

import android.view.View;

public interface ViewChecker {
    boolean rejects(View source);

    boolean accepts(View source);
}
