/*
 * Pairs a pay token with an expiry date kept as an int.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class BarcodeInfo {
    public String PayToken;
    public int ExpireDate;
}
