/*
 * A menu of payment methods: the toolbar's return button closes the screen and the bankCard entry
 * opens BankCardActivity. Nothing is loaded in initData.
 */
package com.jalrevio.wuyoda.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * describe: 支付方式
 */
public final class PaymentMethodActivity extends BaseActivity {
    /**
     * Created on the first findCachedViewById call and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_payment_method;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();


        // Shared by the toolbar and the bankCard text. Clicks with any other id do nothing.
        final View.OnClickListener clickListener = (View it) -> {
            final int viewId = it.getId();

            if (viewId == R.id.toolbar_return) {
                finish();
            } else if (viewId == R.id.bankCard) {
                // This screen stays on the back stack, so returning from BankCardActivity comes
                // back here.
                startActivity(new Intent(this, BankCardActivity.class));
            }
        };
        ((SimpleToolbar) findCachedViewById(R.id.toolbar)).setOnClickListener(clickListener);
        ((AppCompatTextView) findCachedViewById(R.id.bankCard)).setOnClickListener(clickListener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    // Looks up a view once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null from findViewById is also put in the map, but it is looked up again each time
        // because get returns null for it.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
