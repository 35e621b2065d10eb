/*
 * Holds one named entry with its add time and integer uid, plus a check flag that defaults to
 * false and is the only var, so it can be toggled after construction.
 */
package com.jalrevio.wuyoda.entity

data class CancelOrderData(
    val addtime: String,
    val name: String,
    val uid: Int,
    var check:Boolean = false
)
