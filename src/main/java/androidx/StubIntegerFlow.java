/*
 * Collecting through a() always throws a NullPointerException, and no Integer is produced.
 */
package androidx;

public final class StubIntegerFlow implements d81<Integer> {
    @Override
    public Object a(e81 collector, wx0 continuation) {
        throw null;
    }
}
