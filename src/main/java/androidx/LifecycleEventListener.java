/*
 * Callback receiving each lifecycle event with its owner, a flag and a call context.
 */
package androidx;

import androidx.lifecycle.Lifecycle;

public interface LifecycleEventListener {
    void onStateChanged(LifecycleOwner owner, Lifecycle.Event event, boolean b, LifecycleCallContext context);
}
