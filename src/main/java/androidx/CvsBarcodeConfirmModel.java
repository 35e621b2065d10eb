package androidx;

import app.payment.model.CardInfo2;
import app.payment.model.InvoiceInfo;
import callback.SdkCallBack;

/** Model of the CVS barcode confirm screen. */
public class CvsBarcodeConfirmModel {
    public InvoiceInfo order;
    public CardInfo2 paymentInfo;
    public SdkCallBack sdkCallBack;
}
