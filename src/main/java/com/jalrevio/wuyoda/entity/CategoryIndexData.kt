/*
 * Pairs a category_name string with its integer uid.
 */
package com.jalrevio.wuyoda.entity

data class CategoryIndexData(
    val category_name: String,
    val uid: Int
)
