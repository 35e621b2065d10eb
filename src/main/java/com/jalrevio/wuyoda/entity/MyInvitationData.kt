/*
 * Payload of MyInvitationEntity, holding the invitation, spread_count and spread_uid fields, all
 * as strings.
 */
package com.jalrevio.wuyoda.entity

data class MyInvitationData(
    val invitation: String,
    val spread_count: String,
    val spread_uid: String
)
