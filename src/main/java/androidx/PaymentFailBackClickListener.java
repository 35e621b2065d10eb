package androidx;

import android.view.View;

/** Title-bar back of the card payment failure screen. */
public class PaymentFailBackClickListener implements View.OnClickListener {
    public final PaymentFailPresenter presenter;

    public PaymentFailBackClickListener(PaymentFailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.goBack();
    }
}
