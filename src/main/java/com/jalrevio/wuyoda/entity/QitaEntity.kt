/*
 * Holds one goods listing with its location, supplier and pricing fields; the raw price is private
 * and is read only through get_price, which formats it by the currency symbol for money_type.
 */
package com.jalrevio.wuyoda.entity

import androidx.CommonUtils

data class QitaEntity(
        val belong_area: String,
        val belong_city: String,
        val belong_county: String,
        val detail: Detail,
        val goods_file1: String,
        val goods_hit: Int,
        val goods_name: String,
        val goods_sale_price: String,
        val goods_sale_price_org: String,
        val money_type: Int,
        private val price: String,
        val supplier_id: String,
        val uid: String
){
    // NT$ prices are rounded up to a whole number
    fun get_price(): String {
        return when(CommonUtils.getCurrencySymbol(money_type)){
            "NT$" -> {
                // A fractional part rounds up, so "12.3" gives "13" while "12.0" gives "12"; a
                // price that is not a number throws here.
                if ((price.toDouble() - price.toDouble().toInt()) > 0) {
                    (price.toDouble().toInt() + 1).toString()
                } else {
                    price.toDouble().toInt().toString()
                }
            }
            else -> {
                price
            }
        }
    }
}
