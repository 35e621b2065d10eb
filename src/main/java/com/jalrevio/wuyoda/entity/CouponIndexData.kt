/*
 * Holds one coupon record in which amounts, discount and times are kept as strings; draw_enabled
 * is the only var and has a default, so it can be set after construction without building a copy.
 */
package com.jalrevio.wuyoda.entity

data class CouponIndexData(
  val condition: String,
  val createnum: String,
  val id: Int,
  val money: String,
  val money_type: Int,
  val name: String,
  val send_num: Int,
  val spacing_time: Int,
  val use_end_time: String,
  val use_start_time: String,
  val use_type: Int,
  val instruction:String,
  val send_time:String,
  val a_type:Int,
  val discount:String,
  var draw_enabled: Boolean = false   //领取条件是否满足，默认false
)
