/*
 * One progress entry: context, status and time, each kept as a String.
 */
package com.jalrevio.wuyoda.entity

data class LogisticsProgressDataX(
    val context: String,
    val status: String,
    val time: String
)
