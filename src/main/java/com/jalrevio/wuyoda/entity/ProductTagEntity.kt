package com.jalrevio.wuyoda.entity

/**
 * 描述：商品标签
 */
data class ProductTagEntity(
        val tagText: String,
        val level: Int
)
