/*
 * Forwards each click to the presenter's onBackPressed, which ends the card screen with a cancel
 * result.
 */
package androidx;

import android.view.View;

/** Title-bar back of the card payment screen. */
public class CreditCardBackClickListener implements View.OnClickListener {
    public final CreditCardPresenter presenter;

    public CreditCardBackClickListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onBackPressed();
    }
}
