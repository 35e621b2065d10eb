/*
 * Wraps a lambda as a RequestCallback, so each OrderCouponEntity passed to b goes straight to it.
 */
package com.jalrevio.wuyoda.core

import androidx.RequestCallback
import com.jalrevio.wuyoda.entity.OrderCouponEntity

class OrderCouponCallback(val callback: (OrderCouponEntity) -> Unit) : RequestCallback<OrderCouponEntity> {
    override fun b(entity: OrderCouponEntity) {
        callback.invoke(entity)
    }
}
