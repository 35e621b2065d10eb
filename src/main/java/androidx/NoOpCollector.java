/*
 * Implements e81; its emit method always throws NullPointerException.
 */
package androidx;

public final class NoOpCollector implements e81 {
    @Override
    public Object emit(Object value, wx0 continuation) {
        throw null;
    }
}
