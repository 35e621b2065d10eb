/*
 * Handles the reply to an account cancellation request: a null reply shows the load_fail toast,
 * and any other reply shows its own message.
 */
package com.jalrevio.wuyoda.ui.activity.setting;

import com.jalrevio.wuyoda.R;
import android.content.Intent;

import androidx.RequestCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;

/**
 * @description 注销账号回调
 */
public final class CancelAccountCallback implements RequestCallback<BasicsEntity> {
    /**
     * Through its reasonAdapter, gives access to the AccountCancellationActivity that serves as
     * broadcast context and is finished on success.
     */
    public final ReasonClickListener reasonClickListener;

    @Override
    public void b(BasicsEntity response) {
        if (response != null) {
            ToastUnits.INSTANCE.showShortToast(response.getMsg(), ToastUnits.ShowType.Basics, null);
            // Only code 200 counts as success. CANCEL_ACCOUNT is broadcast, then LOGOUT, both
            // inside the app through LocalBroadcastManager, and then the cancellation screen
            // finishes. Any other code leaves it open after the toast.
            if (response.getCode() == 200) {
                LocalBroadcastManager.getInstance(this.reasonClickListener.reasonAdapter.activity).sendBroadcast(new Intent("CANCEL_ACCOUNT"));
                LocalBroadcastManager.getInstance(this.reasonClickListener.reasonAdapter.activity).sendBroadcast(new Intent("LOGOUT"));
                this.reasonClickListener.reasonAdapter.activity.finish();
            }
        } else {
            ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
        }
    }

    public CancelAccountCallback(ReasonClickListener reasonClickListener) {
        this.reasonClickListener = reasonClickListener;
    }
}
