/*
 * Callback pair for a view being attached to or detached from its window.
 */
package androidx;

import android.view.View;

public interface ViewAttachListener {
    void onViewAttachedToWindow(View view);

    void onViewDetachedFromWindow(View view);
}
