/*
 * Wraps one SysInvitationData object with an integer code, an integer count and a msg string.
 */
package com.jalrevio.wuyoda.entity

data class SysInvitationEntity(
    val code: Int,
    val count: Int,
    val data: SysInvitationData,
    val msg: String
)
