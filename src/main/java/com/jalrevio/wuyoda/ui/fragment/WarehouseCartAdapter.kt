/*
 * Binds each warehouse group to a row that holds its label, a nested product list and a row total.
 * Each bind builds a new product adapter and hands the row's holder, group and position to
 * WarehouseCheckCallback and WarehouseCheckClickListener. Those handlers call updateSummary and,
 * through fragment, the floating overlays.
 */
package com.jalrevio.wuyoda.ui.fragment

import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import androidx.i80
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.TestEntity

class WarehouseCartAdapter(val fragment: TestShopCartFragment) : BaseRecyclerAdapter<TestEntity>() {


    override fun f(viewType: Int): Int = R.layout.recyclerview_item_warehouse



    override fun h(holder: BaseRecyclerAdapter.a_2, data: TestEntity?, position: Int) {
        data?.apply {
            holder.a(R.id.item_warehouse_check).text =
                "测试${warehouseNumber}号仓"

            // A new product adapter is made on every bind, so the callbacks capture the group and
            // position of the current binding.
            val productAdapter = i80()
            productAdapter.l(ProductItemListener())
            // 设置全选/取消全选的回调
            productAdapter.s(WarehouseCheckCallback(this@WarehouseCartAdapter,holder,data,position))
            holder.f(R.id.productList).layoutManager =
                LinearLayoutManager(fragment.requireContext())
            holder.f(R.id.productList).adapter = productAdapter
            // 设置数据
            productAdapter.k(productList)
            holder.a(R.id.item_warehouse_check).setOnClickListener(WarehouseCheckClickListener(productAdapter,this@WarehouseCartAdapter,holder,data,position))


        }
    }

    // 列表数据，供外部回调读取
    fun dataList() = b_4

    /**
     * Recomputes the row's total and item count from checked products only, in the same way
     * updateSettlement does for the floating bar.
     */
    fun updateSummary(holder: BaseRecyclerAdapter.a_2, data: TestEntity) {
        val childList = data.productList
        var selectedTotalPrice = 0.0
        var totalNum = 0
        for (child in childList) {
            if (child.isCheck) {
                selectedTotalPrice += child.price * child.cart_num.toDouble()
                totalNum += child.cart_num
            }
        }
        holder.h(R.id.item_total).text = String.format(
            fragment.getString(R.string.price_2_s),
            "￥",
            CommonUtils.formatMoney(selectedTotalPrice)
        )
        holder.h(R.id.item_settlement).text =
            "测试${data.warehouseNumber}号仓结算($totalNum)"
    }
}
