/*
 * Describes one cart line: goods name, image and link, quantity, stock, supplier and type codes.
 * Prices, cost, market price and totals are strings, while quantity, points, stock and IDs are
 * Int, so price arithmetic needs parsing first.
 */
package com.jalrevio.wuyoda.entity

data class BuyNowCart(
    val attr: String,
    val cart_num: Int,
    val cart_point: Int,
    val cart_price: String,
    val g_type: Int,
    val g_uid: Int,
    val goods_cost_org: String,
    val goods_file1: String,
    val goods_market_price_org: String,
    val goods_name: String,
    val goods_price: String,
    val goods_stock: Int,
    val goods_total_price_show: String,
    val isup: Int,
    val money_sign: String,
    val money_type: Int,
    val ori_price: String,
    val refer_g_uid: Int,
    val rest_price: String,
    val supplier_id: Int,
    val total_price_show: String,
    val uid: Int,
    val url: String
)
