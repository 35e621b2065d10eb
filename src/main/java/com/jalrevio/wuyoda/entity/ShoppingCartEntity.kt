package com.jalrevio.wuyoda.entity

// 购物车响应类
data class ShoppingCartEntity(val code : Int, val count : Int, val data : ShoppingCartData, val msg : String)
