/*
 * Wraps a list of SubcategoryData together with an integer code, an integer count and a msg
 * string.
 */
package com.jalrevio.wuyoda.entity

data class SubcategoryEntity(
    val code: Int,
    val count: Int,
    val data: List<SubcategoryData>,
    val msg: String
)
