/*
 * Holds a bank code, a vAccount value and an expiry date, all as strings.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class ATMResultInfo {
    public String BankCode;
    public String vAccount;
    public String ExpireDate;
}
