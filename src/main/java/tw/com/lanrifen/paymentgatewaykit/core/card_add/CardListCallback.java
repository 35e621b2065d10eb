/*
 * Receives the card list reply from the gateway and switches the list screen between its card list
 * and its empty state. Parsing happens on the calling thread, and every view change is posted to
 * the activity's UI thread. A successful reply with cards builds a fresh non-editable adapter,
 * caches the cards on the list activity and resets its edit toggle. A successful reply with no
 * cards hides the list and the edit icon. Any other return code, error message or exception only
 * builds a CallbackData object or is caught, and the screen stays as it was.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.KeyExchangeListener;
import androidx.JsonUtils2;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackData;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;

public class CardListCallback extends KeyExchangeListener {
    /**
     * Used only to post work to the UI thread; every caller in this document passes the same
     * activity here as for listActivity.
     */
    public final Activity activity;
    public final CreditCardListActivity listActivity;

    @Override
    public void onSuccess(String resData) {
        try {
            //解析回傳結果
            final ResGetUIInfo rs = JsonUtils2.fromJson(resData, ResGetUIInfo.class);
            // Return code 1 is the only case that changes the screen; a null CardList makes the
            // length check throw, and the catch below logs it.
            if (rs.RtnCode == 1) {
                if(rs.CardList.length > 0){
                    this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listActivity.titleBar.setRightImage(ContextCompat.getDrawable(listActivity,R.drawable.pg_sdk_editpen));
                            listActivity.titleBar.setRightImageVisibility(View.VISIBLE);
                            listActivity.noCardLayout.setVisibility(View.GONE);
                            listActivity.cardListView.setVisibility(View.VISIBLE);
                            // The two-argument constructor leaves editable false, so after each
                            // reload getView never reveals the delete areas.
                            CreditCardListActivity.CreditCardAdapter credit_adapter = listActivity.new CreditCardAdapter(listActivity, rs.CardList);
                            // After the adapter is set, the cards are cached and editMode is reset
                            // to true, so the next title-bar tap opens the editable view of these
                            // same cards.
                            listActivity.cardListView.setAdapter(credit_adapter);

                            // 存至暫存檔
                            listActivity.cards = rs.CardList;

                            // 是否為編輯態
                            listActivity.editMode = true;
                        }
                    });


                }else{
                    this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With no cards the edit icon is hidden as well, so the title bar
                            // offers no edit toggle over an empty list.
                            listActivity.titleBar.setRightImageVisibility(View.GONE);
                            listActivity.cardListView.setVisibility(View.GONE);
                            listActivity.noCardLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } else {
                CallbackData callbackData = new CreatePaymentCallbackData();
                callbackData.setCallbackStatus(CallbackStatus.Success);
                callbackData.setRtnCode(rs.RtnCode);
                callbackData.setRtnMsg(rs.RtnMsg);
            }
        } catch (Exception ex) {
            // Parse failures and a missing CardList both end up here and are logged under this
            // tag.
            Log.e("CardListCallback", "Failed to handle card list result", ex);
        }
    }

    @Override
    public void onErrorMessage(String resData) {
        try {
            BaseEncResponse rs = JsonUtils2.fromJson(resData, BaseEncResponse.class);
            CallbackData callbackData = new CreatePaymentCallbackData();
            callbackData.setCallbackStatus(CallbackStatus.Success);
            callbackData.setRtnCode(rs.TransCode);
            callbackData.setRtnMsg(rs.TransMsg);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    @Override
    public void onException(Exception ex) {
        Log.getStackTraceString(ex);
    }

    /**
     * Only stores the two references; nothing happens until the gateway invokes one of the
     * callbacks.
     */
    public CardListCallback(CreditCardListActivity listActivity, Activity activity) {
        this.listActivity = listActivity;
        this.activity = activity;
    }
}
