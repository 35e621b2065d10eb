/*
 * Immutable record of one city trip recommendation, with author, title and content.
 */
package com.jalrevio.wuyoda.entity

data class CityRecommendTrip(
    val author: String,
    val od: Int,
    val ps_id: Int,
    val register_date: Int,
    val trip_content: String,
    val trip_title: String,
    val uid: Int
)
