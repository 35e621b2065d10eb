package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req;

/**
 * Envelope of every signed gateway request: Data is the AES ciphertext (Base64) of the request model.
 */
public class BaseEncRequest {
    public String Data;

    public BaseEncRequest(String data) {
        Data = data;
    }
}
