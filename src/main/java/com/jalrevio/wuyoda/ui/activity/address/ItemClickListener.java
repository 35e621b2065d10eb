/*
 * Dispatches clicks inside one address row or the footer by view id: add and edit open other
 * screens, the checkbox and delete buttons start server requests through the core engine, and
 * tapping the row returns the address when the page was opened to pick one.
 */
package com.jalrevio.wuyoda.ui.activity.address;

import com.jalrevio.wuyoda.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.BaseRecyclerAdapter;
import androidx.RegionScreens;
import androidx.GsonUtils;

import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.AddressListData;
import com.jalrevio.wuyoda.view.CustomDialog;

//收货地址列表item点击监听
public final class ItemClickListener implements View.OnClickListener { public final AddressAdapter adapter; public final AddressListData data; public final BaseRecyclerAdapter.a_2 holder;

	@Override
	public final void onClick(final View it) {
		switch (it.getId()) {
			case R.id.add_shipping_address:
				adapter.activity.startActivity(new Intent(adapter.activity, RegionScreens.c.a()));
				break;
			case R.id.addressEdit: {
				final Activity activity = adapter.activity;
				// The address goes to the edit screen as JSON plus its uid as a string; a null
				// data would give the string "null".
				activity.startActivity(new Intent(activity, RegionScreens.c.c()).putExtra("json", GsonUtils.a(data)).putExtra("address_uid", String.valueOf(data != null ? Integer.valueOf(data.getUid()) : null)));
				break;
			}
			case R.id.defaultCheckbox:
				CoreEngineKt.Companion.getInstance().setDefaultAddress(String.valueOf(data.getUid()), new SetDefaultCallback(this));
				break;
			case R.id.deleteAddress: {
				final CustomDialog instance = CustomDialog.INSTANCE;
				final Activity activity = adapter.activity;
				final String string = activity.getString(R.string.confirm_delete_address);
				// Deletion only starts once the dialog answers true to DeleteConfirmListener.
				instance.showConfirmDialog(activity, string, new DeleteConfirmListener(this));
				break;
			}
			case R.id.item_parent:
				// Only when the caller set checkAddress; otherwise a row tap does nothing.
				if (adapter.activity.getIntent().getBooleanExtra("checkAddress", false)) {
					final Activity activity = adapter.activity;
					// -1 is Activity.RESULT_OK, and the chosen id goes back under address_id.
					activity.setResult(-1, new Intent().putExtra("address_id", String.valueOf(data.getUid())));
					adapter.activity.finish();
					break;
				}
				break;
			default:
				break;
		}
	}

	public ItemClickListener(final AddressAdapter adapter, final AddressListData data, final BaseRecyclerAdapter.a_2 holder) {
		this.adapter = adapter;
		this.data = data;
		this.holder = holder;
	}
}
