/*
 * Wraps a BankListData payload with a numeric code, a count and a message.
 */
package com.jalrevio.wuyoda.entity

data class BankListEntity(
    val code: Int,
    val count: Int,
    val data: BankListData,
    val msg: String
)
