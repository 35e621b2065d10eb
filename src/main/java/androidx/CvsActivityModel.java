package androidx;

import app.payment.model.CardInfo2;
import app.payment.model.InvoiceInfo;
import callback.SdkCallBack;

/** Model of CVSPaymentActivity: the order, the CVS data (code token in cardNo, barcode token in cvv), the callback, one method only. */
public class CvsActivityModel {
    public InvoiceInfo a;
    public CardInfo2 b;
    public SdkCallBack c;
    public boolean d;
}
