package androidx;

public final class StubFlowC implements Flow {
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Every collect call throws a NullPointerException, since throw null does so.
        throw null;
    }
}
