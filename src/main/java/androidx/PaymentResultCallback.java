/*
 * Turns the outcome of a payment request into a result for the owning PaymentTask. Success JSON is
 * normally delivered as a serializable result. When ATM info parsing is enabled and the return
 * code is 1, it is instead unpacked into ATM transfer details for the listener's onAtmResult.
 * Failures and errors are converted through the session's converter and delivered through
 * deliverResult.
 */
package androidx;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMResultInfo;

public class PaymentResultCallback extends KeyExchangeListener {
    public final PaymentTask task;

    @Override
    public void onError(Exception error) {
        Log.getStackTraceString(error);
        PaymentTask current = this.task;
        PaymentTask.deliverResult(current, current.session.converter.exceptionToSerializable(current.listener, error, 2));
    }

    @Override
    public void onSuccess(String json) {
        PaymentSession session = this.task.session;
        PaymentModel.NoData noData;
        if(session.options.parseAtmInfo) {
            ResCreatePayment payment = JsonUtils2.fromJson(json, ResCreatePayment.class);
            // Any other return code falls through to the plain delivery at the end.
            if(payment.RtnCode != 1) {
                session = this.task.session;
            }
            else {
                noData = new PaymentModel.NoData();
                PaymentModel.ContactInfo contactInfo = new PaymentModel.ContactInfo();
                ATMResultInfo atmInfo = payment.ATMInfo;
                // The ATM fields travel in ContactInfo slots: the bank code in name, the virtual
                // account in phone, the expiry in email and the raw JSON in address.
                contactInfo.name = atmInfo.BankCode;
                contactInfo.phone = atmInfo.vAccount;
                contactInfo.email = atmInfo.ExpireDate;
                contactInfo.address = json;
                PaymentTask current = this.task;
                current.listener.onAtmResult(noData, contactInfo, current.session.converter);
                return;
            }
        }

        PaymentTask current = this.task;
        PaymentTask.deliverResult(current, session.converter.jsonToSerializable(json, 2));
    }

    @Override
    public void onFailure(String json) {
        try {
            PaymentTask current = this.task;
            PaymentTask.deliverResult(current, current.session.converter.jsonToFailSerializable(json, 2));
        }
        catch(Exception e) {
            // If converting the failure JSON throws, that exception is reported through onError
            // instead.
            this.onError(e);
        }
    }

    public PaymentResultCallback(PaymentTask task) {
        this.task = task;
    }
}
