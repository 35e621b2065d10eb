/*
 * Pairs one logistics action text with its update time, both strings.
 */
package com.jalrevio.wuyoda.entity

data class LogisticsProgressTracking(
    val action: String,
    val updateTime: String
)
