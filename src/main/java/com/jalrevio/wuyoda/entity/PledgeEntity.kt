/*
 * Bundles a code, a count, a message and a non-null PledgeData payload.
 */
package com.jalrevio.wuyoda.entity

data class PledgeEntity(
    val code: Int,
    val count: Int,
    val data: PledgeData,
    val msg: String
)
