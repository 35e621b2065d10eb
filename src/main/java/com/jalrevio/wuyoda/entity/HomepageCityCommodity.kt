package com.jalrevio.wuyoda.entity

/**
 * 首页按城市展示的商品组合entity
 */
data class HomepageCityCommodity(val name : String,val commodityList : MutableList<HomepageCommodity?>
)
