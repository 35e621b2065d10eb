/*
 * Wraps one ConfirmOrderData with a numeric code, count and message string.
 */
package com.jalrevio.wuyoda.entity

data class ConfirmOrderEntity(

    val code:Int,
    val count:Int,
    val data: ConfirmOrderData,
    val msg:String

)
