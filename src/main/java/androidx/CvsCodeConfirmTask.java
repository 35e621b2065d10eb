package androidx;

import android.app.ProgressDialog;

/** CVS code payment submitted from the confirm screen. */
public class CvsCodeConfirmTask extends CvsPaymentTask {
    public CvsCodeConfirmTask(CvsCodeConfirmPresenter presenter, String payToken, ProgressDialog dialog) {
        super(presenter.a, presenter.d, presenter.c.a, presenter.c.b, presenter.c.c, payToken, dialog);
    }
}
