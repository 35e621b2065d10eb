package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/**
 * Plain holder of CVS payment data; both expiry fields are ints.
 */
public class CVSInfo {
    public int ExpireDate;
    public String PayToken;
    public String CVSCode;
    public int StoreExpireDate;
}
