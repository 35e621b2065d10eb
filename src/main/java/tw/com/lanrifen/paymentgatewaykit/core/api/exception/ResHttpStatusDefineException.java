/*
 * IOException subtype carrying an HTTP status message and numeric code, both set once in the
 * constructor; no message reaches IOException, so getMessage() returns null.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.exception;

import java.io.IOException;

/**
 * Http Status Code Exception Define
 *
 */
public class ResHttpStatusDefineException extends IOException {


    private String httpStatusMsg;

    private int httpCode;

    public ResHttpStatusDefineException(String httpStatusMsg, int httpCode) {
        this.httpStatusMsg = httpStatusMsg;
        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getHttpStatusMsg() {
        return httpStatusMsg;
    }
}
