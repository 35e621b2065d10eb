/*
 * Identifies the bound card to delete only by its pay token.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqDeleteBindCard {
    public String BindCardPayToken;

    public ReqDeleteBindCard(String bindCardPayToken) {
        BindCardPayToken = bindCardPayToken;
    }
}
