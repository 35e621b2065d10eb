/*
 * Wraps a single BankIndexData with an Int code, count and a message string.
 */
package com.jalrevio.wuyoda.entity

data class BankDefaultEntity(
    val code: Int,
    val count: Int,
    val data: BankIndexData,
    val msg: String
)
