/*
 * Data class that pairs code, count and msg with a non-null HomepageData payload.
 */
package com.jalrevio.wuyoda.entity

data class HomepageEntity(
    val code: Int,
    val count: Int,
    val data: HomepageData,
    val msg: String
)
