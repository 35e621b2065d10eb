/*
 * A channel subclass whose four checks M, N, q and r all return true; the optional
 * undelivered-element handler goes straight to the base constructor.
 */
package androidx;

import kotlinx.coroutines.channels.AbstractChannel;

public class UnboundedChannel<E> extends AbstractChannel<E> {
    @Override
    public final boolean M() {
        return true;
    }

    @Override
    public final boolean N() {
        return true;
    }

    @Override
    public final boolean q() {
        return true;
    }

    @Override
    public final boolean r() {
        return true;
    }

    public UnboundedChannel(gz0<? super E, vv0> onUndeliveredElement) {
        super(onUndeliveredElement);
    }
}
