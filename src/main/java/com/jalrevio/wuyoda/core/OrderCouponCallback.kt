package com.jalrevio.wuyoda.core

import androidx.b90
import com.jalrevio.wuyoda.entity.OrderCouponEntity

/**
 * Passes each entity received through b straight to the wrapped lambda.
 */
class OrderCouponCallback(val callback: (OrderCouponEntity) -> Unit) : b90<OrderCouponEntity> {
    override fun b(entity: OrderCouponEntity) {
        callback.invoke(entity)
    }
}
