package androidx;

import android.app.ProgressDialog;
import android.util.Log;

import app.payment.model.InvoiceInfo;
import base.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

/**
 * Background step of a payment screen: sends CreatePayment for the chosen pay token (Description) and the
 * order's amount, then shows the result screen (onPaid, on the UI thread) or hands the gateway's answer back
 * to the caller. The loading dialog is dismissed at the end.
 */
public abstract class CreatePaymentTask implements Runnable {
    public final BaseActivity activity;
    public final PaymentGatewayClient client;
    public final InvoiceInfo order;
    public String payToken;
    public final ProgressDialog dialog;
    public final PaymentResultConverter converter = new PaymentResultConverter();

    public CreatePaymentTask(BaseActivity activity, PaymentGatewayClient client, InvoiceInfo order, String payToken, ProgressDialog dialog) {
        this.activity = activity;
        this.client = client;
        this.order = order;
        this.payToken = payToken;
        this.dialog = dialog;
    }

    /** Called on the UI thread when the gateway accepted the payment (RtnCode 1). */
    public abstract void onPaid(ResCreatePayment reply, String json);

    /** Called on the UI thread when the gateway refused the payment; hands its answer back to the caller. */
    public void onFailed(ResCreatePayment reply, String json) {
        activity.finishWithResult(converter.jsonToSerializable(json, 0));
    }

    @Override
    public void run() {
        try {
            client.createPayment(0, new KeyExchangeListener() {
                @Override
                public void onSuccess(String json) {
                    try {
                        ResCreatePayment reply = JsonUtils2.fromJson(json, ResCreatePayment.class);
                        if (reply.RtnCode == 1) {
                            activity.runOnUiThread(() -> onPaid(reply, json));
                        } else {
                            activity.runOnUiThread(() -> onFailed(reply, json));
                        }
                    } catch (Exception e) {
                        onException(e);
                    }
                }

                @Override
                public void onErrorMessage(String json) {
                    try {
                        finish(converter.jsonToFailSerializable(json, 0));
                    } catch (Exception e) {
                        onException(e);
                    }
                }

                @Override
                public void onException(Exception exception) {
                    Log.getStackTraceString(exception);
                    finish(converter.exceptionToSerializable(activity, exception, 0));
                }
            }, payToken, String.valueOf(order.retryCount), order.detail, order.success);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            finish(converter.exceptionToSerializable(activity, e, 0));
        }
        dialog.dismiss();
    }

    protected void finish(java.io.Serializable data) {
        activity.runOnUiThread(() -> activity.finishWithResult(data));
    }
}
