package androidx;

import android.app.ProgressDialog;

/** CVS code payment submitted from the confirm screen. */
public class vg1 extends CvsPaymentTask {
    public vg1(wg1 presenter, String payToken, ProgressDialog dialog) {
        super(presenter.a, presenter.d, presenter.c.a, presenter.c.b, presenter.c.c, payToken, dialog);
    }
}
