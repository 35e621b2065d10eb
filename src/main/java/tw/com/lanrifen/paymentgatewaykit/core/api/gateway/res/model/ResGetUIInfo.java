/*
 * UI configuration for payment, built on BaseResponse: a UI type, redeem and remember-card
 * settings, which payment types are offered, card and installment options, the total amount and
 * per-method details. Int fields read 0 and object fields null until assigned.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardPeriodInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.FlexibleInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.MerchantCardType;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.PaymentTypeList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.UnionPayInfo;

public class ResGetUIInfo extends BaseResponse {
    public int PaymentUIType;
    public String Redeem;
    public int RememberCard;
    /**
     * Fields named like their types hide those types in expressions inside this class, so static
     * access needs the full package name.
     */
    public PaymentTypeList PaymentTypeList;
    public MerchantCardType MerchantCardType;
    /**
     * Array fields default to null, not empty, so loops over CardList or either installment array
     * need a null check first.
     */
    public CreditCard[] CardList;
    public CreditInstallmentInfoList [] CreditInstallmentInfoList;
    public int TotalAmount;
    public ATMInfo ATMInfo;
    public BarcodeInfo BarcodeInfo;
    public CVSInfo CVSInfo;
    public CardPeriodInfo CardPeriodInfo;
    public FlexibleInstallmentInfoList[] FlexibleInstallmentInfoList;

    public UnionPayInfo UnionPayInfo;
}
