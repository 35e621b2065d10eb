package androidx;

import androidx.databinding.ObservableField;

import app.payment.model.NoData;
import app.payment.model.OrderInfo;
import callback.SdkCallBack;

/** Model of the CVS code result screen: the code (OrderInfo, see CvsPaymentTask) and what goes back to the store. */
public class PaymentPresenter {
    public NoData orderResult;
    public OrderInfo cvsCodeResult;
    public SdkCallBack sdkCallBack;
    public final ObservableField<String> paymentNo = new ObservableField<>();
    public final ObservableField<String> paymentCode = new ObservableField<>();
    public final PaymentResultConverter serializer = new PaymentResultConverter();
}
