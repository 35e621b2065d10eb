/*
 * Mutable holder of three Samsung Pay settings, each with a getter and a setter.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * Merchant settings for PaymentkitManager.initialize (Samsung Pay service and its debug mode).
 */
public class SDKConfig {
    /**
     * Both string settings start as empty strings, so their getters return null only after a
     * setter has been given null.
     */
    private String samsungPayServiceId = "";
    /**
     * Debug mode defaults to false until the setter changes it.
     */
    private boolean samsungPayDebugMode;
    private String samsungPayDebugApiKey = "";

    public String getSamsungPayServiceId() {
        return samsungPayServiceId;
    }

    public void setSamsungPayServiceId(String samsungPayServiceId) {
        this.samsungPayServiceId = samsungPayServiceId;
    }

    public boolean isSamsungPayDebugMode() {
        return samsungPayDebugMode;
    }

    public void setSamsungPayDebugMode(boolean samsungPayDebugMode) {
        this.samsungPayDebugMode = samsungPayDebugMode;
    }

    public String getSamsungPayDebugApiKey() {
        return samsungPayDebugApiKey;
    }

    public void setSamsungPayDebugApiKey(String samsungPayDebugApiKey) {
        this.samsungPayDebugApiKey = samsungPayDebugApiKey;
    }
}
