/*
 * Forwards the title-bar back tap to AtmResultPresenter.onBackPressed, which finishes the activity
 * with the gateway's answer.
 */
package androidx;

import android.view.View;

/** Title-bar back of the ATM result screen. */
public class AtmBackClickListener implements View.OnClickListener {
    public final AtmResultPresenter presenter;

    public AtmBackClickListener(AtmResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onBackPressed();
    }
}
