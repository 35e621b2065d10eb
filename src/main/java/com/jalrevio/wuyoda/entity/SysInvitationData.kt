/*
 * Keeps three price values as strings: mm_friend_price, mm_full_price and mm_invite_price.
 */
package com.jalrevio.wuyoda.entity

data class SysInvitationData(
    val mm_friend_price: String,
    val mm_full_price: String,
    val mm_invite_price: String
)
