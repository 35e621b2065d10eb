/*
 * Item list query by level and goods category number; the constructor stores both as given.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqGetAppItemListXML {
    public int ItemLevel;
    public String GoodsCategoryNo;

    public ReqGetAppItemListXML(int itemLevel, String goodsCategoryNo) {
        ItemLevel = itemLevel;
        GoodsCategoryNo = goodsCategoryNo;
    }
}
