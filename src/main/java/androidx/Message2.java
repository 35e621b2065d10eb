package androidx;

import java.util.ArrayList;
import java.util.List;

public final class Message2 {

    public Object obj;

    public MessageHandler target;

    public Message2 next;

    public Message2(Object obj, MessageHandler target) {
        this.obj = obj;
        this.target = target;
    }

    /**
     * Shared pool of recycled messages, guarded by locking on the list itself.
     */
    public static final List<Message2> POOL = new ArrayList<>();

    public static Message2 obtain(MessageHandler target, Object obj) {
        Message2 m;
        synchronized (POOL) {
            int poolSize = POOL.size();
            if (poolSize > 0) {
                // Takes from the end so that removal shifts no elements.
                m = POOL.remove(poolSize - 1);
                m.obj = obj;
                m.target = target;
                m.next = null;
                return m;
            }
        }
        return new Message2(obj, target);
    }


    public static void recycle(Message2 m) {
        // Cleared before pooling, so pooled entries hold no references.
        m.obj = null;
        m.target = null;
        m.next = null;
        synchronized (POOL) {
            // The pool is capped at 10000, and messages beyond that are dropped.
            if (POOL.size() < 10000) {
                POOL.add(m);
            }
        }
    }

}
