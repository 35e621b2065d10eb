package androidx;

import android.view.View;

/** Title-bar back of the card payment success screen. */
public class PaymentSuccessBackClickListener implements View.OnClickListener {
    public final PaymentSuccessPresenter a;

    public PaymentSuccessBackClickListener(PaymentSuccessPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public void onClick(View v) {
        a.goBack();
    }
}
