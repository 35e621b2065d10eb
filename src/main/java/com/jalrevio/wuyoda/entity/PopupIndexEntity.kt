/*
 * Holds a code, count, message and a nullable PopupIndexData, so readers must handle absent data.
 */
package com.jalrevio.wuyoda.entity

data class PopupIndexEntity(
    val code: Int,
    val count: Int,
    val data: PopupIndexData?,
    val msg: String
)
