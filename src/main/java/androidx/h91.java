/*
 * Implements e81 through an emit method that takes any object and a wx0.
 */
package androidx;

public final class h91 implements e81 {
    @Override
    public Object emit(Object 对象, wx0 后续) {
        throw null;
    }

}
