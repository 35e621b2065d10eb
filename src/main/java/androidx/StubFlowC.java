/*
 * Flow whose collect throws NullPointerException through throw null, so nothing is emitted.
 */
package androidx;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StubFlowC implements Flow {
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        throw null;
    }
}
