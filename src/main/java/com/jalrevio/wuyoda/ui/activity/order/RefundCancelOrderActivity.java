/*
 * Lets the user pick one cancellation reason for an order and submit it. initData asks
 * CoreEngineKt for the reason list, appends a local free-text row, and hands the list to the
 * adapter built in initView. That callback reaches the adapter through getAdapter, so initView
 * must have assigned it first. Tapping a row's name makes that row the only checked one, and shows
 * other_edit only for the appended last row. The confirm button sends the first checked reason
 * with the intent's uid extra through cancelSend; a 200 response broadcasts CANCEL_ORDER_SUCCESS
 * and closes the screen.
 */
package com.jalrevio.wuyoda.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.RequestCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.entity.CancelOrderData;
import com.jalrevio.wuyoda.entity.CancelOrderInfoEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.gyf.immersionbar.ImmersionBar;
import com.moor.imkf.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class RefundCancelOrderActivity extends BaseActivity {
   /**
    * Assigned in initView; callbacks read it through getAdapter, which throws while it is still
    * null.
    */
   public BaseRecyclerAdapter<CancelOrderData> adapter;
   /**
    * Map from view id to view, created on first use by findCachedView.
    */
   public HashMap viewCache;

   // Returns the adapter, failing if it has not been initialized yet.
   public static final BaseRecyclerAdapter getAdapter(RefundCancelOrderActivity activity) {
      BaseRecyclerAdapter<CancelOrderData> adapter = activity.adapter;
      if (adapter == null) {
         // Kotlin's helper throws an UninitializedPropertyAccessException naming the field; the
         // throw null after it only satisfies the compiler's flow check.
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      return adapter;
   }

   /**
    * Looks each view up once and then serves it from viewCache. A null result from findViewById is
    * stored too, but get then returns null again, so that id is looked up afresh on each later
    * call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // The int id is boxed to an Integer key, so equal ids share one entry.
      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public int getLayoutId2() {
      return R.layout.activity_refund_cancel_order;
   }

   @Override
   public void initData(Bundle bundle) {
      // The callback acts only on a non-null entity; a null response leaves the list empty and
      // does nothing visible.
      CoreEngineKt.Companion.getInstance().getCancelOrderInfo(new RequestCallback<CancelOrderInfoEntity>() {
         @Override
         public void b(CancelOrderInfoEntity entity) {
            if (entity != null) {
               List<CancelOrderData> reasons = entity.getData();
               // The appended row takes its label from cancel_order_reason_6. With three server
               // reasons the list then has four rows, and the free-text row sits at index 3, the
               // last index that the click and confirm handlers compare against.
               String otherReason = RefundCancelOrderActivity.this.getString(R.string.cancel_order_reason_6);
               Intrinsics.checkNotNullExpressionValue(otherReason, "getString(R.string.cancel_order_reason_6)");
               // The last entry is the free-text "other" reason
               reasons.add(new CancelOrderData("", otherReason, 0, false));
               // getAdapter throws here if the response arrives before initView has run.
               RefundCancelOrderActivity.getAdapter(RefundCancelOrderActivity.this).k(entity.getData());
            }

         }
      });
   }

   @Override
   public void initView(Bundle bundle) {
      // Switches the status bar to dark icons before the views are wired.
      ImmersionBar.with(this).statusBarDarkFont(true).init();
      ((SimpleToolbar)this.findCachedView(R.id.toolbar)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // Only a click whose view id is toolbar_return closes the screen; other ids are
            // ignored.
            if (view.getId() == R.id.toolbar_return) {
               RefundCancelOrderActivity.this.finish();
            }

         }
      });
      // Rows bind CancelOrderData items. Each bind attaches a new click listener to the name view,
      // and that listener captures this row's holder and position.
      this.adapter = new BaseRecyclerAdapter<CancelOrderData>() {
         @Override
         public int f(int viewType) {
            return R.layout.item_refund_reason;
         }

         @Override
         public void h(BaseRecyclerAdapter.a_2 holder, CancelOrderData data, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            View.OnClickListener nameClickListener = new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  Intrinsics.checkNotNullExpressionValue(view, "it");
                  if (view.getId() == R.id.name) {
                     CheckBox checkBox = holder.a(R.id.checkbox);
                     Intrinsics.checkNotNullExpressionValue(checkBox, "holder.getCheckBox(R.id.checkbox)");
                     CheckBox currentCheckBox = holder.a(R.id.checkbox);
                     Intrinsics.checkNotNullExpressionValue(currentCheckBox, "holder.getCheckBox(R.id.checkbox)");
                     // The tapped row's checkbox is flipped directly, because the loop below
                     // refreshes only rows that were checked before.
                     checkBox.setChecked(!currentCheckBox.isChecked());
                     Collection items = g();
                     Intrinsics.checkNotNullExpressionValue(items, "getList()");
                     int size = items.size();

                     // Only one reason can be selected at a time
                     for(int i = 0; i < size; ++i) {
                        // Each row that was checked is cleared in the data and refreshed with
                        // notifyItemChanged, so its checkbox is rebound unchecked.
                        if (((CancelOrderData)g().get(i)).getCheck()) {
                           ((CancelOrderData)g().get(i)).setCheck(false);
                           notifyItemChanged(i, 0);
                        }
                     }

                     ((CancelOrderData)g().get(position)).setCheck(true);
                     // The tapped row is marked checked after the clearing loop, so exactly one
                     // item stays checked.
                     int selected = position;
                     List list = g();
                     Intrinsics.checkNotNullExpressionValue(list, "getList()");
                     // The free-text field is visible only while the row at CollectionsKt.getLastIndex(list) is
                     // selected, and it is hidden for any other choice.
                     if (selected == CollectionsKt.getLastIndex(list)) {
                        AppCompatEditText otherEdit = (AppCompatEditText)RefundCancelOrderActivity.this.findCachedView(R.id.other_edit);
                        Intrinsics.checkNotNullExpressionValue(otherEdit, "other_edit");
                        // 0 is View.VISIBLE.
                        otherEdit.setVisibility(0);
                     } else {
                        AppCompatEditText otherEdit = (AppCompatEditText)RefundCancelOrderActivity.this.findCachedView(R.id.other_edit);
                        Intrinsics.checkNotNullExpressionValue(otherEdit, "other_edit");
                        // 8 is View.GONE, so the field takes no space while a fixed reason is
                        // chosen.
                        otherEdit.setVisibility(8);
                     }
                  }

               }
            };
            // A listener is set on every bind and replaces the one left from the row's earlier
            // item, so the captured position matches the current item.
            holder.h(R.id.name).setOnClickListener(nameClickListener);
            TextView nameView = holder.h(R.id.name);
            Intrinsics.checkNotNullExpressionValue(nameView, "holder.getTextView(R.id.name)");
            // The name and checkbox state are set from the item on every bind, so a recycled row
            // shows its new item's selection; a null item throws.
            if (data != null) {
               nameView.setText(data.getName());
               CheckBox checkBox = holder.a(R.id.checkbox);
               Intrinsics.checkNotNullExpressionValue(checkBox, "holder.getCheckBox(R.id.checkbox)");
               checkBox.setChecked(data.getCheck());
            } else {
               Intrinsics.throwNpe();
               throw null;
            }

         }
      };
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      // A LinearLayoutManager built with only a context lays the reasons out vertically, one per
      // row.
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      BaseRecyclerAdapter<CancelOrderData> adapter = this.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      recyclerView.setAdapter(adapter);
      ((AppCompatTextView)this.findCachedView(R.id.confirmBtn)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Scans for the first checked row; if no row is checked, the click does nothing.
            Collection items = RefundCancelOrderActivity.getAdapter(RefundCancelOrderActivity.this).g();
            Intrinsics.checkNotNullExpressionValue(items, "adapter.list");
            int size = items.size();

            for(int i = 0; i < size; ++i) {
               if (((CancelOrderData)RefundCancelOrderActivity.getAdapter(RefundCancelOrderActivity.this).g().get(i)).getCheck()) {
                  CoreEngineKt engine = CoreEngineKt.Companion.getInstance();
                  // A missing uid extra is sent as an empty string.
                  String uid = RefundCancelOrderActivity.this.getIntent().getStringExtra("uid");
                  if (uid == null) {
                     uid = "";
                  }

                  String reason;
                  List list = RefundCancelOrderActivity.getAdapter(RefundCancelOrderActivity.this).g();
                  Intrinsics.checkNotNullExpressionValue(list, "adapter.list");
                  // For the last row, the reason sent is whatever the user typed in other_edit,
                  // possibly empty; for any other row it is the row's name. With four rows and
                  // index 3 checked, the edit text is sent.
                  if (i == CollectionsKt.getLastIndex(list)) {
                     AppCompatEditText otherEdit = (AppCompatEditText)RefundCancelOrderActivity.this.findCachedView(R.id.other_edit);
                     Intrinsics.checkNotNullExpressionValue(otherEdit, "other_edit");
                     reason = String.valueOf(otherEdit.getText());
                  } else {
                     reason = ((CancelOrderData)RefundCancelOrderActivity.getAdapter(RefundCancelOrderActivity.this).g().get(i)).getName();
                  }

                  // Every response shows its msg as a toast. Only code 200 sends the local
                  // CANCEL_ORDER_SUCCESS broadcast and closes the screen, and a null entity shows
                  // the load_fail toast instead.
                  engine.cancelSend(uid, reason, new RequestCallback<BasicsEntity>() {
                     @Override
                     public void b(BasicsEntity entity) {
                        if (entity != null) {
                           ToastUnits.INSTANCE.showShortToast(entity.getMsg(), ToastUnits.ShowType.Basics, null);
                           if (entity.getCode() == 200) {
                              LocalBroadcastManager.getInstance(RefundCancelOrderActivity.this).sendBroadcast(new Intent("CANCEL_ORDER_SUCCESS"));
                              RefundCancelOrderActivity.this.finish();
                           }
                        } else {
                           ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
                        }

                     }
                  });
                  // Returning after the first checked row means one click sends at most one
                  // request.
                  return;
               }
            }

         }
      });
   }
}
