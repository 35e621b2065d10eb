/*
 * Asks for UI info with a single token string, stored unchanged.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqGetUIInfo {
    public String Token;

    public ReqGetUIInfo(String token) {
        Token = token;
    }
}
