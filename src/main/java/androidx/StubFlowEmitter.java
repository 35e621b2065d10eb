/*
 * Every emit call throws a NullPointerException instead of returning.
 */
package androidx;

public final class StubFlowEmitter implements e81 {
    @Override
    public Object emit(Object value, wx0 continuation) {
        throw null;
    }
}
