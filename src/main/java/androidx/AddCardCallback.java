/*
 * Turns the gateway's reply to a card request into a result dialog on the card screen. onSuccess
 * parses the reply and decides success from RtnCode, while onErrorMessage and onException both end
 * in showFailure. Every dialog is posted through runOnUiThread, so it is shown on the UI thread
 * whichever thread delivers the reply.
 */
package androidx;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/**
 * Reply to the add-card and update-card requests of CreditCardAddActivity: RtnCode 1 shows the success dialog and returns
 * RESULT_OK to the card list; anything else shows the failure with the gateway's message.
 */
public class AddCardCallback extends KeyExchangeListener {
    public final Activity activity;

    public AddCardCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        final BaseResponse response = JsonUtils2.fromJson(json, BaseResponse.class);
        // Only RtnCode 1 counts as success. Any other value gives the fail text, a line break and
        // then RtnMsg.
        final boolean success = response.RtnCode == 1;
        final String message = success ? activity.getString(R.string.pg_sdk_credit_card_add_result_success)
                : activity.getString(R.string.pg_sdk_credit_card_add_result_fail) + "\n" + response.RtnMsg;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showResultDialog(activity, message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a successful request closes the screen with RESULT_OK; after a
                        // failure the user stays on the form.
                        if (success) {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }
                }, success);
            }
        });
    }

    @Override
    public void onErrorMessage(String message) {
        // Falls back to the raw message when it is not JSON with a TransMsg, or when parsing
        // throws.
        String text = message;
        try {
            BaseEncResponse response = JsonUtils2.fromJson(message, BaseEncResponse.class);
            if (response != null && response.TransMsg != null) {
                text = response.TransMsg;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        showFailure(text);
    }

    @Override
    public void onException(Exception exception) {
        Log.getStackTraceString(exception);
        // The exception's detail is not shown; the user sees the generic system-or-network text.
        showFailure(activity.getString(R.string.pg_sdk_api_error_system_or_network_abnormal));
    }

    /**
     * Failure dialogs get no click action, so dismissing them leaves the activity open.
     */
    private void showFailure(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showResultDialog(activity, message, null, false);
            }
        });
    }
}
