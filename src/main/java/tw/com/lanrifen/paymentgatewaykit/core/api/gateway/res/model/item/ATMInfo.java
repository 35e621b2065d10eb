/*
 * Pairs a pay token with an array of Bank entries.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class ATMInfo {
    public String PayToken;
    public Bank[] BankList;
}
