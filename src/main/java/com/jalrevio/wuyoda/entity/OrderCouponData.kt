/*
 * Payload of OrderCouponEntity, pairing a list of OrderCouponList entries with one OrderCouponNum.
 */
package com.jalrevio.wuyoda.entity

data class OrderCouponData(
    val list: List<OrderCouponList>,
    val num: OrderCouponNum
)
