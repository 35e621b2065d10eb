package androidx;

/**
 * A Flow whose collect never returns normally.
 */
public final class ThrowingFlow implements Flow {
    // Always throws a NullPointerException.
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        throw null;
    }
}
