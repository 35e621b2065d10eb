/*
 * Pairs the cart item list with a cartNumData value; both are non-null.
 */
package com.jalrevio.wuyoda.entity

data class ShoppingCartData(val cart_list : List<ShoppingCartCart> , val cart_num : cartNumData)
