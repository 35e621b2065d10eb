package com.jalrevio.wuyoda.entity

//库存提示信息类
data class StockHintDetail(val attr_store : String,val attr_val : String,val g_uid : Int,
                           val goods_advance : String,val goods_cost : String,val goods_cost_org : String,
                           val goods_file2 : String,val goods_key : String,val goods_kg : String,val goods_main : String,
                           val goods_market_price : String,val goods_market_price_org : String,val goods_suttle : Int,
                           val star_struct : String,val wholesale_price : String)
