/*
 * Sends the delete request for one card on the activity's executor thread. It first posts the
 * progress dialog to the UI thread. It then takes the gateway client from the dialog runnable and
 * the PayToken from adapter.cards at the row position, and hands the reply to the activity's
 * shared callback, which reloads the list on success. Anything thrown here is logged and routed to
 * that callback's onException, which closes the dialog.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.util.Log;

import androidx.PaymentGatewayClient;

public class DeleteCardRunnable implements Runnable {

    public final DeleteConfirmListener confirmListener;

    public DeleteCardRunnable(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        try {
            this.confirmListener.runnable.listener.adapter.activity.runOnUiThread(new ShowProgressRunnable(this));
            PaymentGatewayClient client = this.confirmListener.runnable.client;
            client.deleteBindCard(
                    0,
                    this.confirmListener.runnable.listener.adapter.activity.callback,
                    this.confirmListener.runnable.listener.adapter.cards[this.confirmListener.runnable.listener.position].PayToken,
                    this.confirmListener.runnable.listener.adapter.activity.languageCode.getLanguage(),
                    true
            );
        } catch (Exception ex) {
            Log.e("DeleteCardRunnable", Log.getStackTraceString(ex));
            this.confirmListener.runnable.listener.adapter.activity.callback.onException(ex);
        }
    }
}
