/*
 * Lists the stored accounts and lets the deleteLog text switch the adapter between p(true) and
 * p(false). initView registers for the LOGIN_SUCCESS action, wires the toolbar and deleteLog, then
 * creates an AccountListAdapter and loads it from AppPreferences. a() reloads the same data when
 * that action arrives. The adapter field is shared by the click listener, a() and requireAdapter,
 * and stays null until initView sets it.
 */
package com.jalrevio.wuyoda.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.AppPreferences;
import androidx.BroadcastHandler;
import androidx.GsonUtils;
import androidx.AccountListAdapter;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.entity.AccountListEntity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * Implements BroadcastHandler so that the actions registered in initView are delivered to a().
 */
public final class AccountManagementActivity extends BaseActivity implements BroadcastHandler {
    /**
     * Null until initView. It is read directly in a() and initView, and through requireAdapter in
     * the click listener.
     */
    public AccountListAdapter adapter;

    /**
     * Throws through Intrinsics.throwUninitializedPropertyAccessException if called before initView assigns the adapter.
     */
    public static final AccountListAdapter requireAdapter(AccountManagementActivity activity) {
        AccountListAdapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }

    @Override
    public void a(Intent data, String flag) {
        Intrinsics.checkNotNullParameter(data, "intent");
        Intrinsics.checkNotNullParameter(flag, "action");
        // Only LOGIN_SUCCESS is handled. It reloads the account list from AppPreferences.INSTANCE.getAccountList(), parsed as
        // AccountListEntity, so a newly logged-in account appears.
        switch (flag) {
            case "LOGIN_SUCCESS":
                BaseRecyclerAdapter adapter = this.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.k(GsonUtils.b(AppPreferences.INSTANCE.getAccountList(), AccountListEntity.class));
            // The LOGIN_SUCCESS case has no break, so it falls into default, which only breaks,
            // and nothing else runs.
            default:
                break;
        }
    }

    /**
     * Map from boxed view id to View, created on the first findCachedView call.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_account_management;
    }

    /**
     * No data step here; the account list is loaded at the end of initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // LOGIN_SUCCESS is the one action registered, matching the single case in a().
        registerActions("LOGIN_SUCCESS");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // One listener serves the toolbar and deleteLog, choosing by view id.
                switch (view.getId()) {
                    case R.id.toolbar_return:
                        finish();
                        break;
                    case R.id.deleteLog:
                        // Each click flips the state. When n() returns true, p(false) is called
                        // and the label goes back to delete_phone_account_log. Otherwise p(true)
                        // is called and the label becomes cancel.
                        if (requireAdapter(AccountManagementActivity.this).n()) {
                            requireAdapter(AccountManagementActivity.this).p(false);
                            ((AppCompatTextView) findCachedView(R.id.deleteLog)).setText(R.string.delete_phone_account_log);
                        } else {
                            AccountListAdapter adapter = requireAdapter(AccountManagementActivity.this);
                            adapter.p(true);
                            ((AppCompatTextView) findCachedView(R.id.deleteLog)).setText(R.string.cancel);
                        }
                    // The deleteLog case has no break and falls into default, which only breaks.
                    default:
                        break;
                }
            }
        };
        ((SimpleToolbar) findCachedView(R.id.toolbar)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.deleteLog)).setOnClickListener(onClickListener);
        // The adapter must be assigned before it is attached and filled below, and before any
        // deleteLog click calls requireAdapter.
        adapter = new AccountListAdapter();
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView1 = (RecyclerView) findCachedView(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView1, "recyclerView");
        // The field was set just above, so this branch attaches it. The same local is then reused
        // for the first load.
        AccountListAdapter adapter = this.adapter;
        if (adapter != null) {
            recyclerView1.setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The first load uses the same AppPreferences account list and AccountListEntity parse as
        // the LOGIN_SUCCESS case in a().
        adapter.k(GsonUtils.b(AppPreferences.INSTANCE.getAccountList(), AccountListEntity.class));
    }

    /**
     * Returns the view for id i from viewCache, or calls findViewById and stores it. Null results
     * are looked up again on later calls.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
