/*
 * Groups the cur, from and to places of a logistics route.
 */
package com.jalrevio.wuyoda.entity

data class LogisticsProgressRouteInfo(
    val cur: LogisticsProgressCur,
    val from: LogisticsProgressFrom,
    val to: To
)
