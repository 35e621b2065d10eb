package androidx;

import android.view.View;

/** Title-bar back of the CVS code result screen. */
public class BackClickListener implements View.OnClickListener {
    public final CvsPaymentController presenter;

    public BackClickListener(CvsPaymentController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.confirmBackToStore();
    }
}
