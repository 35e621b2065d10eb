package com.jalrevio.wuyoda.entity

// 修改数量
data class ModifiedQuantityEntity(
    val code: Int,
    val count: Int,
    val `data`: List<ModifiedQuantityData>,
    val msg: String
)
