/*
 * Shows the list activity's progress dialog; DeleteCardRunnable posts it to the UI thread before
 * sending the delete request.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

public class ShowProgressRunnable implements Runnable {
    public final DeleteCardRunnable cardRunnable;

    public ShowProgressRunnable(DeleteCardRunnable cardRunnable) {
        this.cardRunnable = cardRunnable;
    }

    @Override
    public void run() {
        this.cardRunnable.confirmListener.runnable.listener.adapter.activity.progressDialog.show();
    }
}
