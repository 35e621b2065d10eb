/*
 * Holds integer code and count fields, a HomeProductData payload in data, and a msg string.
 */
package com.jalrevio.wuyoda.entity

data class HomeBigProductEntity(
    val code: Int,
    val count: Int,
    val `data`: HomeProductData,
    val msg: String
)
