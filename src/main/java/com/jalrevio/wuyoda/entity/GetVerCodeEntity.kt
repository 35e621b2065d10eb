/*
 * Pairs a GetVerCodeMeta value with an integer paymentumf_id.
 */
package com.jalrevio.wuyoda.entity

data class GetVerCodeEntity(
    val meta: GetVerCodeMeta,
    val paymentumf_id: Int
)
