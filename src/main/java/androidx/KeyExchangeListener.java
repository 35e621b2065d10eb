package androidx;

/**
 * Receives the outcome of one gateway call: the decrypted reply, an error reply, or a failure.
 */
public abstract class KeyExchangeListener {
    public abstract void onSuccess(String json);

    public abstract void onErrorMessage(String message);

    public abstract void onException(Exception exception);
}
