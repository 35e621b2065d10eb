/*
 * Reuses the ATM payment flow unchanged, adding only DEFAULT_MODE.
 */
package tw.com.lanrifen.paymentgatewaykit.core.atm;

public class ATMPaymentTransparentActivity extends ATMPaymentActivity {
    public static final int DEFAULT_MODE = 0;

}
