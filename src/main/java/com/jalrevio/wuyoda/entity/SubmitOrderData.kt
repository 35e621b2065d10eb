/*
 * Pairs an ordersn string with a total_price that is kept as text, not as a number.
 */
package com.jalrevio.wuyoda.entity

data class SubmitOrderData(
    val ordersn: String,
    val total_price: String
)
