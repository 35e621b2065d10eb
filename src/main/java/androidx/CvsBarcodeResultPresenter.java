/*
 * Guards back navigation on the barcode result screen by asking first. The stored reply is
 * converted and returned through finishWithResult only after the user confirms.
 */
package androidx;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/** Presenter of the CVS barcode result screen: back asks, then returns the gateway's answer to the store. */
public class CvsBarcodeResultPresenter {
    public final CVSPaymentActivity activity;
    public final CvsBarcodeResultFragment fragment;
    public final CvsBarcodeResultModel model;

    public CvsBarcodeResultPresenter(CVSPaymentActivity activity, CvsBarcodeResultFragment fragment, CvsBarcodeResultModel model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
    }

    public void handleBack() {
        // When fragment.a.a() returns false, back does nothing and no dialog is shown.
        if (!fragment.a.a()) {
            return;
        }
        // fragment.a.a is set true before the dialog shows and reset to false on cancel; on
        // confirm it stays true while the activity finishes.
        fragment.a.a = true;
        // Confirm converts model.result.memo with the argument 4 (the code screen passes 3);
        // model.result must be non-null here.
        DialogHelper.showButtonsDialog(activity, activity.getString(R.string.pg_sdk_order_msg_confirm_back_store),
                (dialog, which) -> fragment.a.a = false, activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                (dialog, which) -> activity.finishWithResult(new PaymentResultConverter().jsonToSerializable(model.result.memo, 4)),
                activity.getString(R.string.pg_sdk_default_alert_btn_determine));
    }
}
