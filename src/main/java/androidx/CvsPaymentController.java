package androidx;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public class CvsPaymentController {

    public CVSPaymentActivity activity;

    public CvsCodeResultFragment fragment;

    public PaymentPresenter model;

    public CvsPaymentController(CVSPaymentActivity activity, CvsCodeResultFragment fragment, PaymentPresenter model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
    }

    public void confirmBackToStore() {
        // Sets busy while the dialog is open. canProceed decides whether another dialog may start.
        if (fragment.a.a()) {
            fragment.a.a = true;
            DialogHelper.showButtonsDialog(activity,
                    activity.getString(R.string.pg_sdk_order_msg_confirm_back_store),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears busy without returning a result, so the prompt can be shown
                            // again.
                            fragment.a.a = false;
                        }
                    }, activity.getString(
                            R.string.pg_sdk_default_alert_btn_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This path never clears busy, since the activity finishes right
                            // after.
                            PaymentPresenter presenter = CvsPaymentController.this.model;
                            // Converts the stored JSON into the Serializable handed back as the
                            // result.
                            Serializable s = presenter.serializer.jsonToSerializable(presenter.cvsCodeResult.note, 3);
                            goBackToStore(s);
                        }
                    },
                    activity.getString(
                            R.string.pg_sdk_default_alert_btn_determine));
        }
    }

    private void goBackToStore(Serializable value) {
        Intent intent = new Intent();
        // The caller reads the result from the CallBackData extra under RESULT_OK.
        intent.putExtra("CallBackData", value);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
