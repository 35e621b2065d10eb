/*
 * Holds one commodity record as an immutable Kotlin data class, keeping prices as strings and
 * counts, codes and dates as Int values; equality, hashing, copy and toString come from the
 * generated data-class members over all constructor properties.
 */
package com.jalrevio.wuyoda.entity

/**
 * Every property is non-null and has no default, so each of the fields must be supplied whenever
 * an instance is built.
 */
data class HomepageCommodity(
    val bag_number: Int ,
    val bdlh: Int,
    val belong_area: String,
    val belong_city: String,
    val belong_county: String,
    val belong_shop: String,
    val ddp: Int,
    val down_payment: String,
    val down_payment_org: String,
    val filter_attr: String,
    val goods_brand: Int,
    val goods_category: Int,
    val goods_code: String,
    val goods_file1: String,
    val goods_hit: Int,
    val goods_name: String,
    val goods_sale_price: String,
    val price: String,
    val goods_market_price: String,
    val goods_market_price_org: String,
    val goods_sale_price_org: String,
    val goods_status: Int,
    val goods_stock: Int,
    val is_makeup: Int,
    val isup: Int,
    val money_type: Int,
    val register_date: Int,
    val subpackage: Int,
    val supplier_cat: Int,
    val supplier_cat2: Int,
    val supplier_cat3: Int,
    val supplier_id: String,
    val taxes_types: Int,
    val thsp: Int,
    val twmp: Int,
    val type: Int,
    val uid: String,
    val update_date: Int
)
