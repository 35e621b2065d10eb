/*
 * Holds the card data of a bind request. The constructor copies its six arguments unchanged into
 * public fields, with expiry month and year as ints while the card number and CVV stay strings.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqBindPaymentInfo {
    public String MerchantID;
    public int TokenType;
    public String CardNo;
    public String CardCVV;
    public int CardValidMM;
    public int CardValidYY;

    public ReqBindPaymentInfo(String merchantID, int tokenType, String cardNo, String cardCVV, int cardValidMM, int cardValidYY) {
        MerchantID = merchantID;
        TokenType = tokenType;
        CardNo = cardNo;
        CardCVV = cardCVV;
        CardValidMM = cardValidMM;
        CardValidYY = cardValidYY;
    }
}
