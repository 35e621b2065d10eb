/*
 * Wraps a single CardInfo, which carries the whole edit.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;

public class ReqEditBindCard {
    public CardInfo CardInfo;

    public ReqEditBindCard(CardInfo cardInfo) {
        CardInfo = cardInfo;
    }
}
