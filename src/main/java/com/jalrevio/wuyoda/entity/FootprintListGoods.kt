/*
 * Carries the goods data nested in each footprint list record, which itself nests a
 * FootprintListDetail; every field is read-only and declared non-null.
 */
package com.jalrevio.wuyoda.entity

/**
 * Prices such as price, goods_sale_price and down_payment are held as strings, while status,
 * category and date fields are Ints, and equality compares every field.
 */
data class FootprintListGoods(
    val bag_number: Int,
    val bdlh: Int,
    val belong_area: String,
    val belong_city: String,
    val belong_county: String,
    val belong_shop: String,
    val ddp: Int,
    val detail: FootprintListDetail,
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
    val goods_sale_price_org: String,
    val goods_status: Int,
    val goods_stock: Int,
    val is_makeup: Int,
    val isup: Int,
    val money_type: Int,
    val price: String,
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
    val update_date: Int,
    val unit: String
)
