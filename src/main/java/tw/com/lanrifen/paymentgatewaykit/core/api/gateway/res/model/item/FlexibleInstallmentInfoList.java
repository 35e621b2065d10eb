/*
 * Pairs an int Number with a Bank array; BankList stays null until assigned.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class FlexibleInstallmentInfoList {
    public int Number ;
    public Bank[] BankList ;
}
