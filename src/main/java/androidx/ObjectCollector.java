package androidx;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A FlowCollector whose emit throws NullPointerException on every call.
 */
public final class ObjectCollector implements FlowCollector {
    @Override
    public Object emit(Object obj, Continuation continuation) {
	    throw null;
    }
}
