/*
 * Immutable value type with sixteen non-null constructor properties, so the generated equals,
 * hashCode, toString and copy cover every field.
 */
package com.jalrevio.wuyoda.entity

data class WishListData(
        val f_uid: String,
        val goods_file1: String,
        val goods_sale_price: Int,
        val goods_table: String,
        val m_uid: Int,
        val module: String,
        val t: String,
        val supplier_id: String,
        val goods_advance: String,
        val goods_name: String,
        val belong_city: String,
        val isup: Int,
        val money_type: Int,
        val rmb: String,
        val goods_stock: Int,
        val goods_market_price_org: String
)
