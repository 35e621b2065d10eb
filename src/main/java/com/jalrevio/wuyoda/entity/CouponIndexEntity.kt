/*
 * Wraps a response whose data field is a list of CouponIndexData records.
 */
package com.jalrevio.wuyoda.entity

data class CouponIndexEntity(
  val code: Int,
  val count: Int,
  val data: List<CouponIndexData>,
  val msg: String
)
