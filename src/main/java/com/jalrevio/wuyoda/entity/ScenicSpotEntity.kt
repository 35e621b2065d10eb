/*
 * Same code, count and msg envelope, but carrying a CityRecommendScenic list.
 */
package com.jalrevio.wuyoda.entity

data class ScenicSpotEntity(
    val code: Int,
    val count: Int,
    val data: List<CityRecommendScenic>,
    val msg: String
)
