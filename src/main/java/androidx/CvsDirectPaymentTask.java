package androidx;

import android.app.ProgressDialog;

/** CVS code or barcode payment submitted straight from CVSPaymentActivity (one method only). */
public class CvsDirectPaymentTask extends CvsPaymentTask {
    public CvsDirectPaymentTask(CvsActivityController controller, String payToken, ProgressDialog dialog) {
        super(controller.a, controller.e, controller.b.a, controller.b.b, controller.b.c, payToken, dialog);
    }
}
