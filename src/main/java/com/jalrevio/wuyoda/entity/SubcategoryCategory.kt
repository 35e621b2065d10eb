/*
 * Holds one category's name and uid, plus a nullable category_file1 string.
 */
package com.jalrevio.wuyoda.entity

data class SubcategoryCategory(
    val category_file1: String?,
    val category_name: String,
    val uid: Int
)
