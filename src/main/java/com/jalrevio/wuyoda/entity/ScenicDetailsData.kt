/*
 * Holds one scenic item's details: text and numeric fields plus nested CityRecommendScenic and
 * ProductDetailsGalleryEntity lists.
 */
package com.jalrevio.wuyoda.entity

/**
 * As a data class, equality compares every field, both lists included.
 */
data class ScenicDetailsData(
    val author: String,
    val board_hit: Int,
    val cover: String,
    val domain_id: Int,
    val hot: Int,
    val is_domain: Int,
    val ps_id: Int,
    val qita: List<CityRecommendScenic>,
    val register_date: Int,
    val scenic_brief: String,
    val scenic_content: String,
    val scenic_price: String,
    val scenic_td: String,
    val scenic_title: String,
    val scenic_file: List<ProductDetailsGalleryEntity>,
    val uid: Int
)
