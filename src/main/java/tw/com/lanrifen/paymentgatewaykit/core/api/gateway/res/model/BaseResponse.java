package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

/**
 * Result code and message that every decrypted gateway reply carries (RtnCode 1 is success).
 */
public class BaseResponse {
    public int RtnCode;
    public String RtnMsg;
}
