/*
 * Wraps a single ScenicDetailsData alongside code, count and msg fields.
 */
package com.jalrevio.wuyoda.entity

data class ScenicDetailsEntity(
    val code: Int,
    val count: Int,
    val data: ScenicDetailsData,
    val msg: String
)
