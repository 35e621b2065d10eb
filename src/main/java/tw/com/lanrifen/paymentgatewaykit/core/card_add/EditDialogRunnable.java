/*
 * Shows the edit confirmation dialog on the UI thread, where CardEditClickListener posts it. The
 * first listener only dismisses the dialog; the second, an EditConfirmListener, opens the edit
 * screen for the stored row.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.content.DialogInterface;

import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public class EditDialogRunnable implements Runnable {
    public final CardEditClickListener listener;

    public EditDialogRunnable(CardEditClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        // 編輯
        DialogHelper.showConfirmDialog(this.listener.adapter.activity, "編輯信用卡", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new EditConfirmListener(EditDialogRunnable.this));
    }
}
