/*
 * Groups a list of IntegralLog entries with one IntegralUserInfo.
 */
package com.jalrevio.wuyoda.entity

data class IntegralData(
    val log: List<IntegralLog>,
    val userInfo: IntegralUserInfo
)
