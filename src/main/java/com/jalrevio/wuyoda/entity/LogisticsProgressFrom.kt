/*
 * Origin place in LogisticsProgressRouteInfo, given as name and number strings.
 */
package com.jalrevio.wuyoda.entity

data class LogisticsProgressFrom(
    val name: String,
    val number: String
)
