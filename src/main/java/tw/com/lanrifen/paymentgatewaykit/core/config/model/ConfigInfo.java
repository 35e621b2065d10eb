package tw.com.lanrifen.paymentgatewaykit.core.config.model;

/**
 * SDK settings kept from initialize (Samsung Pay service id, debug mode and debug key).
 */
public class ConfigInfo {
    public String samsungPayServiceId;
    public String samsungPayDebugMode;
    public String samsungPayDebugApiKey;
}
