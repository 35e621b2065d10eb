/*
 * Holds one purchased goods line from an order's details as an immutable value: quantity, unit and
 * total prices, points, tax fields, supplier, merchant name and status codes.
 */
package com.jalrevio.wuyoda.entity

/**
 * Every property is non-null and has no default, so all twenty-four values must be supplied; price
 * fields mix String, Int and Double types.
 */
data class OrderDetailsGoods(
    val buy_number: String,
    val buy_point: Int,
    val buy_price: String,
    val buy_rest_price: Int,
    val buy_total_point: Int,
    val buy_total_price: Double,
    val g_uid: String,
    val goods_attr: String,
    val goods_kg: String,
    val goods_file1: String,
    val goods_name: String,
    val goods_table: String,
    val module: String,
    val money_type: Int,
    val sh_type: Int,
    val rest_price: String,
    val status: Int,
    val supplier_id: String,
    val uid: String,
    val buy_price_cny: String,
    val taxes_rate: String,
    val taxes_show: String,
    val mer_name: String,
    val auditing: String
)
