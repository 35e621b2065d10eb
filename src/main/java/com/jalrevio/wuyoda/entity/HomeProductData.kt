/*
 * Holds one product record as read-only values, with a nested HomeProductDetail, and gets
 * value-based equals, hashCode, toString and copy from its constructor properties.
 */
package com.jalrevio.wuyoda.entity

/**
 * Every property is non-null and has no default, so each value must be supplied at construction;
 * most prices stay as String text, while price, stock and the flags and dates are Int.
 */
data class HomeProductData(
    val bag_number: Int,
    val bdlh: Int,
    //所属省
    val belong_area: String,
    //所属市
    val belong_city: String,
    //所属县
    val belong_county: String,
    val belong_shop: String,
    val ddp: Int,
    val detail: HomeProductDetail,
    val down_payment: String,
    val down_payment_org: String,
    val filter_attr: String,
    val goods_brand: Int,
    val goods_category: Int,
    //商品编号
    val goods_code: String,
    val goods_file1: String,
    val goods_hit: Int,
    //商品名称
    val goods_name: String,
    //零售价格
    val goods_sale_price: String,
    val goods_sale_price_org: String,
    //商品状态
    val goods_status: Int,
    //商品库存
    val goods_stock: Int,
    val is_makeup: Int,
    val isup: Int,
    val istop: Int,
    val money_type: Int,
    //价格
    val price: Int,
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
    //商品单位
    val unit: String,
    //RMB单位
    val rmb: String
)
