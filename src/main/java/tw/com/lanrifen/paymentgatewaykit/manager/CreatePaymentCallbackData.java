package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * Result of a payment flow started with PaymentkitManager.createPayment.
 */
public class CreatePaymentCallbackData extends CallbackData {
}
