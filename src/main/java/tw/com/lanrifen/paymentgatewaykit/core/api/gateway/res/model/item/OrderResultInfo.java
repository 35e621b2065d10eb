/*
 * Order result data; ChargeFee is a BigDecimal, so fractional fees stay exact, while TradeAmt is a
 * whole-number int and dates stay as strings.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

import java.math.BigDecimal;

public class OrderResultInfo {
    public String MerchantTradeNo ;
    public String TradeNo ;
    public int TradeAmt ;
    public String PaymentDate ;
    public String PaymentType ;
    public BigDecimal ChargeFee ;
    public String TradeStatus ;
    public String TradeDate ;
}
