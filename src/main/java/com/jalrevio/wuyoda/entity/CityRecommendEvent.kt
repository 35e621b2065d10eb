/*
 * Describes one city event; every field, dates and ids included, is a String.
 */
package com.jalrevio.wuyoda.entity

data class CityRecommendEvent (
    val author: String,
    val event_content: String,
    val event_date: String,
    val od: String,
    val ps_id: String,
    val register_date: String,
    val uid: String
)
