/*
 * Holds one record of non-null String fields, such as author, cover, title, brief, content and
 * register_date. Its uid is also a String, while the other entities here type uid as Int.
 */
package com.jalrevio.wuyoda.entity

data class CityRecommendCustom(
    val author: String,
    val cover: String,
    val custom_brief: String,
    val custom_content: String,
    val custom_position: String,
    val custom_td: String,
    val custom_title: String,
    val od: String,
    val ps_id: String,
    val register_date: String,
    val uid: String
)
