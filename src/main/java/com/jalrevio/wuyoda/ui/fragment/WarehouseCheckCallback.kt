/*
 * Handles the product list's all-checked callback by refreshing the row total, the row checkbox
 * and the group's allcheck flag, then any overlay that shows this group.
 */
package com.jalrevio.wuyoda.ui.fragment

import androidx.RequestCallback
import androidx.BaseRecyclerAdapter
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.TestEntity

class WarehouseCheckCallback(
    val adapter: WarehouseCartAdapter,
    val holder: BaseRecyclerAdapter.a_2,
    val data: TestEntity,
    val position: Int
) :
    RequestCallback<Boolean> {
    override fun b(isAllChecked: Boolean?) {
        adapter.updateSummary(holder, data)
        // A null argument throws here, after the summary has already been updated.
        holder.a(R.id.item_warehouse_check).isChecked = isAllChecked!!
        (adapter.dataList()[position] as TestEntity).allcheck = isAllChecked
        if (adapter.fragment.linearLayoutManager.findFirstVisibleItemPosition() == position) {
            adapter.fragment.updateWarehouseHeader()
        }
        if (adapter.fragment.linearLayoutManager.findLastVisibleItemPosition() == position) {
            adapter.fragment.updateSettlement()
        }
    }

}
