package androidx;

import androidx.databinding.ObservableField;

import app.payment.model.RangeInfo;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;

/** Model of the card payment success screen (PaymentSuccessFragment). The card result: min = RtnCode, max = amount, unit = the raw reply. */
public class PaymentSuccessModel {
    public final ObservableField<String> amountText = new ObservableField<>();
    public RangeInfo creditCardResult;
    public PaymentMethodType paymentType;
    public SdkCallBack sdkCallBack;
}
