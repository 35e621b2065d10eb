/*
 * Handles the answer of the delete-confirmation dialog: on true it asks the core engine to delete
 * the tapped address by uid and passes the reply to DeleteResultCallback, and on false it does
 * nothing.
 */
package com.jalrevio.wuyoda.ui.activity.address;

import androidx.RequestCallback;

import com.jalrevio.wuyoda.core.CoreEngineKt;

//删除地址提示对话框监听
public final class DeleteConfirmListener implements RequestCallback<Boolean> { public final ItemClickListener itemClickListener;

	@Override
	public void b(Boolean result) {
		if (result) {
			CoreEngineKt.Companion.getInstance().deleteAddress(String.valueOf(itemClickListener.data.getUid()), new DeleteResultCallback(this));
		}
	}

	public DeleteConfirmListener(final ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
