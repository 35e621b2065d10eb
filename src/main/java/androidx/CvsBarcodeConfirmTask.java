/*
 * Maps the presenter's activity, client and model fields onto CvsPaymentTask, so the barcode
 * screen reuses the shared payment flow.
 */
package androidx;

import android.app.ProgressDialog;

/** CVS barcode payment submitted from the confirm screen. */
public class CvsBarcodeConfirmTask extends CvsPaymentTask {
    public CvsBarcodeConfirmTask(CvsBarcodeConfirmPresenter presenter, String payToken, ProgressDialog dialog) {
        super(presenter.context, presenter.client, presenter.model.order, presenter.model.paymentInfo, presenter.model.sdkCallBack, payToken, dialog);
    }
}
