/*
 * Holds one cart line for order confirmation: item identity, merchant, quantity, point, price and
 * tax figures, plus a ConfirmOrderYunfei value.
 */
package com.jalrevio.wuyoda.entity

/**
 * Most prices are strings with _show variants, but total_price is an Int; taxes and taxes_rate are
 * typed Any, so callers must check the runtime type before using them.
 */
data class ConfirmOrderCart(
    val abroad: String,
    val attr: String,
    val cart_num: Int,
    val cart_point: Int,
    val cart_price: String,
    val cart_price_show: String,
    val g_type: Int,
    val g_uid: Int,
    val goods_file1: String,
    val goods_kg: String,
    val goods_name: String,
    val goods_table: String,
    val mer_name: String,
    val module: String,
    val money_type: Int,
    val ori_price: String,
    val ori_rest_price: String,
    val refer_g_uid: Int,
    val rest_price: String,
    val rest_price_show: String,
    val supplier_id: String,
    val taxes: Any,
    val taxes_rate: Any,
    val taxes_show: String,
    val total_price: Int,
    val total_price_m: String,
    val uid: String,
    val yunfei: ConfirmOrderYunfei
)
