/*
 * Wraps one ToSettleData with integer code and count plus a msg string.
 */
package com.jalrevio.wuyoda.entity

data class ToSettleEntity(val code: Int,
                     val count: Int,
                     val data: ToSettleData,
                     val msg: String)
