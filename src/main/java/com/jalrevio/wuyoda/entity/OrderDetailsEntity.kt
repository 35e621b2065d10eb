package com.jalrevio.wuyoda.entity

/**
 * 订单详情
 */
data class OrderDetailsEntity(
        val code: Int,
        val count: Int,
        val data: OrderDetailsData,
        val msg: String
)
