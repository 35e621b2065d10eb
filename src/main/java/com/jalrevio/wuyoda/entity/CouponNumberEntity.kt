/*
 * Wraps a response whose data field is a single Int rather than an object.
 */
package com.jalrevio.wuyoda.entity

data class CouponNumberEntity(
  val code: Int,
  val count: Int,
  val data: Int,
  val msg: String
)
