package androidx;

import android.app.ProgressDialog;

/** ATM payment submitted from the bank picker (SelectBankFragment). */
public class SelectBankPaymentTask extends AtmPaymentTask {
    public SelectBankPaymentTask(SelectBankPresenter presenter, String bankCode, ProgressDialog dialog) {
        super(presenter.a, presenter.e, presenter.c.d, presenter.c.c, bankCode, presenter.c.e, dialog);
    }
}
