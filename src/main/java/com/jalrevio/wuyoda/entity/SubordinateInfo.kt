/*
 * Describes one member by id, image, name and spread_time, all held as strings.
 */
package com.jalrevio.wuyoda.entity

data class SubordinateInfo(
    val member_id: String,
    val member_image: String,
    val member_name: String,
    val spread_time: String
)
