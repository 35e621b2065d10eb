package androidx;

import android.view.View;

/** Title-bar back of the card payment success screen. */
public class hu0 implements View.OnClickListener {
    public final PaymentSuccessPresenter a;

    public hu0(PaymentSuccessPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public void onClick(View v) {
        a.goBack();
    }
}
