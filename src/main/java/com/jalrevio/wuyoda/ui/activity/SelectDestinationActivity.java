/*
 * Builds a tabbed pager with one AddressFragment per entry in tabTitles and links a TabLayout to
 * it. A cancel or back tap closes the screen. The adapter is created in initView before any
 * fragment is added, and the single empty title gives one page. Views are found through an
 * id-keyed view cache.
 */
package com.jalrevio.wuyoda.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.AddressFragment;
import androidx.TabPagerAdapter;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.viewpager.widget.ViewPager;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SelectDestinationActivity extends BaseActivity {

    /**
     * Assigned in initView before any fragment is added to it.
     */
    public TabPagerAdapter viewPagerAdapter;

    public HashMap viewCache;

    /**
     * Each entry adds one tab and page. Here there is one tab, with an empty title.
     */
    public final List<String> tabTitles = CollectionsKt.listOf(
            ""
    );

    @Override
    public int getLayoutId2() {
        return R.layout.activity_select_destination;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        this.viewPagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());

        Iterator titleIterator = tabTitles.iterator();

        // Fragments are added in list order, so tab positions match tabTitles.
        while(titleIterator.hasNext()) {
            String title = (String)titleIterator.next();
            TabPagerAdapter adapter = this.viewPagerAdapter;
            if (this.viewPagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            }
            adapter.addFragment(new AddressFragment(), title);
        }

        ViewPager viewPager = (ViewPager)this.getCachedView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        viewPager.setAdapter(this.viewPagerAdapter);
        viewPager = (ViewPager)this.getCachedView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        TabPagerAdapter pagerAdapter = this.viewPagerAdapter;
        if (this.viewPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        }

        // Keeps every page but the current one alive. With one page the limit is 0, which
        // ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        TabLayout addressTabs = (TabLayout)this.getCachedView(R.id.addressTabs);
        ViewPager tabsPager = (ViewPager)this.getCachedView(R.id.viewPager);
        // The tabs follow the pager's adapter, so this call comes after setAdapter.
        addressTabs.setupWithViewPager(tabsPager);
        // 监听事件区域
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The same listener serves the toolbar and the search bar, and only views whose id
                // is cancel or back close the screen.
                if (it.getId() == R.id.cancel || it.getId() == R.id.back) {
                    finish();
                }
            }
        };
        ((SimpleToolbar)this.getCachedView(R.id.toolbar)).setOnClickListener(onClickListener);
        ((AppCompatTextView)this.getCachedView(R.id.searchBar)).setOnClickListener(onClickListener);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Calls findViewById only when the cache has no view for the id. A null lookup is stored but
     * retried next time, because null reads as a miss.
     */
    public View getCachedView(int id) {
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
