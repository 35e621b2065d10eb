/*
 * Chooses what PaymentActivity shows; only paymentList and periodicFixedAmount add a fragment
 * there.
 */
package tw.com.lanrifen.paymentgatewaykit.core.payment.gateway;

public enum  PaymentUiType {

    /**
     * 付款方式選單
     */
    paymentList,

    /**
     * 定期定額
     */
    periodicFixedAmount,

    /**
     * 員工卡
     */
    governmentEmployeesCard,

    /**
     * 用戶卡號列表
     */
    userCardList,

    /**
     * 返回 App
     */
    backView,

}
