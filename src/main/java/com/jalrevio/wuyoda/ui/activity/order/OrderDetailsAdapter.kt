/*
 * Gives every row of the order product list the item_order_details_list layout, and h binds no
 * data.
 */
package com.jalrevio.wuyoda.ui.activity.order

import androidx.BaseRecyclerAdapter
import com.jalrevio.wuyoda.R

class OrderDetailsAdapter : BaseRecyclerAdapter<String>() {

    override fun h(position: BaseRecyclerAdapter.a_2, item: String?, index: Int) {

    }

    override fun f(index: Int): Int {
        return R.layout.item_order_details_list
    }

}
