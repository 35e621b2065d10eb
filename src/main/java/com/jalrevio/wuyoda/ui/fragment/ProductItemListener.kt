package com.jalrevio.wuyoda.ui.fragment

import androidx.y80
import com.jalrevio.wuyoda.entity.TestProductEntity

/**
 * Does nothing, so product-level events reported here change no totals.
 */
class ProductItemListener : y80<TestProductEntity> {
    override fun b(data: TestProductEntity, parentIndex: Int, childIndex: Int) {

    }
}
