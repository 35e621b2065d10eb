/*
 * Only stores the FragmentActivity and the model u given to its constructor; it defines no
 * methods.
 */
package androidx;

import androidx.fragment.app.FragmentActivity;

/** Presenter of PaymentActivity. */
public class mj {
    public final FragmentActivity a;
    public final u b;

    public mj(FragmentActivity activity, u model) {
        this.a = activity;
        this.b = model;
    }
}
