package com.jalrevio.wuyoda.entity

/**运费
 */
data class Yunfei(
    val err: String,
    val ship_list: ShipList
)
