/*
 * One int per payment method in the UI-info response; a method whose value is not set reads 0.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public  class PaymentTypeList {
    public int ATM;
    public int Barcode;
    public int CreditCard;
    public int OPay;
    public int CreditInstallment;
    public int GooglePay;
    public int CVS;
    public int ApplePay;
    public int SamsungPay;
    public int UnionPay;
    public int FlexibleInstallment;
}
