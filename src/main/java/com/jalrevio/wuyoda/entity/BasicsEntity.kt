/*
 * Carries only a numeric code, a message and a count, with no payload.
 */
package com.jalrevio.wuyoda.entity

data class BasicsEntity(
    val code: Int,
    val msg: String,
    val count: Int
)
