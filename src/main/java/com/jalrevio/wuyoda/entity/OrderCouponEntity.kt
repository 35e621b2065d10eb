package com.jalrevio.wuyoda.entity

// 获取订单优惠券列表
data class OrderCouponEntity(
    val code: Int,
    val count: Int,
    val `data`: OrderCouponData,
    val msg: String
)
