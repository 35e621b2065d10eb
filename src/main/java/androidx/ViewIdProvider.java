/*
 * Declares one method that maps an item view to a long identifier.
 */
package androidx;

import android.view.View;

public interface ViewIdProvider {
    long getViewId(View itemView);
}
