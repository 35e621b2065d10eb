package androidx;

import android.app.ProgressDialog;

/** UnionPay payment submitted straight from CreditCardActivity (UnionPay is the only method). */
public class UnionPayDirectTask extends UnionPayTask {
    public UnionPayDirectTask(CreditCardActivityController controller, String token, ProgressDialog dialog) {
        super(controller.a, controller.d, controller.b.a, token, controller.b.e, dialog);
    }
}
