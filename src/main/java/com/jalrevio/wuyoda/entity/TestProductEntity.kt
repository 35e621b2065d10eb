/*
 * Product row values; isCheck is the only mutable field and defaults to false.
 */
package com.jalrevio.wuyoda.entity

data class TestProductEntity(var isCheck: Boolean = false, val productNumber: String, val price: Int, val cart_num: Int, val isup: Int, val goods_stock: Int)
