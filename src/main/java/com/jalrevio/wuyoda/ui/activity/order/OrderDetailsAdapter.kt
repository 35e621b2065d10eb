package com.jalrevio.wuyoda.ui.activity.order

import androidx.i70
import com.jalrevio.wuyoda.R

class OrderDetailsAdapter : i70<String>() {

    override fun h(position: i70.a_2, item: String?, index: Int) {

    }

    /**
     * The index is ignored, so every row uses item_order_details_list.
     */
    override fun f(index: Int): Int {
        return R.layout.item_order_details_list
    }

}
