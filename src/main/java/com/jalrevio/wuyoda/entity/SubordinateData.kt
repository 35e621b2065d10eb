/*
 * Holds a count stored as a String and a list of SubordinateInfo records.
 */
package com.jalrevio.wuyoda.entity

data class SubordinateData(
    val count: String,
    val info: List<SubordinateInfo>
)
