/*
 * Holds the BillingInfo that CvsPaymentTask builds and the callback, plus observable texts that
 * the result layout binds to.
 */
package androidx;

import androidx.databinding.ObservableField;

import app.payment.model.BillingInfo;
import callback.SdkCallBack;

/** Model of the CVS barcode result screen (BillingInfo, see CvsPaymentTask). */
public class CvsBarcodeResultModel {
    /**
     * Its memo carries the raw reply JSON, which the presenter converts when the user leaves.
     */
    public BillingInfo result;
    public SdkCallBack callBack;
    public final ObservableField<String> barcode1 = new ObservableField<>();
    public final ObservableField<String> barcode2 = new ObservableField<>();
    public final ObservableField<String> barcode3 = new ObservableField<>();
    public final ObservableField<String> expireDate = new ObservableField<>();
}
