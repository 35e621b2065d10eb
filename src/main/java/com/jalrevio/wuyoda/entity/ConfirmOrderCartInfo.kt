/*
 * Holds order-wide confirmation totals, a preorder flag and a ConfirmOrderYunfei value.
 */
package com.jalrevio.wuyoda.entity

data class ConfirmOrderCartInfo(
    val is_preorder: Boolean,
    val ship: List<String>,
    val taxes_count: String,
    val total_kg: Int,
    val total_point: Int,
    val total_price: String,
    val money_type: Int,
    val yunfei: ConfirmOrderYunfei
)
