/*
 * Three barcode strings plus an expiry date string.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class BarcodeResultInfo {
    public String Barcode1;
    public String Barcode2;
    public String Barcode3;
    public String ExpireDate;
}
