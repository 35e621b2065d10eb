/*
 * Two constants; in declaration order, paymentDescription has ordinal 0 and paymentIcon ordinal 1.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

public enum PaymentItemType {

    /**
     * 付款項目說明
     */
    paymentDescription,

    /**
     * 付款項目內容包含ICON
     */
    paymentIcon
}
