package androidx;

/** Request callback: b receives the parsed reply, or null when the request or its parse failed. */
public interface RequestCallback<T> {
    void b(T t);
}
