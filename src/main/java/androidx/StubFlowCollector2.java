/*
 * FlowCollector whose emit throws NullPointerException, so no value is accepted.
 */
package androidx;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StubFlowCollector2 implements FlowCollector {
    @Override
    public Object emit(Object obj, Continuation continuation) {
        throw null;
    }
}
