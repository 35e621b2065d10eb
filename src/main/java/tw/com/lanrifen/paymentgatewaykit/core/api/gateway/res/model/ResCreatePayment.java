/*
 * Result of creating a payment, built on BaseResponse: the request and merchant identifiers, order
 * info, and one result block per payment method (ATM, CVS, barcode, 3-D, card, UnionPay). Object
 * fields stay null until assigned.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.OrderResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ThreeDInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.UnionPayInfo;

public class ResCreatePayment extends BaseResponse {
    public String RqID ;
    public String PlatformID ;
    public String MerchantID ;
    public String CustomField ;
    public OrderResultInfo OrderInfo;
    public ATMResultInfo ATMInfo;
    public CVSResultInfo CVSInfo;
    public BarcodeResultInfo BarcodeInfo ;
    /**
     * The field shares its type's name, so inside this class a bare ThreeDInfo in an expression
     * means the field; static members of the type need the package-qualified name.
     */
    public ThreeDInfo ThreeDInfo;
    public CardResultInfo CardInfo ;
    /**
     * The same field-over-type rule applies to UnionPayInfo here.
     */
    public UnionPayInfo UnionPayInfo ;
}
