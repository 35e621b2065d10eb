/*
 * Data class holding a status, info strings, a count kept as a String, and a list of AddressPoiPoi
 * entries.
 */
package com.jalrevio.wuyoda.entity

data class AddressPoiEntity(
    val count: String,
    val info: String,
    val infocode: String,
    val pois: List<AddressPoiPoi>,
    val status: String
)
