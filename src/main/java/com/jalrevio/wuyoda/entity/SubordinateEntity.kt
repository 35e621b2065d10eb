/*
 * Wraps a single SubordinateData object, not a list, with code, count and msg.
 */
package com.jalrevio.wuyoda.entity

data class SubordinateEntity(
    val code: Int,
    val count: Int,
    val data: SubordinateData,
    val msg: String
)
