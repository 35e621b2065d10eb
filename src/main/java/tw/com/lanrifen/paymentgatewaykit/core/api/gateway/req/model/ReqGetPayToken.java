/*
 * Pay token request that nests the card as a CardInfo. TokenType and TotalAmount are ints, so the
 * amount cannot hold a fractional part.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;

public class ReqGetPayToken {
    public String MerchantID;
    public CardInfo CardInfo;
    public int TokenType;
    public int TotalAmount;

    public ReqGetPayToken(String merchantID, CardInfo cardInfo, int tokenType, int totalAmount) {
        MerchantID = merchantID;
        CardInfo = cardInfo;
        TokenType = tokenType;
        TotalAmount = totalAmount;
    }
}
