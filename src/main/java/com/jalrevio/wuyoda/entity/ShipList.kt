package com.jalrevio.wuyoda.entity

/**运费list
 */
data class ShipList(
    val `1`: List<ShipItem>
)
