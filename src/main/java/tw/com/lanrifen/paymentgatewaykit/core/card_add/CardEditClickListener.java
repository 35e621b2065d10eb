/*
 * Handles a tap on a row's edit area by posting an EditDialogRunnable to the owning activity's UI
 * thread; the stored adapter and position identify the card to edit.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.view.View;

public class CardEditClickListener implements View.OnClickListener {

    public final CreditCardListActivity.CreditCardAdapter adapter;
    public final int position;

    public CardEditClickListener(CreditCardListActivity.CreditCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.runOnUiThread(new EditDialogRunnable(this));
    }
}
