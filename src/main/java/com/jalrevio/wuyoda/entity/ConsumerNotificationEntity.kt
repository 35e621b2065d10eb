/*
 * Wraps one ConsumerNotificationData with a numeric code, count and message string.
 */
package com.jalrevio.wuyoda.entity

data class ConsumerNotificationEntity(

    val code:Int,
    val count: Int,
    val data: ConsumerNotificationData,
    val msg:String
)
