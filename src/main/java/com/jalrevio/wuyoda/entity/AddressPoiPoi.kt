/*
 * Holds one place entry whose fields, including location, are all plain strings.
 */
package com.jalrevio.wuyoda.entity

data class AddressPoiPoi(
    val address: String,
    val name: String,
    val type: String,
    val cityname: String,
    val adname: String,
    val pname: String,
    val location: String
)
