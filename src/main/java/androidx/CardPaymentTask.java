/*
 * Works in two network steps: the token request made here, then the inherited payment creation,
 * which starts only once the token is ready. On every failure path here the progress dialog is
 * dismissed before the result is reported, and on the success path this class leaves it open. A
 * token reply with a non-1 RtnCode goes to onFailed with no payment reply. Transport errors and
 * exceptions skip the card screens and go straight to finish with a converted error.
 */
package androidx;

import android.app.ProgressDialog;
import android.util.Log;

import app.payment.model.InvoiceInfo;
import app.payment.model.NoData;
import app.payment.model.PaymentRequest;
import app.payment.model.RangeInfo;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;

/**
 * Card payment: asks GetPayToken for the card's pay token (TokenType 0), then creates the payment for it
 * (Description "payToken", or "payToken:stages" with installments). The answer opens the 3-D Secure page when
 * the gateway asks for one, else the success or failure screen. The card result travels as RangeInfo:
 * min = RtnCode, max = amount, unit = the raw reply.
 */
public class CardPaymentTask extends CreatePaymentTask {
    public final CardInfo card;
    public final int stages;
    public final PaymentMethodType paymentType;
    public final SdkCallBack sdkCallBack;

    public CardPaymentTask(CreditCardActivity activity, PaymentGatewayClient client, InvoiceInfo order, CardInfo card,
                           int stages, PaymentMethodType paymentType, SdkCallBack sdkCallBack, ProgressDialog dialog) {
        super(activity, client, order, null, dialog);
        this.card = card;
        this.stages = stages;
        this.paymentType = paymentType;
        this.sdkCallBack = sdkCallBack;
    }

    @Override
    public void run() {
        // The first argument 0 is the TokenType. The order's code, retry count, detail and success
        // flag travel with the card.
        client.getPayToken(0, new KeyExchangeListener() {
            @Override
            public void onSuccess(String json) {
                ResGetPayToken reply = JsonUtils2.fromJson(json, ResGetPayToken.class);
                if (reply.RtnCode == 1) {
                    // With stages 3 and token "abc" this gives "abc:3", and with stages 0 it gives
                    // "abc" unchanged.
                    payToken = stages > 0 ? reply.PayToken + ":" + stages : reply.PayToken;
                    // Passes to the inherited run only after payToken is set, so the creation step
                    // sees the token.
                    CardPaymentTask.super.run();
                } else {
                    dialog.dismiss();
                    // Runs on the UI thread because onFailed opens a screen. The reply is null, so
                    // result reads RtnCode from this token reply.
                    activity.runOnUiThread(() -> onFailed(null, json));
                }
            }

            @Override
            public void onErrorMessage(String json) {
                dialog.dismiss();
                finish(converter.jsonToFailSerializable(json, 1));
            }

            @Override
            public void onException(Exception exception) {
                Log.getStackTraceString(exception);
                dialog.dismiss();
                finish(converter.exceptionToSerializable(activity, exception, 1));
            }
        }, order.code, card, 0, order.retryCount, order.detail, order.success);
    }

    @Override
    public void onPaid(ResCreatePayment reply, String json) {
        CreditCardActivity host = (CreditCardActivity) activity;
        // The 3-D Secure page opens only when both ThreeDInfo and its URL are present. Otherwise
        // the reply is treated as final.
        if (reply.ThreeDInfo != null && reply.ThreeDInfo.ThreeDURL != null) {
            PaymentRequest page = new PaymentRequest();
            // The 3-D Secure URL travels in the description field of the page request.
            page.description = reply.ThreeDInfo.ThreeDURL;
            page.paymentType = paymentType;
            host.show3DSecureFragment(order, page, sdkCallBack);
        } else {
            host.showCreditCardResultFragment(new NoData(), result(reply, json), paymentType, sdkCallBack);
        }
    }

    @Override
    public void onFailed(ResCreatePayment reply, String json) {
        ((CreditCardActivity) activity).showCreditCardResult(new NoData(), result(reply, json), paymentType, sdkCallBack);
    }

    private RangeInfo result(ResCreatePayment reply, String json) {
        RangeInfo result = new RangeInfo();
        // With no payment reply (the token step failed), min is parsed from the token reply JSON
        // instead.
        result.min = reply != null ? reply.RtnCode : JsonUtils2.fromJson(json, ResGetPayToken.class).RtnCode;
        // max falls back to order.retryCount when the reply or its CardInfo is missing.
        result.max = reply != null && reply.CardInfo != null ? reply.CardInfo.Amount : order.retryCount;
        result.unit = json;
        return result;
    }
}
