/*
 * Request header whose ID and revision come from the constructor, while Timestamp's initializer
 * runs on each construction.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item;

import androidx.GatewayClock;

public class RqHeader {
    public String RqID;
    public long Timestamp = GatewayClock.a() ;
    public String Revision ;


    public RqHeader(String rqID, String revision) {
        RqID = rqID ;
        Revision = revision ;
    }
}
