/*
 * Wraps one CityRecommendData together with a code, a count and a msg.
 */
package com.jalrevio.wuyoda.entity

data class CityRecommendEntity(
    val code: Int,
    val count: Int,
    val data: CityRecommendData,
    val msg: String
)
