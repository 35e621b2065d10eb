package androidx;

import app.payment.model.InvoiceInfo;
import app.payment.model.ItemList;
import callback.SdkCallBack;

/** Model of ATMPaymentActivity: the order, the banks offered (title holds the ATM pay token), the callback and whether ATM is the only method. */
public class AtmActivityModel {
    public InvoiceInfo a;
    public ItemList b;
    public SdkCallBack c;
    public boolean d;
}
