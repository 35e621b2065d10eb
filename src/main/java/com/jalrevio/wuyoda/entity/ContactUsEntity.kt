/*
 * Holds a response envelope whose data field carries a single ContactUsData object.
 */
package com.jalrevio.wuyoda.entity

data class ContactUsEntity(
  val code: Int,
  val count: Int,
  val data: ContactUsData,
  val msg: String
)
