package app.payment.enums;

public enum PaymentType {

    /**
     * code is not the ordinal: 6 is unused, and from GooglePay on each code is one above its
     * position.
     */
    CreditCard(0), // 信用卡(一次付清)
    CreditInstallment(1), // 分期付款
    ATM(2), // ATM
    CVS(3), // 便利商店
    Barcode(4), // 條碼
    OPay(5), // OPay
    GooglePay(7), // Google Pay
    SamsungPay(8), // Samsung Pay
    PeriodicFixedAmount(9), // 定期定額
    NationalTravelCard(10), // 國旅卡
    UnionPay(11), // 銀聯卡
    FlexibleInstallment(12);

    public int code;

    PaymentType(int code){
        this.code = code;
    }
}
