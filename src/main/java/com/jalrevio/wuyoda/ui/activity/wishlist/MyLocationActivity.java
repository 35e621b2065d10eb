/*
 * Shows footprint entries in a two-column grid that can switch into an edit mode. initView creates
 * the c80 adapter and registers a y70.a_2 callback: a tapped item opens CityRecommendActivity, and
 * a reported boolean is mirrored into the allCheck box. It then attaches the adapter to the grid
 * and seeds it with an empty list. One click listener serves the select-all box, the delete button
 * and the toolbar. The toolbar menu toggles adminGroup and passes the mode to s, swapping the menu
 * text between edit and finish. initData loads nothing.
 */
package com.jalrevio.wuyoda.ui.activity.wishlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.c80;
import androidx.constraintlayout.widget.Group;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.y70;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.entity.FootprintListEntity;
import com.jalrevio.wuyoda.ui.activity.scenic.CityRecommendActivity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyLocationActivity extends BaseActivity {
    /**
     * Assigned at the start of initView. getAdapter and the listeners read it afterwards, so they
     * must not run before initView.
     */
    public c80 adapter;
    /**
     * Filled by findCachedView, one entry per view id.
     */
    public HashMap viewCache;

    /**
     * Used by the anonymous listeners. When adapter is null, the name is passed to Intrinsics.throwUninitializedPropertyAccessException; if that
     * call returns, the field is still returned as it is.
     */
    public static final c80 getAdapter(MyLocationActivity activity) {
        c80 adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return adapter;
    }

    @Override
    public void initView(Bundle bundle) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The adapter is created before anything registers with it or attaches it to the list,
        // because every later step reads this field.
        adapter = new c80();
        c80 currentAdapter = adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        currentAdapter.r(new y70.a_2() {
            @Override
            public void b(FootprintListEntity data, int position, int type) {
                Intrinsics.checkNotNullParameter(data, "data");
                Intent intent = new Intent(MyLocationActivity.this, CityRecommendActivity.class);
                MyLocationActivity.this.startActivity(intent);
            }

            @Override
            public void a(boolean value) {
                // setChecked does not fire the box's OnClickListener, so this does not run the
                // listener below that pushes the box state back through q.
                AppCompatCheckBox allCheck = (AppCompatCheckBox) MyLocationActivity.this.findCachedView(R.id.allCheck);
                Intrinsics.checkNotNullExpressionValue(allCheck, "allCheck");
                allCheck.setChecked(value);
            }
        });
        RecyclerView locationList = (RecyclerView) this.findCachedView(R.id.locationList);
        Intrinsics.checkNotNullExpressionValue(locationList, "locationList");
        // With a span count of 2, each row holds two entries.
        locationList.setLayoutManager(new GridLayoutManager(this, 2));
        locationList = (RecyclerView) this.findCachedView(R.id.locationList);
        Intrinsics.checkNotNullExpressionValue(locationList, "locationList");
        currentAdapter = adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        locationList.setAdapter(currentAdapter);
        currentAdapter = adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // The adapter is handed a fresh empty ArrayList here, and initData adds nothing.
        currentAdapter.k(new ArrayList<>());
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                switch (it.getId()) {
                    case R.id.allCheck:
                        // The box is read after the click has toggled it, so q receives the new
                        // checked state.
                        MyLocationActivity.getAdapter(MyLocationActivity.this).q(((AppCompatCheckBox) MyLocationActivity.this.findCachedView(R.id.allCheck)).isChecked());
                        break;
                    case R.id.delete:
                        MyLocationActivity.getAdapter(MyLocationActivity.this).o();
                        ToastUnits.INSTANCE.showShortResToast(R.string.string_delete_success, ToastUnits.ShowType.Delete, null);
                        break;
                    case R.id.toolbar_menu_tv:
                        Group adminGroup = (Group) MyLocationActivity.this.findCachedView(R.id.adminGroup);
                        Intrinsics.checkNotNullExpressionValue(adminGroup, "adminGroup");
                        // 0 is View.VISIBLE and 8 is View.GONE. This branch therefore leaves edit
                        // mode: it hides adminGroup, passes false to s and sets the menu text back
                        // to edit.
                        if (adminGroup.getVisibility() == 0) {
                            adminGroup = (Group) MyLocationActivity.this.findCachedView(R.id.adminGroup);
                            Intrinsics.checkNotNullExpressionValue(adminGroup, "adminGroup");
                            adminGroup.setVisibility(8);
                            MyLocationActivity.getAdapter(MyLocationActivity.this).s(false);
                            ((SimpleToolbar) MyLocationActivity.this.findCachedView(R.id.toolbar)).setMenuText(MyLocationActivity.this.getString(R.string.string_edit));
                        } else {
                            // Entering edit mode reverses each step: adminGroup becomes visible, s
                            // gets true and the menu reads finish.
                            adminGroup = (Group) MyLocationActivity.this.findCachedView(R.id.adminGroup);
                            Intrinsics.checkNotNullExpressionValue(adminGroup, "adminGroup");
                            adminGroup.setVisibility(0);
                            MyLocationActivity.getAdapter(MyLocationActivity.this).s(true);
                            ((SimpleToolbar) MyLocationActivity.this.findCachedView(R.id.toolbar)).setMenuText(MyLocationActivity.this.getString(R.string.string_finish));
                        }
                        break;
                    case R.id.toolbar_return:
                        MyLocationActivity.this.finish();
                }

            }
        };
        ((AppCompatTextView) this.findCachedView(R.id.delete)).setOnClickListener(clickListener);
        ((AppCompatCheckBox) this.findCachedView(R.id.allCheck)).setOnClickListener(clickListener);
        ((SimpleToolbar) this.findCachedView(R.id.toolbar)).setOnClickListener(clickListener);
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_my_location;
    }

    /**
     * Caches by id. A null lookup result is stored but reads back as null, so missing ids are
     * searched again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
