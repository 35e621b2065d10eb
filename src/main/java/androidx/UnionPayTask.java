/*
 * Continues a created UnionPay payment in the activity's web step. When the reply carries a URL,
 * it is wrapped in a PaymentRequest and opened through show3DSecureFragment with the order and the
 * host callback. Otherwise the activity finishes with the raw reply, converted by the inherited
 * converter.
 */
package androidx;

import android.app.ProgressDialog;

import app.payment.model.InvoiceInfo;
import app.payment.model.PaymentRequest;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;

/**
 * Creates the UnionPay payment for its pay token; the gateway answers with the UnionPay page, which opens in the
 * web step of CreditCardActivity (PaymentRequest: description = page URL).
 */
public class UnionPayTask extends CreatePaymentTask {
    /**
     * The superclass constructor does not take this callback, so it is kept here only to pass to
     * show3DSecureFragment.
     */
    public final SdkCallBack sdkCallBack;

    public UnionPayTask(CreditCardActivity activity, PaymentGatewayClient client, InvoiceInfo order, String payToken,
                        SdkCallBack sdkCallBack, ProgressDialog dialog) {
        super(activity, client, order, payToken, dialog);
        this.sdkCallBack = sdkCallBack;
    }

    @Override
    public void onPaid(ResCreatePayment reply, String json) {
        // A missing UnionPayInfo or a missing URL both end the flow here, so the web step never
        // opens with a null URL.
        if (reply.UnionPayInfo == null || reply.UnionPayInfo.UnionPayURL == null) {
            activity.finishWithResult(converter.jsonToSerializable(json, 0));
            return;
        }
        PaymentRequest page = new PaymentRequest();
        page.description = reply.UnionPayInfo.UnionPayURL;
        page.paymentType = PaymentMethodType.UNION_PAY;
        ((CreditCardActivity) activity).show3DSecureFragment(order, page, sdkCallBack);
    }
}
