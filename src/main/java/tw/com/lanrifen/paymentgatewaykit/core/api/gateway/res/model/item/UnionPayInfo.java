/*
 * Pairs a pay token with a UnionPay URL string.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class UnionPayInfo {
    public String PayToken;
    public String UnionPayURL;
}
