/*
 * Handles taps on a section title row by reading the CityRecommendHeaderItem it was built with.
 * Nothing happens unless showArrow is true. Then the famous_scenic title opens ScenicSpotActivity
 * and the folk_cuisine title opens DeliciousFoodActivity. Both get ps_id set to the section data's
 * uid, or null when data is null.
 */
package com.jalrevio.wuyoda.ui.activity.scenic;

import com.jalrevio.wuyoda.R;
import android.content.Intent;
import android.view.View;

/**
 * 分组标题点击：景点与民俗特产跳转列表页
 */
public final class HeaderClickListener implements View.OnClickListener {

    public final CityRecommendHeaderItem headerItem;

    public HeaderClickListener(CityRecommendHeaderItem headerItem) {
        this.headerItem = headerItem;
    }


    @Override
    public final void onClick(View view) {
        if (headerItem.showArrow) {

            // Any other title id falls through the switch and does nothing, even with showArrow
            // set.
            switch (headerItem.titleResId) {

                case R.string.famous_scenic:
                    headerItem.activity.startActivity(new Intent(headerItem.activity, ScenicSpotActivity.class).putExtra("ps_id", headerItem.data == null ? null : headerItem.data.getUid()));
                    break;
                case R.string.folk_cuisine:
                    headerItem.activity.startActivity(new Intent(headerItem.activity, DeliciousFoodActivity.class).putExtra("ps_id", headerItem.data == null ? null : headerItem.data.getUid()));
                    break;
            }
        }
    }

}
