/*
 * Holds the fields of one cart entry plus a derived cartPrice string. Only cart_num is declared
 * var, so the quantity can change on an existing instance while every other field stays fixed.
 * cartPrice is not stored: it is recomputed from cart_price and money_sign on every read.
 */
package com.jalrevio.wuyoda.entity

/**
 * Because cart_num is a var in a data class, changing it also changes equals and hashCode, so an
 * instance used as a hash-set element or map key may no longer be found.
 */
data class ShoppingCartCart(val attr:String,
                            var cart_num:Int,
                            val cart_point:Int,
                            val cart_price:String,
                            val g_type:Int,
                            val g_uid:String,
                            val goods_stock:Int,
                            val goods_cost_org:String,
                            val goods_file1:String,
                            val goods_market_price_org:String,
                            val goods_name:String,
                            val mer_name:String,
                            val money_sign:String,
                            val money_type:Int,
                            val ori_price:String,
                            val refer_g_uid:Int,
                            val rest_price:String,
                            val supplier_id:String,
                            val total_price_show:String,
                            val uid:String,
                            val url:String,
                            val isup:Int,
                            val goods_total_price_show:Double,
                            val identity:Int,
                            val goods_kg:String){

    // NT$ prices are rounded up to a whole number; other currencies are shown as-is
    val cartPrice:String
        get() = when (money_sign) {
            "NT$" ->{
                // Subtracting the truncated value leaves the fraction: "12.3" gives 0.3 > 0, so
                // "13"; a non-numeric cart_price throws NumberFormatException here.
                if (cart_price.toDouble()-cart_price.toDouble().toInt()>0){
                    (cart_price.toDouble() .toInt()+1).toString()
                }else {
                    // With no fractional part, "12.0" or "12" both yield "12", dropping the
                    // decimal point.
                    cart_price.toDouble() .toInt().toString()
                }
            }
            else ->cart_price
        }
}
