/*
 * Process-wide holder for one CacheStore, guarded by a read-write lock. init creates the store
 * once from the application context and close releases it, both under the write lock. put and trim
 * take the read lock and do nothing while no store exists.
 */
package androidx;

import android.content.Context;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SharedCache {
    public static boolean initialized = false;
    public static CacheStore store = null;
    public static final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock();

    public static void close() {
        try {
            // If the body throws, the catch releases the lock before rethrowing; otherwise the
            // lock is released after the block.
            SharedCache.storeLock.writeLock().lock();
            CacheStore current = SharedCache.store;
            if(current != null) {
                current.close();
                // Nulling the store lets a later init create a new one.
                SharedCache.store = null;
            }
        }
        catch(Throwable e) {
            SharedCache.storeLock.writeLock().unlock();
            throw e;
        }

        SharedCache.storeLock.writeLock().unlock();
    }

    public static void init(Context context, CacheConfig config) {
        try {
            SharedCache.storeLock.writeLock().lock();
            if (store == null) {
                // The application context is used so the store does not hold on to a shorter-lived
                // context.
                store = new CacheStore(context.getApplicationContext(), config);
            }
        }
        catch(Throwable e) {
            SharedCache.storeLock.writeLock().unlock();
            throw e;
        }

        SharedCache.storeLock.writeLock().unlock();
    }

    public static void put(int objectType, byte[] json) {
        // Empty or null payloads are ignored, and so is anything of 400000 bytes or more. For
        // example, a 399999-byte array is stored but a 400000-byte one returns at once.
        if((json != null) && (json.length != 0)) {
            if(json.length >= 400000) {
                return;
            }

            try {
                // The read lock only keeps init and close from swapping the store during the call.
                // Concurrent puts and trims share it, so CacheStore must handle parallel callers.
                SharedCache.storeLock.readLock().lock();
                if(SharedCache.store != null) {
                    SharedCache.store.put(objectType, json);
                }
            }
            catch(Throwable e) {
                SharedCache.storeLock.readLock().unlock();
                throw e;
            }

            SharedCache.storeLock.readLock().unlock();
        }
    }

    public static void trim(int trimLevel) {
        try {
            SharedCache.storeLock.readLock().lock();
            if(SharedCache.store != null) {
                SharedCache.store.trim(trimLevel);
            }
        }
        catch(Throwable e) {
            SharedCache.storeLock.readLock().unlock();
            throw e;
        }

        SharedCache.storeLock.readLock().unlock();
    }
}
