package androidx;

import androidx.databinding.ObservableField;

import app.payment.model.InvoiceInfo;
import app.payment.model.ItemList;
import callback.SdkCallBack;

/** Model of the bank picker: the chosen bank's name (a) and code (b), the banks, the order and the callback. */
public class SelectBankModel {
    public final ObservableField<String> a = new ObservableField<>();
    public final ObservableField<String> b = new ObservableField<>();
    public ItemList c;
    public InvoiceInfo d;
    public SdkCallBack e;
}
