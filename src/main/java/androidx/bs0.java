package androidx;

import android.app.ProgressDialog;

/** ATM payment submitted from the bank picker (rr0). */
public class bs0 extends AtmPaymentTask {
    public bs0(ds0 presenter, String bankCode, ProgressDialog dialog) {
        super(presenter.a, presenter.e, presenter.c.d, presenter.c.c, bankCode, presenter.c.e, dialog);
    }
}
