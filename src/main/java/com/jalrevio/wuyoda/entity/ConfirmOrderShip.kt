/*
 * One shipping option, with its price held as strings alongside sign and type.
 */
package com.jalrevio.wuyoda.entity

data class ConfirmOrderShip(
    val id: String,
    val name: String,
    val price: String,
    val price_sign: String,
    val price_type: String,
    val uid: Int
)
