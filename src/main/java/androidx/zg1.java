package androidx;

import android.app.ProgressDialog;

/** CVS code or barcode payment submitted straight from CVSPaymentActivity (one method only). */
public class zg1 extends CvsPaymentTask {
    public zg1(ah1 controller, String payToken, ProgressDialog dialog) {
        super(controller.a, controller.e, controller.b.a, controller.b.b, controller.b.c, payToken, dialog);
    }
}
