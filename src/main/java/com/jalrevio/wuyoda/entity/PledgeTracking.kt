/*
 * Pairs an action with its update time, both kept as plain strings.
 */
package com.jalrevio.wuyoda.entity

data class PledgeTracking(
    val action: String,
    val updateTime: String
)
