/*
 * Shipping-address management screen: initView sets up the status bar, the list and the broadcast
 * actions, initData fetches the addresses, and each ADD_ADDRESS or MODIFY_ADDRESS broadcast
 * fetches them again. Fetched lists reach the adapter through getAdapter, which throws if the
 * adapter has not been created, so initView's setup must run before any load.
 */
package com.jalrevio.wuyoda.ui.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.RequestCallback;
import androidx.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.BroadcastHandler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.AddressListData;
import com.jalrevio.wuyoda.entity.AddressListEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

//收货地址管理页
public final class ShippingAddressActivity extends BaseActivity implements BroadcastHandler { public BaseRecyclerAdapter<AddressListData> adapter; public HashMap _$_findViewCache;
	@Override
	public int getLayoutId2() {
		return R.layout.activity_shipping_address;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		ImmersionBar.with(this).statusBarDarkFont(true).init();

		// Broadcasts with these two actions are delivered to a(), which reloads the list.
		registerActions("ADD_ADDRESS", "MODIFY_ADDRESS");

		// getAdapter throws until this assignment has run.
		adapter = new AddressAdapter(this);
		((RecyclerView) findCachedView(R.id.addressList)).setLayoutManager(new LinearLayoutManager(this));
		((RecyclerView) findCachedView(R.id.addressList)).setAdapter(adapter);

		((SimpleToolbar) findCachedView(R.id.toolbar)).setOnClickListener(clickListener);
		}

	@Override
	public void initData(Bundle savedInstanceData) { loadAddressList(); }

	public final void loadAddressList() {
		CoreEngineKt.Companion.getInstance().getAddressList(new RequestCallback<AddressListEntity>() {
			@Override
			public void b(AddressListEntity result) {
				if (result != null) {
					if (result.getCode() == 200) {
						// Only code 200 passes the data to the adapter's k; other codes leave the
						// list as it is.
						getAdapter(ShippingAddressActivity.this).k(result.getData());
					}
				} else {
					ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
				}
			}
		});
	}

	//toolbar 点击监听
	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.backLayout) {
				finish();
			}
		}
	};

	@Override
	public void a(Intent intent, String action) {
		switch (action) {
			case "ADD_ADDRESS":
			case "MODIFY_ADDRESS":
				loadAddressList();
				break;
		}
	}

	public View findCachedView(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		View view = (View) this._$_findViewCache.get(id);
		// A missing view is stored as null and is looked up again on every later call, since a
		// null entry counts as not cached.
		if (view == null) {
			view = this.findViewById(id);
			this._$_findViewCache.put(id, view);
		}

		return view;
	}

	// 未初始化时抛出 lateinit 异常
	public static final BaseRecyclerAdapter getAdapter(ShippingAddressActivity activity) {
		BaseRecyclerAdapter<AddressListData> adapter = activity.adapter;
		// If Intrinsics.throwUninitializedPropertyAccessException returns, throw null still raises, so callers never get null back.
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		return adapter; } }
