/*
 * Opens CreditCardAddActivity in edit mode for the confirmed card. It builds a masked card number
 * from the stored first six and last four digits. It passes that number along with the card's
 * PayToken, an edit marker, and the list activity's token, language code and result-page flag.
 * Using request code 100 means a successful edit reloads the list in onActivityResult.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.content.DialogInterface;
import android.content.Intent;

import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

public class EditConfirmListener implements DialogInterface.OnClickListener {

    public final EditDialogRunnable runnable;

    public EditConfirmListener(EditDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        CreditCardListActivity cardListActivity = runnable.listener.adapter.activity;

        // 組裝Card號碼
        String card6 = runnable.listener.adapter.cards[runnable.listener.position].Card6No.substring(0,4);
        String card4 = runnable.listener.adapter.cards[runnable.listener.position].Card6No.substring(4,6);
        String card4No = runnable.listener.adapter.cards[runnable.listener.position].Card4No;
        String rep = "-";
        String repP = "**";
        String card = card6 + rep + card4 + repP + rep + "****" + rep + card4No;

        String payToken = runnable.listener.adapter.cards[runnable.listener.position].PayToken;

        String token = cardListActivity.token;
        LanguageCode languageCode = cardListActivity.languageCode;
        boolean userResultPage = cardListActivity.userResultPage;

        Intent intent = new Intent(cardListActivity, CreditCardAddActivity.class);
        intent.putExtra("EDIT_CREDITCARD_NUMBER", card);
        intent.putExtra("EDIT_CREDITCARD_TOKEN", payToken);
        intent.putExtra("EDIT_CREDITCARD", "EDIT_CREDITCARD");
        intent.putExtra("DATA_TOKEN", token);
        intent.putExtra("DATA_LANGUAGECODE", languageCode);
        intent.putExtra("DATA_USERRESULTPAGE", userResultPage);
        cardListActivity.startActivityForResult(intent, 100);
        cardListActivity.overridePendingTransition(0, 0);
    }
}
