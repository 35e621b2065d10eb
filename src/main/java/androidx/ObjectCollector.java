package androidx;

/**
 * emit runs throw null, so every call raises NullPointerException.
 */
public final class ObjectCollector implements FlowCollector {
    @Override
    public Object emit(Object obj, Continuation continuation) {
	    throw null;
    }
}
