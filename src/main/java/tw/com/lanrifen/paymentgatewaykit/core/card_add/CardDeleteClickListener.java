/*
 * Handles a tap on a row's delete area: it creates a gateway client for the owning activity and
 * posts a DeleteDialogRunnable carrying that client to the UI thread, where the confirmation
 * dialog appears.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.view.View;

import androidx.PaymentGatewayClient;

public class CardDeleteClickListener implements View.OnClickListener {

    public final CreditCardListActivity.CreditCardAdapter adapter;
    /**
     * Index into adapter.cards of the row this listener was bound to; the delete request later
     * reads the card's PayToken at this index.
     */
    public final int position;
    public CardDeleteClickListener(CreditCardListActivity.CreditCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PaymentGatewayClient client = new PaymentGatewayClient(this.adapter.activity);
        this.adapter.activity.runOnUiThread(new DeleteDialogRunnable(this, client));
    }
}
