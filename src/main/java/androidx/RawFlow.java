/*
 * Implements raw d81; its a method always throws NullPointerException.
 */
package androidx;

public final class RawFlow implements d81 {
    @Override
    public Object a(e81 collector, wx0 continuation) {
        throw null;
    }
}
