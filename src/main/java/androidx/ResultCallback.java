package androidx;

/** RequestCallback under a descriptive name: b hands the result on to onResult. */
public interface ResultCallback<T> extends RequestCallback<T> {
    void onResult(T t);

    @Override
    default void b(T t) {
        onResult(t);
    }
}
