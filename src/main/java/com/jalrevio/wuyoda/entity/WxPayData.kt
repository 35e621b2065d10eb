/*
 * Immutable holder of seven fields; `package` needs backticks because it is a Kotlin keyword.
 */
package com.jalrevio.wuyoda.entity

data class WxPayData(
        val appid: String,
        val noncestr: String,
        val `package`: String,
        val partnerid: String,
        val prepayid: String,
        val sign: String,
        val timestamp: Int
)
