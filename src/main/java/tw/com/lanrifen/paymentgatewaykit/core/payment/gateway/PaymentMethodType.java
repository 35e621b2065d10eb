package tw.com.lanrifen.paymentgatewaykit.core.payment.gateway;

/**
 * Java serializes enum constants by name, so renaming one breaks deserializing values serialized
 * earlier.
 */
public enum PaymentMethodType {

    /**
     * 付款方式 - 刷卡付款
     */
    ONE,

    /**
     * 付款方式 - 分期付款
     */
    INSTALLMENT,

    /**
     * 付款方式 - 彈性分期付款
     */
    FLEXIBLE_INSTALLMENT,

    /**
     * 付款方式 - 定期定額付款
     */
    PERIODIC_FIXED_AMOUNT_PURCHASES,

    /**
     * 付款方式 - 全國旅遊卡付款
     */
    NATIONAL_TRAVEL_CARD,

    /**
     * 付款方式 - 銀聯卡付款
     */
    UNION_PAY,

}
