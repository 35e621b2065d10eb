/*
 * Describes one record in the data list of AddShoppingCartEntity; every property is a read-only
 * val.
 */
package com.jalrevio.wuyoda.entity

/**
 * The generated equals, hashCode and copy cover all eighteen constructor properties.
 */
data class AddShoppingCartData(
    val abroad: String,
    val attr: String,
    val cart_num: Int,
    val cart_price: Int,
    val cart_price_show: String,
    val cart_sess: String,
    val g_type: Int,
    val g_uid: String,
    val goods_table: String,
    val m_id: String,
    val module: String,
    val money_type: Int,
    val refer_g_uid: String,
    val register_date: Int,
    val rest_price: Int,
    val rest_price_show: String,
    val supplier_id: Int,
    val uid: String
)
