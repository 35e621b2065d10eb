/*
 * A deprecated LifecycleOwner whose getLifecycle returns a Lifecycle2.
 */
package androidx;

@Deprecated
public interface LegacyLifecycleOwner extends LifecycleOwner {
    Lifecycle2 getLifecycle();
}
