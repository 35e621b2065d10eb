/*
 * Wraps a list of WishListData with code, count and msg fields.
 */
package com.jalrevio.wuyoda.entity

data class WishListEntity(
        val code: Int,
        val count: Int,
        val `data`: List<WishListData>,
        val msg: String
)
