package androidx;

import android.app.ProgressDialog;

import app.payment.model.BillingInfo;
import app.payment.model.CardInfo2;
import app.payment.model.InvoiceInfo;
import app.payment.model.NoData;
import app.payment.model.OrderInfo;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

/**
 * Creates a convenience-store payment for a pay token and shows its code (OrderInfo: payment number in orderNo,
 * expiry in returnUrl, minutes to pay in amount, reply in note) or its barcodes (BillingInfo: barcodes in
 * name/phone/email, expiry in address, reply in memo, days to pay in count).
 */
public class CvsPaymentTask extends CreatePaymentTask {
    public final CardInfo2 cvsData;
    public final SdkCallBack sdkCallBack;

    public CvsPaymentTask(CVSPaymentActivity activity, PaymentGatewayClient client, InvoiceInfo order, CardInfo2 cvsData,
                          SdkCallBack sdkCallBack, String payToken, ProgressDialog dialog) {
        super(activity, client, order, payToken, dialog);
        this.cvsData = cvsData;
        this.sdkCallBack = sdkCallBack;
    }

    @Override
    public void onPaid(ResCreatePayment reply, String json) {
        CVSPaymentActivity cvsActivity = (CVSPaymentActivity) activity;
        if (reply.BarcodeInfo != null) {
            BillingInfo barcode = new BillingInfo();
            barcode.name = reply.BarcodeInfo.Barcode1;
            barcode.phone = reply.BarcodeInfo.Barcode2;
            barcode.email = reply.BarcodeInfo.Barcode3;
            barcode.address = reply.BarcodeInfo.ExpireDate;
            barcode.memo = json;
            barcode.count = cvsData.expiryYear;
            cvsActivity.showBarcodeResult(new NoData(), barcode, sdkCallBack);
        } else {
            OrderInfo code = new OrderInfo();
            code.orderNo = reply.CVSInfo.PaymentNo;
            code.returnUrl = reply.CVSInfo.ExpireDate;
            code.amount = cvsData.expiryMonth;
            code.note = json;
            cvsActivity.showCodeResult(new NoData(), code, sdkCallBack);
        }
    }
}
