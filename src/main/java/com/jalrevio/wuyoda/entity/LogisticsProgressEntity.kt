/*
 * Response wrapper pairing a code, count and msg with one LogisticsProgressData.
 */
package com.jalrevio.wuyoda.entity

data class LogisticsProgressEntity(
    val code: Int,
    val count: Int,
    val `data`: LogisticsProgressData,
    val msg: String
)
