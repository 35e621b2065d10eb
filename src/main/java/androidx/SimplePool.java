/*
 * Fixed-capacity LIFO pool. release pushes an instance onto an array stack and acquire pops the
 * most recently released one, with size counting the filled slots from index 0.
 */
package androidx;

import androidx.core.util.Pools.Pool;

public class SimplePool<T> implements Pool<T> {
    public final Object[] pool;
    public int size;

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    @Override
    public T acquire() {
        int i = this.size;
        // An empty pool returns null instead of creating an instance.
        if (i <= 0) {
            return null;
        }
        int lastPooledIndex = i - 1;
        T instance = (T) this.pool[lastPooledIndex];
        // The slot is cleared so the pool holds no reference to an object it has handed out.
        this.pool[lastPooledIndex] = null;
        this.size--;
        return instance;
    }

    @Override
    public boolean release(T instance) {
        // Releasing an instance that is already pooled throws; the check is by identity, using a
        // linear scan. A full pool simply refuses the instance and returns false.
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        } else if (this.size >= this.pool.length) {
            return false;
        } else {
            this.pool[this.size] = instance;
            this.size++;
            return true;
        }
    }

    public final boolean isInPool(T instance) {
        for (int i = 0; i < this.size; i++) {
            if (this.pool[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
