/*
 * Describes one scenic spot: ids, flags, counters and register_date are Int, while scenic_price
 * stays a String.
 */
package com.jalrevio.wuyoda.entity

/**
 * Brief, full content and introduction are kept as three separate text fields.
 */
data class CityRecommendScenic (
    val author: String,
    val board_hit: Int,
    val cover: String,
    val domain_id: Int,
    val hot: Int,
    val is_domain: Int,
    val ps_id: Int,
    val register_date: Int,
    val scenic_brief: String,
    val scenic_content: String,
    val scenic_price: String,
    val scenic_td: String,
    val scenic_title: String,
    val introduction: String,
    val uid: String
)
