package tw.com.lanrifen.paymentgatewaykit.core.api.exception;

import java.io.IOException;

/**
 * The gateway rejected the request signature (or its reply's signature did not verify): the stored keys must be
 * exchanged again.
 */
public class ReqSignVerifyFalseException extends IOException {
    public ReqSignVerifyFalseException(String message) {
        super(message);
    }
}
