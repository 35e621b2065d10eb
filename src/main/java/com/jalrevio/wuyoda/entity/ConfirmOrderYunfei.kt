/*
 * Pairs an error string with a list of ConfirmOrderShip shipping options.
 */
package com.jalrevio.wuyoda.entity

data class ConfirmOrderYunfei(

    val err:String,
    val ship_list: List<ConfirmOrderShip>
)
