/*
 * Single-method callback that receives, as a boolean, whether Samsung Pay is available.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * Answer to PaymentkitManager.isSamsungPayAvailable.
 */
public interface SamsungPayCallback {
    void isAvailable(boolean available);
}
