/*
 * Holds one integral log row. All fields are read-only except notes, which defaults to empty, so
 * it can be left out at construction and set later.
 */
package com.jalrevio.wuyoda.entity

data class IntegralLog(
    val date: String, //时间
    val id: Int,
    val integral: String, // 变化的积分
    val m_uid: Int,
    val ordersn: String, // 订单编号
    val register_date: String,
    val source: Int,
    val spread_uid: Int,
    val state: Int,
    var notes: String = ""
)
