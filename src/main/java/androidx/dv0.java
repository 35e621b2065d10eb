package androidx;

import android.app.ProgressDialog;

/** UnionPay payment submitted from the UnionPay screen's button. */
public class dv0 extends UnionPayTask {
    public dv0(ev0 presenter, String token, ProgressDialog dialog) {
        super(presenter.a, presenter.e, presenter.c.c, token, presenter.c.e, dialog);
    }
}
