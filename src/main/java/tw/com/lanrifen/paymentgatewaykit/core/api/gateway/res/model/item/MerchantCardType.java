/*
 * Four int fields, one each for VMJ, AMEX, UnionPay and foreign cards.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class MerchantCardType {
    public int VMJ;
    public int AMEX;
    public int UnionPay;
    public int ForeignCard;
}
