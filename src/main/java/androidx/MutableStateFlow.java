/*
 * Typed holder with get and set access to a value, extending qb1 and gb1.
 */
package androidx;

public interface MutableStateFlow<T> extends qb1<T>, gb1<T> {
    T getValue();

    void setValue(T t);

    boolean b(T t, T t1);
}
