/*
 * Holds one cart line's goods, count, prices, taxes and weight as plain values, with only the
 * behaviour a data class gives.
 */
package com.jalrevio.wuyoda.entity

/**
 * Every field except cart_num is a String, so prices need parsing before arithmetic; shop_id alone
 * is var and can change after construction.
 */
data class ConfirmOrderCartList(
    var shop_id: String,
    val abroad: String,
    val attr: String,
    val cart_num: Int,
    val cart_point: String,
    val cart_price: String,
    val cart_price_show: String,
    val g_type: String,
    val g_uid: String,
    val goods_file1: String,
    val goods_name: String,
    val goods_table: String,
    val module: String,
    val money_type: String,
    val ori_price: String,
    val ori_rest_price: String,
    val refer_g_uid: String,
    val rest_price: String,
    val rest_price_show: String,
    val supplier_id: String,
    val taxes: String,
    val taxes_show: String,
    val total_price: String,
    val total_price_m: String,
    val uid: String,
    val goods_kg: String
)
