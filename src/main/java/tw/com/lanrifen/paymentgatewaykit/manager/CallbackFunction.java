package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * Receives the result of a PaymentkitManager call.
 */
public interface CallbackFunction<T extends CallbackData> {
    void callback(T data);
}
