/*
 * Response envelope holding a list of CategoryIndexData entries, with a status code, a count and a
 * message.
 */
package com.jalrevio.wuyoda.entity

data class CategoryIndexEntity(
    val code: Int,
    val count: Int,
    val `data`: List<CategoryIndexData>,
    val msg: String
)
