package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * How a payment flow ended for the host app: Success (see RtnCode), Fail, Cancel or Exit.
 */
public enum CallbackStatus {
    Success,
    Fail,
    Cancel,
    Exit
}
