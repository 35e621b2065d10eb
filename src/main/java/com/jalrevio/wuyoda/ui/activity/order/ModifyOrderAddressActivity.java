/*
 * Lets the user pick a different delivery address for the order named by the "ordersn" intent
 * extra. initView registers for the ADD_ADDRESS broadcast, wires the toolbar, add-address and
 * submit buttons, and sets up a single-choice address list. initData then fetches the saved
 * addresses and the order's current address from CoreEngineKt. Submitting sends the uid of the
 * first checked address to editOrderAddress. On a 200 reply the screen broadcasts
 * AMEND_ORDER_ADDRESS locally and closes. Whenever an ADD_ADDRESS broadcast arrives, the list is
 * fetched again.
 */
package com.jalrevio.wuyoda.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.RequestCallback;
import androidx.CommonUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.BaseRecyclerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.RegionScreens;
import androidx.BroadcastHandler;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.AddressListData;
import com.jalrevio.wuyoda.entity.AddressListEntity;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements BroadcastHandler so that a(...) is called for the actions registered in initView.
 */
public final class ModifyOrderAddressActivity extends BaseActivity implements BroadcastHandler {
    public BaseRecyclerAdapter<AddressListData> adapter;
    public HashMap viewCache;

    /**
     * Only ADD_ADDRESS is handled, by fetching the address list again; other actions are ignored.
     */
    @Override
    public void a(Intent intent, String action) {
        if (action.equals("ADD_ADDRESS")) {
            loadAddressList();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The two requests fill different views, the list adapter and the header text views, so
        // neither depends on the other's result.
        loadAddressList();
        loadOrderAddress();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Subscribes this screen to ADD_ADDRESS, which is then delivered to a(...).
        registerActions("ADD_ADDRESS");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int id = view.getId();
                if (id != R.id.addNewAddress) {
                    if (id != R.id.submitEdit) {
                        // click coming from the toolbar
                        if (id == R.id.toolbar_return) {
                            ModifyOrderAddressActivity.this.finish();
                        }
                    } else {
                        // The list is scanned in order, and only the first checked address is
                        // submitted before returning. If no address is checked, the click does
                        // nothing.
                        for (AddressListData data : (List<AddressListData>) ModifyOrderAddressActivity.this.adapter.g()) {
                            if (data.getEditAddressCheck()) {
                                CoreEngineKt engine = CoreEngineKt.Companion.getInstance();
                                String orderSn = ModifyOrderAddressActivity.this.getIntent()
                                        .getStringExtra("ordersn");
                                // A missing ordersn extra is sent as an empty string rather than
                                // null.
                                engine.editOrderAddress(orderSn == null ? "" : orderSn, String.valueOf(data.getUid()),
                                        new RequestCallback<BasicsEntity>() {
                                    @Override
                                    public void b(BasicsEntity entity) {
                                        // Any non-null reply shows its message, but only code 200
                                        // also broadcasts AMEND_ORDER_ADDRESS and closes the
                                        // screen. A null reply shows the generic load_fail toast
                                        // instead.
                                        if (entity != null) {
                                            ToastUnits.INSTANCE.showShortToast(entity.getMsg(), ToastUnits.ShowType.AddressDelete, null);
                                            if (entity.getCode() == 200) {
                                                LocalBroadcastManager.getInstance(ModifyOrderAddressActivity.this)
                                                        .sendBroadcast(new Intent("AMEND_ORDER_ADDRESS"));
                                                ModifyOrderAddressActivity.this.finish();
                                            }
                                            return;
                                        }
                                        ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
                                    }
                                });
                                return;
                            }
                        }
                    }
                } else {
                    ModifyOrderAddressActivity.this.startActivity(new Intent(ModifyOrderAddressActivity.this, RegionScreens.c.a()));
                }
            }
        };
        ((SimpleToolbar) findCachedViewById(R.id.toolbar)).setOnClickListener(clickListener);
        ((AppCompatTextView) findCachedViewById(R.id.addNewAddress)).setOnClickListener(clickListener);
        ((AppCompatTextView) findCachedViewById(R.id.submitEdit)).setOnClickListener(clickListener);
        adapter = new BaseRecyclerAdapter<AddressListData>() {
            @Override
            public void h(BaseRecyclerAdapter.a_2 holder, AddressListData data, int position) {
                if (data != null) {
                    // only one address can be checked at a time
                    View.OnClickListener checkListener = new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (view.getId() == R.id.checkbox) {
                                Collection collection = g();
                                int size = collection.size();
                                for (int i = 0; i < size; i++) {
                                    if (((AddressListData) g().get(i)).getEditAddressCheck()) {
                                        ((AddressListData) g().get(i)).setEditAddressCheck(false);
                                        notifyItemChanged(i, Integer.valueOf(0));
                                    }
                                }
                                ((AddressListData) g().get(position)).setEditAddressCheck(true);
                            }
                        }
                    };
                    holder.a(R.id.checkbox).setOnClickListener(checkListener);
                    CheckBox box = holder.a(R.id.checkbox);
                    box.setChecked(data.getEditAddressCheck());
                    TextView nameView = holder.h(R.id.addressName);
                    nameView.setText(data.getConsignee());
                    TextView phoneView = holder.h(R.id.addressPhone);
                    phoneView.setText(CommonUtils.maskPhoneNumber(data.getMobile()));
                    TextView detailedView = holder.h(R.id.addressDetailed);
                    String format = ModifyOrderAddressActivity.this.getString(R.string.address_4_s);
                    // The address_4_s format takes four arguments in this order: province, city,
                    // county, then street address.
                    String text = String.format(format,
                            data.getProvince(), data.getCity(), data.getCounty(), data.getAddress());
                    detailedView.setText(text);
                }
            }

            @Override
            public int f(int viewType) {
                return R.layout.item_modify_order_address;
            }
        };
        int addressList = R.id.addressList;
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(addressList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView listView = (RecyclerView) findCachedViewById(addressList);
        listView.setAdapter(adapter);
    }

    public final void loadAddressList() {
        CoreEngineKt.Companion.getInstance().getAddressList(new RequestCallback<AddressListEntity>() {
            @Override
            public void b(AddressListEntity entity) {
                if (entity != null) {
                    if (entity.getCode() == 200) {
                        // A 200 reply passes the returned data to the adapter's k(). Any other
                        // code is ignored without a message, and only a null reply shows
                        // load_fail.
                        ModifyOrderAddressActivity.this.adapter.k(entity.getData());
                    }
                } else {
                    ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
                }
            }
        });
    }

    public final void loadOrderAddress() {
        CoreEngineKt engine = CoreEngineKt.Companion.getInstance();
        String orderSn = getIntent().getStringExtra("ordersn");
        // A missing ordersn extra is sent as an empty string.
        engine.getOrderDetail(orderSn == null ? "" : orderSn, new RequestCallback<String>() {
            @Override
            public void b(String response) {
                try {
                    // A null response is dropped without any message.
                    if (response != null) {
                        JSONObject object = new JSONObject(response);
                        // On code 200 the header views are filled from the data object's
                        // consignee, mobile and address. The mobile number is shown as received,
                        // unlike the masked numbers in the list. getString throws JSONException if
                        // a key is absent, and the catch below passes it on.
                        if (object.getInt("code") == 200) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            TextView nameView = (AppCompatTextView) ModifyOrderAddressActivity.this.findCachedViewById(R.id.addressName);
                            nameView.setText(jsonObject.getString("consignee"));
                            TextView phoneView = (AppCompatTextView) ModifyOrderAddressActivity.this.findCachedViewById(R.id.addressPhone);
                            phoneView.setText(jsonObject.getString("mobile"));
                            TextView detailsView = (AppCompatTextView) ModifyOrderAddressActivity.this.findCachedViewById(R.id.addressDetails);
                            detailsView.setText(jsonObject.getString("address"));
                        } else {
                            ToastUnits toastUnits = ToastUnits.INSTANCE;
                            String message = object.getString("msg");
                            ToastUnits.INSTANCE.showShortToast(message, ToastUnits.ShowType.Basics, null);
                        }
                    }
                } catch (Throwable thrown) {
                    // Rethrows the caught throwable unchanged, including a checked JSONException
                    // that b() could not otherwise declare.
                    throw sneakyThrow(thrown);
                }
            }

            // rethrows checked exceptions unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original throwable propagates as it
                // is. The RuntimeException return type only lets the caller write throw.
                throw (T) thrown;
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_modify_order_address;
    }

    /**
     * Returns the cached view for id, calling findViewById only when the cache holds no non-null
     * entry for it.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
