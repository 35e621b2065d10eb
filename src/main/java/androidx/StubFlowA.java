package androidx;

/**
 * Every collect call throws a NullPointerException, since throw null does so.
 */
public final class StubFlowA implements Flow {
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        throw null;
    }
}
