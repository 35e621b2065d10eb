/*
 * Immutable holder for the code, msg, data and count fields.
 */
package com.jalrevio.wuyoda.entity

data class AddAddressEntity(
    val code: Int,
    val msg: String,
    val data: String,
    val count: Int
)
