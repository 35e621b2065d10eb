/*
 * Holds one product's detail fields and formats two of its price strings for display. Both getters
 * ask CommonUtils.getCurrencySymbol for the symbol of money_type; when it is "NT$" the stored
 * string is parsed and shown as a whole number, and otherwise it is returned unchanged.
 */
package com.jalrevio.wuyoda.entity

import androidx.CommonUtils

/**
 * price is private, so callers read it only through get_price, which applies the same currency
 * formatting.
 */
data class ProductDetailsData(
    val attr_store: String,
    val attr_val: String,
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
    val g_uid: Int,
    val goods_advance: String,
    val goods_brand: Int,
    val goods_category: Int,
    val goods_code: String,
    val goods_cost: String,
    val goods_cost_org: String,
    val goods_file1: String,
    val goods_file2: String,
    val goods_hit: Int,
    val goods_key: String,
    val goods_kg: String,
    val goods_main: String,
    private val price: String,
    val goods_market_price_org: String,
    val goods_name: String,
    val goods_sale_price: String,
    val goods_sale_price_org: String,
    val goods_status: Int,
    val goods_stock: Int,
    val goods_suttle: String,
    val is_makeup: Int,
    val isup: Int,
    val money_type: Int,
    val qita: List<QitaEntity>,
    val gallery: List<ProductDetailsGalleryEntity>,
    val register_date: Int,
    val star_struct: String,
    val subpackage: Int,
    val supplier_cat: Int,
    val supplier_cat2: Int,
    val supplier_cat3: Int,
    val supplier_id: Int,
    val thsp: Int,
    val twmp: Int,
    val type: Int,
    val uid: String,
    val update_date: Int,
    val wholesale_price: String,
    val favorite : Boolean,
    val rmb: String
){
    // For the NT$ currency, any fractional part is rounded up to a whole number
    fun get_goods_market_price_org():String {
        return CommonUtils.getCurrencySymbol(money_type).run {
            if (this== "NT$"){
                var d =  goods_market_price_org.toDouble()
                // toInt truncates toward zero, so "12.3" gives 12 with remainder 0.3 > 0 and
                // returns "13", while "12.0" has remainder 0 and returns "12".
                if (d-d.toInt()>0){
                    (d.toInt() + 1).toString()
                }else{
                    d.toInt().toString()
                }
            }else{
                // Any other symbol keeps the string's original decimals.
                goods_market_price_org
            }
        }

    }
    /**
     * Mirrors get_goods_market_price_org but reads the private price field.
     */
    fun get_price():String {
        return CommonUtils.getCurrencySymbol(money_type).run {
            if (this== "NT$"){
                var d =  price.toDouble()
                if (d-d.toInt()>0){
                    (d.toInt() + 1).toString()
                }else{
                    d.toInt().toString()
                }
            }else{
                // Non-NT$ prices pass through unparsed, so no numeric check happens here.
                price
            }
        }

    }
}
