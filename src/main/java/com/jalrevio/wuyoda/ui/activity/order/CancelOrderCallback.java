/*
 * Handles the cancel-order reply. A non-null reply always shows its message as a toast, and a 200
 * code also sends CANCEL_ORDER_SUCCESS through LocalBroadcastManager and finishes the cancel
 * screen; a null reply shows load_fail.
 */
package com.jalrevio.wuyoda.ui.activity.order;

import com.jalrevio.wuyoda.R;
import android.content.Intent;

import androidx.RequestCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;

public final class CancelOrderCallback implements RequestCallback<BasicsEntity> {
    /**
     * Used only to reach the CancelOrderActivity through clickListener.adapter.activity.
     */
    public final ReasonClickListener clickListener;

    @Override
    public void b(BasicsEntity t) {
        if (t != null) {
            ToastUnits.INSTANCE.showShortToast(t.getMsg(), ToastUnits.ShowType.Basics, null);
            // The message is shown for any code; only 200 leads to the broadcast and closing the
            // screen.
            if (t.getCode() == 200) {
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.clickListener.adapter.activity);
                Intent intent = new Intent("CANCEL_ORDER_SUCCESS");
                // The broadcast is sent before finish(), and AllOrderActivity lists
                // CANCEL_ORDER_SUCCESS among its actions.
                broadcastManager.sendBroadcast(intent);
                this.clickListener.adapter.activity.finish();
            }
        } else {
            ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
        }

    }

    public CancelOrderCallback(ReasonClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
