/*
 * Holds the ATM result: the raw ContactInfo and callback, plus three observable fields whose
 * changes data-bound views pick up.
 */
package androidx;

import androidx.databinding.ObservableField;

import app.payment.model.ContactInfo;
import callback.SdkCallBack;

/** Model of the ATM result (virtual account) screen. */
public class AtmResultViewModel {
    public ContactInfo atmResult;
    public SdkCallBack sdkCallBack;
    public final ObservableField<String> bankCode = new ObservableField<>();
    public final ObservableField<String> virtualAccount = new ObservableField<>();
    public final ObservableField<String> expireDate = new ObservableField<>();
}
