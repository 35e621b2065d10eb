/*
 * Response envelope holding a status code, a count, a message and a single BuyNowData payload.
 */
package com.jalrevio.wuyoda.entity

data class BuyNowEntity(
    val code: Int,
    val count: Int,
    val `data`: BuyNowData,
    val msg: String
)
