/*
 * Applies a successful set-default reply to the list: the default flag is cleared from every row
 * that had it, set on the tapped address, and the change is broadcast.
 */
package com.jalrevio.wuyoda.ui.activity.address;

import com.jalrevio.wuyoda.R;
import android.content.Intent;

import androidx.RequestCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;

//设置默认地址回调
public final class SetDefaultCallback implements RequestCallback<BasicsEntity> { public final ItemClickListener itemClickListener;

	@Override
	public void b(BasicsEntity result) {
		if (result != null) {
			// Other codes are ignored without a toast.
			if (result.getCode() == 200) {
				int size = itemClickListener.adapter.g().size();
				// Each changed row is refreshed with payload 0; rows already at 0 are left alone.
				for (int i = 0; i < size; i++) {
					if (itemClickListener.adapter.g().get(i).is_buy() == 1) {
						itemClickListener.adapter.g().get(i).set_buy(0);
						itemClickListener.adapter.notifyItemChanged(i, Integer.valueOf(0));
					}
				}
				// The tapped address is looked up in the list when the reply arrives, so it follows
				// list changes made since the tap.
				int position = itemClickListener.adapter.g().indexOf(itemClickListener.data);
				// If the address has left the list, no row ends up marked default, but the
				// broadcast is still sent.
				if (position != -1) {
					itemClickListener.adapter.g().get(position).set_buy(1);
					itemClickListener.adapter.notifyItemChanged(position, Integer.valueOf(0));
				}
				LocalBroadcastManager.getInstance(itemClickListener.adapter.activity).sendBroadcast(new Intent("MODIFY_DEFAULT_ADDRESS"));
			}
		} else {
			ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
		}
	}

	public SetDefaultCallback(final ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
