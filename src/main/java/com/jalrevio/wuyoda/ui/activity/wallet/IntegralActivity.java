/*
 * Shows the user's points balance and a paged history of point records, with pull-to-refresh and
 * load-more. initView builds the adapter and initData attaches it to the list, so initView has to
 * run first or the list gets a null adapter. The page field holds the last page requested.
 * loadData receives its page as an argument and, in the callback, compares it with the field to
 * decide whether to roll back, replace or append.
 */
package com.jalrevio.wuyoda.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.RequestCallback;
import androidx.BaseRecyclerAdapter;
import androidx.ApiUrls;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.IntegralEntity;
import com.jalrevio.wuyoda.entity.IntegralLog;
import com.jalrevio.wuyoda.ui.activity.help.HelpDetailsActivity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;
import java.util.HashMap;

/**
 * describe: 积分记录
 */
public final class IntegralActivity extends BaseActivity {

    /**
     * Created in initView and attached to integralList in initData.
     */
    public BaseRecyclerAdapter<IntegralLog> adapter;
    public HashMap<Integer, View> viewCache;
    /**
     * Page most recently requested. It starts at 1, is reset to 1 on refresh, goes up by one on
     * load-more and goes back down by one if that load-more gets no response.
     */
    public int page = 1;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_integral;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The adapter must already exist at this point, because setAdapter receives whatever the
        // field holds now.
        RecyclerView integralList = (RecyclerView) findCachedViewById(R.id.integralList);
        integralList.setLayoutManager(new LinearLayoutManager(this));
        integralList.setAdapter(adapter);
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedViewById(R.id.refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(it -> {
                // Resetting to 1 makes the callback take the page-1 branch, which hands the rows
                // to k rather than c.
                page = 1;
                loadData(page);
            });
        }
        if (refreshLayout != null) {
            refreshLayout.setOnLoadMoreListener(it -> {
                // The counter is raised before the request. For example, after page 1 it becomes 2
                // and page 2 is requested.
                page++;
                loadData(page);
            });
        }

        // The initial load always asks for page 1.
        loadData(page);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();


        // Toolbar return closes the screen. integralRule opens HelpDetailsActivity, passing
        // ApiUrls.D1 as its "httpUrl" extra.
        final View.OnClickListener clickListener = (View it) -> {
            final int viewId = it.getId();

            if (viewId == R.id.toolbar_return) {
                finish();
            } else if (viewId == R.id.integralRule) {
                startActivity(new Intent(this, HelpDetailsActivity.class)
                        .putExtra("httpUrl", ApiUrls.D1));
            }
        };
        ((SimpleToolbar) findCachedViewById(R.id.toolbar)).setOnClickListener(clickListener);
        ((AppCompatTextView) findCachedViewById(R.id.integralRule)).setOnClickListener(clickListener);

        adapter = new BaseRecyclerAdapter<IntegralLog>() {

            // Every row uses the same item layout, whatever the view type.
            @Override
            public int f(int viewType) {
                return R.layout.item_integral;
            }

            @Override
            public void h(BaseRecyclerAdapter.a_2 holder, IntegralLog data, int index) {
                // For the title, sources 1 to 4 map to fixed strings, source 5 shows the record's
                // own notes, and any other value falls back to the generic integral string.
                if (data != null) {
                    holder.getTextView(R.id.integral_time).setText(data.getDate());
                    holder.getTextView(R.id.integral_title).setText(
                            (data.getSource() == 1
                                    ? getString(R.string.integral_source_1)
                                    : data.getSource() == 2
                                    ? getString(R.string.integral_source_2)
                                    : data.getSource() == 3
                                    ? getString(R.string.integral_source_3)
                                    : data.getSource() == 4
                                    ? getString(R.string.integral_source_4)
                                    : data.getSource() == 5
                                    ? data.getNotes()
                                    : getString(R.string.integral))
                    );
                    // getIntegral must be a numeric string, since parseDouble throws otherwise.
                    // Values of zero or more get a plus sign: "5" becomes "+5", "0" becomes "+0",
                    // and "-3" is shown unchanged.
                    holder.getTextView(R.id.integral_num).setText((Double.parseDouble(data.getIntegral())) >= 0 ? "+" + data.getIntegral() : data.getIntegral());
                }
            }
        };

    }

    /**
     * Both the initial load and the refresh and load-more listeners call this. The page argument
     * is captured by the callback, so a late reply is still handled as the page it asked for.
     */
    public final void loadData(int page) {
        CoreEngineKt.Companion.getInstance().fetchIntegral(String.valueOf(page), new RequestCallback<IntegralEntity>() {
            @Override
            public void b(IntegralEntity response) {
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedViewById(R.id.refreshLayout);
                // Both indicators are stopped on every reply, including a null one, whichever
                // gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // Rolls back only a failed load-more that is still the latest request. For
                // example, if page moved from 2 to 3 and page 3 returns null, page goes back to 2
                // and the next load-more asks for 3 again. If a refresh reset page to 1 in the
                // meantime, the field no longer equals 3 and is left alone.
                if (response == null && page > 1 && IntegralActivity.this.page == page) {
                    IntegralActivity.this.page--;
                }
                if (response != null) {
                    ((AppCompatTextView) findCachedViewById(R.id.integralBalance)).setText(response.getData().getUserInfo().getIntegral());

                    Collection<?> log = response.getData().getLog();
                    // An empty or null log beyond page 1 only shows a "no more" toast and does not
                    // roll page back. On page 1, even an empty log is passed to the adapter.
                    if ((log == null || log.isEmpty()) && page != 1) {
                        ToastUnits.INSTANCE.showShortResToast(R.string.no_more, ToastUnits.ShowType.Basics, null);
                    } else {
                        if (page == 1) {
                            adapter.k(response.getData().getLog());
                        } else {
                            adapter.c(response.getData().getLog());
                        }
                    }
                }
            }
        });
    }

    // Looks up a view once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null from findViewById is also stored, but it is looked up again on the next call
        // because get returns null for it.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
