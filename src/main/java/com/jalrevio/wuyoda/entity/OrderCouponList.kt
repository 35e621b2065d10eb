/*
 * Models one coupon record; every field is fixed once built except select, which defaults to
 * false, and instruction, both of which can be reassigned in place.
 */
package com.jalrevio.wuyoda.entity

/**
 * Because select is a constructor property, flipping it changes the results of equals and
 * hashCode.
 */
data class OrderCouponList(
    val able: Int,
    val cid: String,
    val code: String,
    val condition: Int,
    val get_order_id: Int,
    val id: String,
    val intl: Int,
    val money: String,
    val money_type: Int,
    val a_type: Int,
    val name: String,
    val order_id: Int,
    val send_end_time: String,
    val send_start_time: String,
    val send_time: String,
    val status: Int,
    val type: Int,
    val uid: Int,
    val use_end_time: String,
    val use_start_time: String,
    val discount: String,
    val use_time: Int,
    val use_type: Int,
    var select: Boolean = false,
    var instruction:String
)
