/*
 * Wraps the cart lines as a list with one BuyNowCart per line.
 */
package com.jalrevio.wuyoda.entity

data class BuyNowData(
    val cart_list: List<BuyNowCart>
)
