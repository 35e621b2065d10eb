package androidx;

import android.view.View;

/** Title-bar back of the bank picker: leaves the ATM screen. */
public class SelectBankBackClickListener implements View.OnClickListener {
    public final SelectBankPresenter a;

    public SelectBankBackClickListener(SelectBankPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public void onClick(View v) {
        a.b.onBackPressed();
    }
}
