/*
 * Runs when the user confirms deletion. It queues a DeleteCardRunnable on the activity's
 * single-thread executor, so the gateway call runs off the UI thread.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.content.DialogInterface;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteDialogRunnable runnable;

    public DeleteConfirmListener(DeleteDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.runnable.listener.adapter.activity.executor.submit(new DeleteCardRunnable(this));
    }
}
