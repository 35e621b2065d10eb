/*
 * Holds one footprint list record with its nested goods; only check is mutable and starts false.
 */
package com.jalrevio.wuyoda.entity

data class FootprintListEntity(
    val addtime: String,//添加时间
    val f_uid: Int, //用户ID
    val goods: FootprintListGoods,
    val goods_table: String,
    val id: Int,
    val m_uid: Int,//用户ID
    val module: String,
    var check: Boolean = false//是否选中
)
