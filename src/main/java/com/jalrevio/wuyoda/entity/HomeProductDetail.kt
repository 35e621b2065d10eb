/*
 * Holds one product's detail fields and formats the original market price for display, rounding it
 * up to a whole number when the currency sign is NT$.
 */
package com.jalrevio.wuyoda.entity

data class HomeProductDetail(val attr_store: String, val attr_val: String, val g_uid: Int,
                             val goods_advance: String, val goods_cost: String, val goods_cost_org: String,
                             val goods_file2: String, val goods_key: String, val index_spces: String,
                             val goods_kg: String, val goods_main: String, val goods_market_price: Int,
                             val goods_market_price_org: String, val goods_suttle: String,
                             val star_struct: String, val wholesale_price: String

){

    /**
     * 根据币种显示价格
     */
    fun getGoodsMarketPriceOrg(moneySign : String) : String{
        // Any sign other than NT$ falls through, so the raw string is returned unchanged.
        var moneyString : String = goods_market_price_org
        when(moneySign){
            "NT$"->{
                moneyString =
                    if(goods_market_price_org.toDouble() - goods_market_price_org.toDouble().toInt()>0) {
                        (goods_market_price_org.toDouble().toInt() + 1).toString()
                    } else {
                        // Whole values lose the decimal point, so "12.0" gives "12".
                        goods_market_price_org.toDouble().toInt().toString()
                    }
            }
        }
        return moneyString
    }
}
