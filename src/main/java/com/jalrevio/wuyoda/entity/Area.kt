/*
 * Holds an area's name, English name and zip code, all as strings.
 */
package com.jalrevio.wuyoda.entity

data class Area(
    val AreaEngName: String,
    val AreaName: String,
    val ZipCode: String
)
