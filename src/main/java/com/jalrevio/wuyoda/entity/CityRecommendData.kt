/*
 * Holds one city's recommendation: text, cover images, and lists of custom, event, goods, scenic
 * and trip entries.
 */
package com.jalrevio.wuyoda.entity

/**
 * Here od and register_date are Int, unlike the String fields of the same names in
 * CityRecommendEvent.
 */
data class CityRecommendData (
    val author: String,
    val city: String,
    val city_content: String,
    val county: String,
    val cover: String,
    val title_cover: String,
    val custom: List<CityRecommendCustom>,
    val event: List<CityRecommendEvent>,
    val goods_table: List<ProductListData>,
    val od: Int,
    val province: String,
    val register_date: Int,
    val scenic: List<CityRecommendScenic>,
    val trip: List<CityRecommendTrip>,
    val uid: String
)
