package androidx;

import android.app.ProgressDialog;

/** ATM payment submitted straight from ATMPaymentActivity (one method, one bank). */
public class AtmDirectPaymentTask extends AtmPaymentTask {
    public AtmDirectPaymentTask(AtmActivityController controller, String bankCode, ProgressDialog dialog) {
        super(controller.a, controller.d, controller.b.a, controller.b.b, bankCode, controller.b.c, dialog);
    }
}
