package androidx;

import android.app.ProgressDialog;

/** UnionPay payment submitted straight from CreditCardActivity (UnionPay is the only method). */
public class ju0 extends UnionPayTask {
    public ju0(ku0 controller, String token, ProgressDialog dialog) {
        super(controller.a, controller.d, controller.b.a, token, controller.b.e, dialog);
    }
}
