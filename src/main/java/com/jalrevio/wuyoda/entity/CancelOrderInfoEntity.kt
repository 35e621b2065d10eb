/*
 * Response envelope holding a list of CancelOrderData entries, with a status code, a count and a
 * message.
 */
package com.jalrevio.wuyoda.entity

data class CancelOrderInfoEntity(
    val code: Int,
    val count: Int,
    val `data`: List<CancelOrderData>,
    val msg: String
)
