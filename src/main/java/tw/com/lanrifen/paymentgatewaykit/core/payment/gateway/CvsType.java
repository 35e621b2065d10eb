/*
 * Chooses which CVSPaymentActivity flow runs: a payment code or a barcode.
 */
package tw.com.lanrifen.paymentgatewaykit.core.payment.gateway;

public enum CvsType {

    /**
     * 超商代碼
     */
    CVS_CODE,
    /**
     * 超商條碼
     */
    CVS_BARCODE,

}
