/*
 * Lets the user pick one reason for cancelling an order. initView wires the return button, creates
 * a ReasonAdapter and attaches it to a vertical RecyclerView. initData then gives the adapter six
 * Boolean flags, one per reason. initData depends on initView having run first, because the
 * adapter it uses is created there. Selection and submission are handled by the adapter's
 * ReasonClickListener.
 */
package com.jalrevio.wuyoda.ui.activity.order;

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

public final class CancelOrderActivity extends BaseActivity {
    /**
     * Holds one Boolean per reason, where true marks the chosen one; it is null until initView
     * creates it.
     */
    public BaseRecyclerAdapter<Boolean> adapter;
    /**
     * Maps view ids to views for findViewCached; it is created on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Throws if initView has not yet created the adapter.
        BaseRecyclerAdapter<Boolean> adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // The first reason starts out selected
        adapter.k(CollectionsKt.mutableListOf(new Boolean[]{true, false, false, false, false, false}));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((ImmersionBar)ImmersionBar.with(this).statusBarDarkFont(true)).init();
        ((SimpleToolbar)this.findViewCached(R.id.toolbar)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Only a click on toolbar_return closes the screen.
                if (it.getId() == R.id.toolbar_return) {
                    CancelOrderActivity.this.finish();
                }

            }
        }));
        // The adapter keeps this activity so that its listener can read the "uid" extra and
        // CancelOrderCallback can finish the activity.
        this.adapter = new ReasonAdapter(this);
        RecyclerView recyclerView = (RecyclerView)this.findViewCached(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // A LinearLayoutManager built from just a context lays out the rows vertically.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this)));
        recyclerView = (RecyclerView)this.findViewCached(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        BaseRecyclerAdapter<Boolean> adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_cancel_order;
    }

    /**
     * Finds a view once by id and stores it; a null result is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
