/*
 * Item-click listener that WarehouseCartAdapter attaches to each warehouse's product list; its
 * handler body is empty.
 */
package com.jalrevio.wuyoda.ui.fragment

import androidx.OnItemClickListener
import com.jalrevio.wuyoda.entity.TestProductEntity

class ProductItemListener : OnItemClickListener<TestProductEntity> {
    override fun b(data: TestProductEntity, parentIndex: Int, childIndex: Int) {

    }
}
