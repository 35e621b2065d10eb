package com.jalrevio.wuyoda.entity

/**
 * city_id is a String here, unlike the Int ids in other entities.
 */
data class SelectAreaListData(
    val city_id: String,
    val name: String
) {
    /** The address screens format picked areas straight into their area text. */
    override fun toString() = name
}
