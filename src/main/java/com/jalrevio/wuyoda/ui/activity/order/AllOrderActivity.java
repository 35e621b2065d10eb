/*
 * Hosts the order list screen: five OrderListFragment tabs in a ViewPager tied to a TabLayout,
 * plus three count badges. initView passes four order event names to registerActions and builds
 * the tabs in a fixed order, titled from the all_order, pending_payment, shipped_text,
 * to_be_received and completed strings. initData calls refreshOrderBadges, and so does the handler
 * a, for every action it receives. That method sends three count requests and shows or hides the
 * nonPay, nonDelivery and nonReceived badges from each reply. The "index" extra picks the first
 * tab shown; the toolbar's message button opens SearchOrderActivity and its return button closes
 * the screen.
 */
package com.jalrevio.wuyoda.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.RequestCallback;
import androidx.TitledFragmentPagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.OrderListFragment;
import androidx.BroadcastHandler;
import androidx.viewpager.widget.ViewPager;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.CouponNumberEntity;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

public final class AllOrderActivity extends BaseActivity implements BroadcastHandler {
    /**
     * Created in initView. Each read below is preceded by a null check that throws if initView has
     * not yet run.
     */
    public TitledFragmentPagerAdapter viewPagerAdapter;
    /**
     * Maps view ids to views for findViewCached; it is created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Handles every action the same way, ignoring both the intent and the action name, by fetching
     * the three badge counts again.
     */
    @Override
    public void a(Intent intent, String action) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(action, "action");
        this.refreshOrderBadges();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sends the first badge fetch when the screen opens; later fetches come through a.
        this.refreshOrderBadges();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((ImmersionBar)ImmersionBar.with(this).statusBarDarkFont(true)).init();
        // CancelOrderCallback sends CANCEL_ORDER_SUCCESS after a successful cancel, which is one
        // of the four names passed here.
        this.registerActions(new String[]{"PAYMENT_ORDER_SUCCESS", "CANCEL_ORDER_SUCCESS", "CONFIRM_RECEIPT_SUCCESS", "PLACE_ORDER_SUCCESS"});
        this.viewPagerAdapter = new TitledFragmentPagerAdapter(this.getSupportFragmentManager());
        TitledFragmentPagerAdapter adapter = this.viewPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        }

        TitledFragmentPagerAdapter pagerAdapter = adapter;
        OrderListFragment.s factory = OrderListFragment.s;
        // The value 0 both builds the first tab's fragment and is the fallback when no "index"
        // extra is passed.
        byte defaultIndex = 0;
        // Tabs appear in the order they are added to the adapter. The first is built from 0, the
        // rest from the factory's d(), c(), f() and b() values in that order.
        OrderListFragment fragment = factory.g(defaultIndex);
        String title = this.getString(R.string.all_order);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.all_order)");
        pagerAdapter.d(fragment, title);
        adapter = this.viewPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        }

        pagerAdapter = adapter;
        fragment = factory.g(factory.d());
        title = this.getString(R.string.pending_payment);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.pending_payment)");
        pagerAdapter.d(fragment, title);
        adapter = this.viewPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        }

        pagerAdapter = adapter;
        fragment = factory.g(factory.c());
        title = this.getString(R.string.shipped_text);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.shipped_text)");
        pagerAdapter.d(fragment, title);
        adapter = this.viewPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        }

        pagerAdapter = adapter;
        fragment = factory.g(factory.f());
        title = this.getString(R.string.to_be_received);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.to_be_received)");
        pagerAdapter.d(fragment, title);
        adapter = this.viewPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        }

        pagerAdapter = adapter;
        fragment = factory.g(factory.b());
        title = this.getString(R.string.completed);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.completed)");
        pagerAdapter.d(fragment, title);
        // The adapter is attached only after all five fragments have been added, so the pager
        // starts with its full page count.
        ViewPager pager = (ViewPager)this.findViewCached(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
        adapter = this.viewPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        }

        pager.setAdapter(adapter);
        pager = (ViewPager)this.findViewCached(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
        adapter = this.viewPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        }

        // With five tabs the limit is 5 - 1 = 4, so every page other than the current one stays
        // loaded off-screen and switching tabs does not rebuild any list.
        pager.setOffscreenPageLimit(adapter.getCount() - 1);
        pager = (ViewPager)this.findViewCached(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
        // ViewPager clamps the index into 0..4, so an out-of-range "index" extra still opens a
        // valid tab.
        pager.setCurrentItem(this.getIntent().getIntExtra("index", defaultIndex));
        ((TabLayout)this.findViewCached(R.id.tabLayout)).setupWithViewPager((ViewPager)this.findViewCached(R.id.viewPager));
        View.OnClickListener clickListener = (View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                int id = it.getId();
                // The toolbar_message button opens SearchOrderActivity and toolbar_return closes
                // the screen; any other id does nothing.
                if (id != R.id.toolbar_message) {
                    if (id == R.id.toolbar_return) {
                        AllOrderActivity.this.finish();
                    }
                } else {
                    AllOrderActivity.this.startActivity(new Intent(AllOrderActivity.this, SearchOrderActivity.class));
                }
            }
        });
        ((SimpleToolbar)this.findViewCached(R.id.toolbar)).setOnClickListener(clickListener);
    }

    /**
     * Sends three independent requests whose replies may arrive in any order; each callback
     * touches only its own badge. A count of 0 hides the badge (GONE), any other count shows it
     * with the number as text, and a null reply leaves the badge as it was.
     */
    public final void refreshOrderBadges() {
        CoreEngineKt.Companion companion = CoreEngineKt.Companion;
        companion.getInstance().getNonPayCount((RequestCallback)(new RequestCallback<CouponNumberEntity>() {
            @Override
            public void b(CouponNumberEntity t) {
                if (t != null) {
                    // For example, a reply with data 3 makes the nonPay badge visible with the
                    // text "3".
                    if (t.getData() != 0) {
                        AppCompatTextView badge = (AppCompatTextView)AllOrderActivity.this.findViewCached(R.id.nonPay);
                        Intrinsics.checkNotNullExpressionValue(badge, "nonPay");
                        badge.setVisibility(View.VISIBLE);
                        badge = (AppCompatTextView)AllOrderActivity.this.findViewCached(R.id.nonPay);
                        Intrinsics.checkNotNullExpressionValue(badge, "nonPay");
                        badge.setText((CharSequence)String.valueOf(t.getData()));
                    } else {
                        TextView badge = (AppCompatTextView)AllOrderActivity.this.findViewCached(R.id.nonPay);
                        Intrinsics.checkNotNullExpressionValue(badge, "nonPay");
                        badge.setVisibility(View.GONE);
                    }
                }

            }
        }));
        // Same rule as the pending-payment badge, applied to the nonDelivery badge.
        companion.getInstance().getNonDeliveryCount((RequestCallback)(new RequestCallback<CouponNumberEntity>() {
            @Override
            public void b(CouponNumberEntity t) {
                if (t != null) {
                    if (t.getData() != 0) {
                        AppCompatTextView badge = (AppCompatTextView)AllOrderActivity.this.findViewCached(R.id.nonDelivery);
                        Intrinsics.checkNotNullExpressionValue(badge, "nonDelivery");
                        badge.setVisibility(View.VISIBLE);
                        badge = (AppCompatTextView)AllOrderActivity.this.findViewCached(R.id.nonDelivery);
                        Intrinsics.checkNotNullExpressionValue(badge, "nonDelivery");
                        badge.setText((CharSequence)String.valueOf(t.getData()));
                    } else {
                        TextView badge = (AppCompatTextView)AllOrderActivity.this.findViewCached(R.id.nonDelivery);
                        Intrinsics.checkNotNullExpressionValue(badge, "nonDelivery");
                        badge.setVisibility(View.GONE);
                    }
                }

            }
        }));
        // Same rule again, applied to the nonReceived badge.
        companion.getInstance().getNonReceivedCount((RequestCallback)(new RequestCallback<CouponNumberEntity>() {
            @Override
            public void b(CouponNumberEntity t) {
                if (t != null) {
                    if (t.getData() != 0) {
                        AppCompatTextView badge = (AppCompatTextView)AllOrderActivity.this.findViewCached(R.id.nonReceived);
                        Intrinsics.checkNotNullExpressionValue(badge, "nonReceived");
                        badge.setVisibility(View.VISIBLE);
                        badge = (AppCompatTextView)AllOrderActivity.this.findViewCached(R.id.nonReceived);
                        Intrinsics.checkNotNullExpressionValue(badge, "nonReceived");
                        badge.setText((CharSequence)String.valueOf(t.getData()));
                    } else {
                        TextView badge = (AppCompatTextView)AllOrderActivity.this.findViewCached(R.id.nonReceived);
                        Intrinsics.checkNotNullExpressionValue(badge, "nonReceived");
                        badge.setVisibility(View.GONE);
                    }
                }

            }
        }));
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_all_order;
    }

    /**
     * Finds a view once by id and stores it; a stored null is read as a miss, so that id is
     * searched again later.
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
