package com.jalrevio.wuyoda.entity

/**
 * Description：领券信息
 */
data class PromoEntity(
        val code: Int,
        val count: Int,
        val data: PromoData,
        val msg: String
)
