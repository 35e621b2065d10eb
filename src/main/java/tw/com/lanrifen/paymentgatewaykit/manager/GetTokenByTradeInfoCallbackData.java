package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * Result of a merchant token request; Data is the gateway's encrypted token data.
 */
public class GetTokenByTradeInfoCallbackData extends CallbackData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
