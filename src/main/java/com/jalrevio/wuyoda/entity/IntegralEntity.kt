/*
 * Wraps one IntegralData, which holds the log list and user info, alongside code, count and msg.
 */
package com.jalrevio.wuyoda.entity

data class IntegralEntity(
    val code: Int,
    val count: Int,
    val data: IntegralData,
    val msg: String
)
