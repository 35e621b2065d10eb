/*
 * Groups a list of SubcategoryCategory entries under a parent category name and uid.
 */
package com.jalrevio.wuyoda.entity

data class SubcategoryData(
    val category_list: List<SubcategoryCategory>,
    val category_name: String,
    val uid: Int
)
