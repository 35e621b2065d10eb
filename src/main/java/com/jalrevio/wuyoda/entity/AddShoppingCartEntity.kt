/*
 * Pairs a list of AddShoppingCartData records with a code, count and message.
 */
package com.jalrevio.wuyoda.entity

data class AddShoppingCartEntity(
    val code: Int,
    val count: Int,
    val `data`: List<AddShoppingCartData>,
    val msg: String
)
