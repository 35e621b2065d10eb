package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item;

/**
 * Card of a bind or edit request: a new card by number (with the remember flag), or a bound card by its pay token.
 */
public class CardInfo {
    public String CardNo;
    public String BindCardPayToken;
    public String CardValidMM;
    public String CardValidYY;
    public String CardCVV2;
    public int RememberCard;

    public CardInfo(String bindCardPayToken, String cardValidMM, String cardValidYY, String cardCVV2) {
        BindCardPayToken = bindCardPayToken;
        CardValidMM = cardValidMM;
        CardValidYY = cardValidYY;
        CardCVV2 = cardCVV2;
    }

    public CardInfo(String cardNo, String cardValidMM, String cardValidYY, String cardCVV2, int rememberCard) {
        CardNo = cardNo;
        CardValidMM = cardValidMM;
        CardValidYY = cardValidYY;
        CardCVV2 = cardCVV2;
        RememberCard = rememberCard;
    }
}
