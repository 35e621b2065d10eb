package androidx;

import androidx.databinding.ObservableField;

import app.payment.model.InvoiceInfo;
import app.payment.model.Token;
import callback.SdkCallBack;

/** Model of the UnionPay screen: store name and amount shown, the order, the UnionPay token and the callback. */
public class UnionPayModel {
    public final ObservableField<String> a = new ObservableField<>();
    public final ObservableField<String> b = new ObservableField<>();
    public InvoiceInfo c;
    public Token d;
    public SdkCallBack e;
}
