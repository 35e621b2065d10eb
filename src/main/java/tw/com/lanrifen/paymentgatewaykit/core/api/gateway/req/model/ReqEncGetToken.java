/*
 * Token request carrying Data beside MerchantID and an RqHeader; the constructor stores all three
 * as given, with no checks.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.RqHeader;

public class ReqEncGetToken {
    public String Data;
    public String MerchantID;
    public RqHeader RqHeader;

    public ReqEncGetToken(String data, String merchantID, RqHeader rqHeader) {
        Data = data;
        MerchantID = merchantID;
        RqHeader = rqHeader;
    }
}
