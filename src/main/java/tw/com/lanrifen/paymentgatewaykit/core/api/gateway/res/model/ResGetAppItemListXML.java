/*
 * Gateway reply that carries an item list as one XML string.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

public class ResGetAppItemListXML extends BaseResponse {
    public String XmlItemList;
}
