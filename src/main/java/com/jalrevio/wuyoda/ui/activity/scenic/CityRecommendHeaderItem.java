/*
 * Renders one section title row for CityRecommendActivity: the title text from titleResId, an
 * emptied subtitle, and a right arrow shown only when showArrow is set. Its fields are fixed at
 * construction. Each bind attaches a HeaderClickListener that reads them to choose the page to
 * open.
 */
package com.jalrevio.wuyoda.ui.activity.scenic;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import androidx.BaseVLayoutAdapter;

import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.entity.CityRecommendData;

/**
 * 城市推荐分组标题
 */
public final class CityRecommendHeaderItem extends BaseVLayoutAdapter<String> {

    public final CityRecommendActivity activity;
    public final int titleResId;
    public final boolean showArrow;
    public final CityRecommendData data;

    public CityRecommendHeaderItem(CityRecommendActivity activity, int titleResId, boolean showArrow, CityRecommendData data, LayoutHelper layoutHelper, int viewType) {
        super(layoutHelper, viewType);
        this.activity = activity;
        this.titleResId = titleResId;
        this.showArrow = showArrow;
        this.data = data;
    }

    @Override
    public int h() {

        return R.layout.item_city_recommend_header;
    }

    @Override
    public void j(a_2 holder, String s, int position) {

        holder.h(R.id.city_recommend_title).setText(titleResId);
        holder.h(R.id.city_recommend_subtitle).setText("");

        // GONE rather than INVISIBLE, so a hidden arrow takes up no space in the row.
        holder.e(R.id.right_image).setVisibility(showArrow ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new HeaderClickListener(this));
    }
}
