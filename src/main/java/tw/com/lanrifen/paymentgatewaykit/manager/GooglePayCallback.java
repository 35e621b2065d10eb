/*
 * Single-method callback that receives, as a boolean, whether Google Pay is available.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * Answer to PaymentkitManager.isGooglePayAvailable.
 */
public interface GooglePayCallback {
    void isAvailable(boolean available);
}
