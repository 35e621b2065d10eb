/*
 * Single-method contract that accepts one value of type T and returns nothing.
 */
package androidx;

public interface ha<T> {
    void a(T t);
}
