/*
 * Enumerates card networks plus UNKNOWN, each keeping a short lowercase code in brandCode, such as
 * "master" for MASTERCARD.
 */
package app.payment.enums;

public enum CardBrand {
    VISA("VISA", "visa"),
    MASTERCARD("MASTERCARD", "master"),
    JCB("JCB", "jcb"),
    AMEX("AMEX", "amex"),
    UNIONPAY("UNIONPAY", "unionpay"),
    UNKNOWN("UNKNOWN", "unknown");

    public String brandCode;

    CardBrand(String title, String brandCode) {
        this.brandCode = brandCode;
    }
}
