/*
 * Wraps a list of orders with a result code, count and message.
 */
package com.jalrevio.wuyoda.entity

data class OrderListEntity(
    val code: Int,
    val count: Int,
    val data: List<OrderListData>,
    val msg: String
)
