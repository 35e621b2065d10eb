/*
 * Pairs an Int code and count with String data and msg.
 */
package com.jalrevio.wuyoda.entity

data class LanriFenEntity(
    val code: Int,
    val count: Int,
    val `data`: String,
    val msg: String
)
