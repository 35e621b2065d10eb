/*
 * Wraps a two-argument function as a flow: collecting calls the stored block with the collector
 * and continuation, then returns the block's result if it equals IntrinsicsKt.d(), otherwise
 * Unit.a.
 */
package androidx;

import kotlinx.coroutines.flow.AbstractFlow;

public final class BlockFlow<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) function2;
    }

    @Override
    public Object collectSafely(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        Object invoke = this.block.invoke(flowCollector, continuation);
        return invoke == IntrinsicsKt.d() ? invoke : Unit.a;
    }
}
