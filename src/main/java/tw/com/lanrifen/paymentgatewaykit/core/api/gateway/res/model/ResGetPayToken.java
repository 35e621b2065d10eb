package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

/** Reply of GetPayToken: the pay token of the card given. */
public class ResGetPayToken extends BaseResponse {
    public String PayToken;
}
