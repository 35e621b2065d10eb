/*
 * Carries code, count and msg, plus num and price strings, alongside a list of SubmitOrderData.
 */
package com.jalrevio.wuyoda.entity

data class SubmitOrderEntity(
    val code: Int,
    val count: Int,
    val `data`: List<SubmitOrderData>,
    val msg: String,
    val num: String,
    val price: String
)
