/*
 * Response wrapper pairing a code, count and msg with one MessageListData.
 */
package com.jalrevio.wuyoda.entity

data class MessageDetailsEntity(
    val code: Int,
    val count: Int,
    val data: MessageListData,
    val msg: String
)
