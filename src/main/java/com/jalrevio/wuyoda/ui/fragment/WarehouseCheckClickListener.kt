/*
 * Handles taps on a row's warehouse checkbox. It passes the new checked state to the product
 * adapter, then refreshes the row total, the stored allcheck flag and any overlay that shows this
 * group.
 */
package com.jalrevio.wuyoda.ui.fragment

import android.view.View
import androidx.BaseRecyclerAdapter
import androidx.i80
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.TestEntity

class WarehouseCheckClickListener(val productAdapter: i80, val adapter: WarehouseCartAdapter, val holder: BaseRecyclerAdapter.a_2, val data: TestEntity, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        productAdapter.r(holder.a(R.id.item_warehouse_check).isChecked)
        adapter.updateSummary(holder, data)
        (adapter.dataList()[position] as TestEntity).allcheck = holder.a(R.id.item_warehouse_check).isChecked
        if (adapter.fragment.linearLayoutManager.findFirstVisibleItemPosition() == position) {
            adapter.fragment.updateWarehouseHeader()
        }
        if (adapter.fragment.linearLayoutManager.findLastVisibleItemPosition() == position) {
            adapter.fragment.updateSettlement()
        }
    }

}
