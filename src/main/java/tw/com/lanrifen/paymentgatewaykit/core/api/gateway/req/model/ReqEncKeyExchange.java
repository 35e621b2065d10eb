/*
 * Carries one public key string, stored as passed.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqEncKeyExchange {
    public String PublicKey;

    public ReqEncKeyExchange(String publicKey) {
        PublicKey = publicKey;
    }
}
