/*
 * Pairs two string values, avail and no_avail, in an immutable data class.
 */
package com.jalrevio.wuyoda.entity

data class OrderCouponNum(
    val avail: String,
    val no_avail: String
)
