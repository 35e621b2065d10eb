/*
 * Holds one stock-hint record as an immutable data class and derives a display price from it.
 * intPrice looks up the currency symbol for money_type, then either rounds price up or returns it
 * unchanged.
 */
package com.jalrevio.wuyoda.entity

import androidx.CommonUtils

/**
 * Equality, hashCode and copy cover only the constructor properties, so intPrice is left out and
 * is recomputed on each read.
 */
data class StockHintEntity(
    val bag_number: Int,
    val barcode: String,
    val bdlh: Int,
    val belong_area: String,
    val belong_city: String,
    val belong_county: String,
    val belong_shop: String,
    val county: String,
    val ddp: Int,
    val detail: StockHintDetail,
    val down_payment: String,
    val down_payment_org: String,
    val filter_attr: String,
    val goods_brand: Int,
    val goods_category: Int,
    val goods_code: String,
    val goods_file1: String,
    val goods_hit: Int,
    val goods_name: String,
    val goods_no: String,
    val goods_sale_price: String,
    val goods_sale_price_org: String,
    val goods_status: Int,
    val goods_stock: Int,
    val ify: Int,
    val is_makeup: Int,
    val istop: Int,
    val isup: Int,
    val mer_id: Int,
    val money_type: Int,
    val price: String,
    val register_date: Int,
    val rmb: String,
    val ship: Int,
    val subpackage: Int,
    val supplier_cat: Int,
    val supplier_cat2: Int,
    val supplier_cat3: Int,
    val supplier_id: Int,
    val taxes_types: Int,
    val thsp: Int,
    val twmp: Int,
    val type: Int,
    val uid: Int,
    val unit: String,
    val update_date: Int
) {
    // NT$ prices are rounded up to a whole number; other currencies keep the raw price
    val intPrice: String
        get() {
            return when (CommonUtils.getCurrencySymbol(money_type)) {
                "NT$" -> {
                    // Only an exact "NT$" match from CommonUtils.getCurrencySymbol(money_type) takes the rounding branch.
                    val temp = price.toDouble()
                    "${if (temp - temp.toInt() > 0) temp.toInt() + 1 else temp.toInt()}"
                }

                else -> {
                    // Returned without parsing, so any price format passes through unchanged.
                    price
                }
            }
        }
}
