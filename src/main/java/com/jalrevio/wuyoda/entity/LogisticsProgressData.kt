/*
 * Value holder for logistics progress: route info, a list of time-stamped status entries in data,
 * and plain string fields.
 */
package com.jalrevio.wuyoda.entity

data class LogisticsProgressData(
    val com: String,
    val condition: String,
    val `data`: List<LogisticsProgressDataX>,
    val isLoop: Boolean,
    val ischeck: String,
    val message: String,
    val nu: String,
    val routeInfo: LogisticsProgressRouteInfo,
    val state: String,
    val status: String,
    val file:String
)
