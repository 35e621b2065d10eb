/*
 * Handles the server reply to an address deletion: on code 200 it broadcasts the removed id, drops
 * the row from the adapter and shows a success toast.
 */
package com.jalrevio.wuyoda.ui.activity.address;

import com.jalrevio.wuyoda.R;
import android.content.Intent;

import androidx.RequestCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;

//删除地址回调
public final class DeleteResultCallback implements RequestCallback<BasicsEntity> { public final DeleteConfirmListener deleteConfirmListener;

	@Override
	public void b(BasicsEntity result) {
		// A null reply means the request failed; a non-null reply with any code other than 200
		// changes nothing and shows no toast.
		if (result == null) {
			ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
			return;
		}
		if (result.getCode() == 200) {
			LocalBroadcastManager.getInstance(deleteConfirmListener.itemClickListener.adapter.activity).sendBroadcast(new Intent("DELETE_ADDRESS").putExtra("addressId", String.valueOf(deleteConfirmListener.itemClickListener.data.getUid())));
			// Remove from the list before notifyItemRemoved. Both steps use the item's current index
			// in the list, looked up once.
			int index = deleteConfirmListener.itemClickListener.adapter.g().indexOf(deleteConfirmListener.itemClickListener.data);
			// indexOf gives -1 if the address is no longer in the list, for example after a
			// reload, and then nothing is removed. Address rows come before the footer, so the
			// list index is also the adapter position.
			if (index >= 0) {
				deleteConfirmListener.itemClickListener.adapter.g().remove(index);
				deleteConfirmListener.itemClickListener.adapter.notifyItemRemoved(index);
			}
			ToastUnits.INSTANCE.showShortResToast(R.string.delete_success, ToastUnits.ShowType.AddressDelete, null);
		}
	}

	public DeleteResultCallback(final DeleteConfirmListener deleteConfirmListener) {
		this.deleteConfirmListener = deleteConfirmListener;
	}
}
