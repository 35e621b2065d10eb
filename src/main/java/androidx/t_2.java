package androidx;

import androidx.databinding.ObservableField;

/** Model of the payment list: store name and total amount shown above the methods. */
public class t_2 {
    public final ObservableField<String> a = new ObservableField<>();
    public final ObservableField<String> b = new ObservableField<>();
}
