package androidx;

/** b90 under a descriptive name: b hands the result on to onResult. */
public interface ResultCallback<T> extends b90<T> {
    void onResult(T t);

    @Override
    default void b(T t) {
        onResult(t);
    }
}
