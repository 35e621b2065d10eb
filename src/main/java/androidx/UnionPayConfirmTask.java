package androidx;

import android.app.ProgressDialog;

/** UnionPay payment submitted from the UnionPay screen's button. */
public class UnionPayConfirmTask extends UnionPayTask {
    public UnionPayConfirmTask(UnionPayPresenter presenter, String token, ProgressDialog dialog) {
        super(presenter.a, presenter.e, presenter.c.c, token, presenter.c.e, dialog);
    }
}
