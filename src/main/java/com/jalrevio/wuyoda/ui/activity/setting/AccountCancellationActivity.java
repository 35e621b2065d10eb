/*
 * Shows the account cancellation reasons as a RecyclerView list with a confirm footer, backed by a
 * ReasonAdapter that holds one Boolean per reason. initView creates and attaches the adapter, and
 * initData then supplies the flags. The toolbar return finishes the screen. Selection and the
 * cancel request are handled by ReasonAdapter and ReasonClickListener.
 */
package com.jalrevio.wuyoda.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * @description 账号注销
 */
public final class AccountCancellationActivity extends BaseActivity {
  /**
   * Created in initView. initData and setAdapter both need it set first, or Intrinsics.throwUninitializedPropertyAccessException is called and
   * null is thrown.
   */
  public BaseRecyclerAdapter<Boolean> adapter;

  /**
   * Map from boxed view id to View, filled on demand by findCachedView.
   */
  public HashMap viewCache;

  @Override
  public int getLayoutId2() {
    return R.layout.activity_account_cancellation;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    BaseRecyclerAdapter<Boolean> adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    // The six flags match ReasonAdapter's six reason strings by index. TRUE at index 0 preselects
    // the first reason, and the adapter adds a footer, so the list shows 7 rows.
    adapter.k(CollectionsKt.mutableListOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE}));
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    ImmersionBar.with(this).statusBarDarkFont(true).init();
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        if (view.getId() == R.id.toolbar_return) {
          AccountCancellationActivity.this.finish();
        }
      }
    };
    ((SimpleToolbar) findCachedView(R.id.toolbar)).setOnClickListener(onClickListener);
    // The adapter gets this activity so that later clicks can read strings from it and the cancel
    // callback can finish it.
    adapter = new ReasonAdapter(this);
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
    BaseRecyclerAdapter<Boolean> adapter = this.adapter;
    if (adapter != null) {
      recyclerView2.setAdapter(adapter);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
  }

  /**
   * Returns the cached view for id i, or finds and stores it. A null entry is searched again next
   * time.
   */
  public View findCachedView(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      this.viewCache.put(i, view);
    }
    return view;
  }
}
