/*
 * Confirmation screen that EvaluateActivity opens after a submit. Its only action is the toolbar's
 * return control, which closes it.
 */
package com.jalrevio.wuyoda.ui.activity.order;

import android.os.Bundle;
import android.view.View;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

public final class EvaluateSuccessActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Only a click whose view id is toolbar_return has an effect; any other id is ignored.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // click coming from the toolbar
                if (view.getId() == R.id.toolbar_return) {
                    EvaluateSuccessActivity.this.finish();
                }
            }
        };
        ((SimpleToolbar) findCachedViewById(R.id.toolbar)).setOnClickListener(clickListener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {}

    @Override
    public int getLayoutId2() {
        return R.layout.activity_evaluate_success;
    }

    /**
     * Same lazy id-to-view cache as the other screens: findViewById runs only on a miss, and its
     * result is stored under the id.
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
