/*
 * Same code, count and msg envelope as WishListEntity, holding one WxPayData.
 */
package com.jalrevio.wuyoda.entity

data class WxPayEntity(
        val code: Int,
        val count: Int,
        val `data`: WxPayData,
        val msg: String
)
