/*
 * Shared flow collector that discards each emitted value and returns Unit at once, without
 * suspending.
 */
package androidx;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyFlowCollector implements FlowCollector<Object> {
    public static final EmptyFlowCollector INSTANCE = new EmptyFlowCollector();

    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
