/*
 * Runs the base pool's a() and b() under one private lock object, so callers on different threads
 * never overlap inside these two calls.
 */
package androidx;

public class SynchronizedPool<T> extends ma<T> {
    public final Object lock = new Object();

    public SynchronizedPool(int i) {
        super(i);
    }

    @Override
    public boolean a(T element) {
        boolean release;
        synchronized (this.lock) {
            release = super.a(element);
        }
        return release;
    }

    @Override
    public T b() {
        T acquire;
        synchronized (this.lock) {
            acquire = super.b();
        }
        return acquire;
    }
}
