/*
 * Shows the delete confirmation dialog and has to run on the UI thread, which is why
 * CardDeleteClickListener posts it with runOnUiThread. The first listener only dismisses the
 * dialog. The second, a DeleteConfirmListener given this runnable with its client and row
 * listener, starts the delete.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.content.DialogInterface;

import androidx.PaymentGatewayClient;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public class DeleteDialogRunnable implements Runnable {

    public final PaymentGatewayClient client;
    public final CardDeleteClickListener listener;

    public DeleteDialogRunnable(CardDeleteClickListener listener, PaymentGatewayClient client) {
        this.listener = listener;
        this.client = client;
    }
    @Override
    public void run() {
        DialogHelper.showConfirmDialog(this.listener.adapter.activity, this.listener.adapter.activity.getString(R.string.pg_sdk_credit_card_delete_alert), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DeleteConfirmListener(DeleteDialogRunnable.this));
    }
}
