/*
 * Bundles a code, a count, a message and a non-null ProductDetailsData payload.
 */
package com.jalrevio.wuyoda.entity

data class ProductDetailsEntity(
    val code: Int,
    val count: Int,
    val data: ProductDetailsData,
    val msg: String
)
