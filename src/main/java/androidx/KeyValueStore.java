/*
 * Contract for a store whose values are fetched and removed by int key and typed by class.
 */
package androidx;

public interface KeyValueStore {
    void clear();

    <T> T getOrThrow(int key, Class<T> valueClass);

    <T> T getValue(int key, Class<T> valueClass);

    <T> void put(T value);

    void remove(int key);
}
