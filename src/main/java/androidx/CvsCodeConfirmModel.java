package androidx;

import app.payment.model.CardInfo2;
import app.payment.model.InvoiceInfo;
import callback.SdkCallBack;

/** Model of the CVS code confirm screen. */
public class CvsCodeConfirmModel {
    public InvoiceInfo a;
    public CardInfo2 b;
    public SdkCallBack c;
}
