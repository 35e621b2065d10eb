/*
 * Pairs a payment number with an expiry date, both as strings.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CVSResultInfo {
    public String PaymentNo;
    public String ExpireDate;
}
