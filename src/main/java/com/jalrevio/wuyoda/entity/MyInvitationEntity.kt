package com.jalrevio.wuyoda.entity

// 获取我的邀请信息
data class MyInvitationEntity(
    val code: Int,
    val count: Int,
    val `data`: MyInvitationData,
    val msg: String
)
