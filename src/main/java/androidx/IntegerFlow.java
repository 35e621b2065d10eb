/*
 * Implements d81 for Integer; its a method always throws NullPointerException.
 */
package androidx;

public final class IntegerFlow implements d81<Integer> {
    @Override
    public Object a(e81 collector, wx0 continuation) {
        throw null;
    }
}
