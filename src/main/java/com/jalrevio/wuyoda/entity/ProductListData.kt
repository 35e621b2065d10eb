/*
 * Holds one product row from a product list response, with location, pricing, stock and supplier
 * fields plus a nested detail object. get_price maps money_type to a currency symbol through
 * CommonUtils, so how the price string is shown depends on that mapping.
 */
package com.jalrevio.wuyoda.entity

import androidx.CommonUtils

data class ProductListData(
    val bag_number: Int,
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
    val goods_sale_price_org: String,
    val goods_market_price_org: String,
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
    val update_date: Int,
    val detail: HomeProductDetail,
    val unit: String,
    val rmb: String
) {
    // NT$ prices are rounded up to a whole number; other currencies keep the raw price
    fun get_price(): String {
        return when (CommonUtils.getCurrencySymbol(money_type)) {
            "NT$" -> {
                if (price.toDouble() - price.toDouble().toInt().toDouble() > 0){
                    (price.toDouble().toInt() + 1).toString()
                } else {
                    (price.toDouble().toInt()).toString()
                }

            }
          else -> {
              price;
          }
        }
    }
}
