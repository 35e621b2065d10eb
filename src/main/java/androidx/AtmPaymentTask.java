package androidx;

import android.app.ProgressDialog;

import app.payment.model.ContactInfo;
import app.payment.model.InvoiceInfo;
import app.payment.model.ItemList;
import app.payment.model.NoData;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;

/**
 * Creates the ATM payment for the chosen bank (Description "payToken:bankCode") and shows the virtual account.
 * ContactInfo carries the ATM data: bank code in name, virtual account in phone, expiry in email and the raw
 * reply in address.
 */
public class AtmPaymentTask extends CreatePaymentTask {
    public final SdkCallBack sdkCallBack;

    public AtmPaymentTask(ATMPaymentActivity activity, PaymentGatewayClient client, InvoiceInfo order, ItemList banks,
                          String bankCode, SdkCallBack sdkCallBack, ProgressDialog dialog) {
        super(activity, client, order, banks.title + ":" + bankCode, dialog);
        this.sdkCallBack = sdkCallBack;
    }

    @Override
    public void onPaid(ResCreatePayment reply, String json) {
        ContactInfo atmResult = new ContactInfo();
        atmResult.name = reply.ATMInfo.BankCode;
        atmResult.phone = reply.ATMInfo.vAccount;
        atmResult.email = reply.ATMInfo.ExpireDate;
        atmResult.address = json;
        ((ATMPaymentActivity) activity).showResultFragment(new NoData(), atmResult, sdkCallBack);
    }
}
