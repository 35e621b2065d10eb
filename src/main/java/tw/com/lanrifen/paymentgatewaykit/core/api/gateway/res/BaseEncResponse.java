package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res;

/**
 * Envelope of every gateway response: TransCode 1 means Data holds the AES ciphertext (Base64) of the reply.
 */
public class BaseEncResponse {
    public int TransCode;
    public String TransMsg;
    public String Data;
}
