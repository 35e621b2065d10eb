package androidx;

import android.app.ProgressDialog;

/** ATM payment submitted straight from ATMPaymentActivity (one method, one bank). */
public class xr0 extends AtmPaymentTask {
    public xr0(zr0 controller, String bankCode, ProgressDialog dialog) {
        super(controller.a, controller.d, controller.b.a, controller.b.b, bankCode, controller.b.c, dialog);
    }
}
