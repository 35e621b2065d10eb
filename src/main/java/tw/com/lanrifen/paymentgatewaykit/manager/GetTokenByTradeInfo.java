package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * Merchant request for a token by trade data: request id, API revision, merchant id and the encrypted Data.
 */
public class GetTokenByTradeInfo {
    private final String rqID;
    private final String revision;
    private final String merchantID;
    private final String data;

    public GetTokenByTradeInfo(String rqID, String revision, String merchantID, String data) {
        this.rqID = rqID;
        this.revision = revision;
        this.merchantID = merchantID;
        this.data = data;
    }

    public String getRqID() {
        return rqID;
    }

    public String getRevision() {
        return revision;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public String getData() {
        return data;
    }
}
