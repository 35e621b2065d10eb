package com.jalrevio.wuyoda.entity

//  消息列表
data class MessageListEntity(
    val code: Int,
    val count: Int,
    val `data`: List<MessageListData>,
    val msg: String
)
