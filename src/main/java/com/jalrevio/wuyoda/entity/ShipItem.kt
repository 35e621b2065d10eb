package com.jalrevio.wuyoda.entity

/**运费item
 */
data class ShipItem(
    val id: Int,
    val name: String,
    val price: String,
    val price_sign: String,
    val price_type: Int,
    val uid: Int
)
