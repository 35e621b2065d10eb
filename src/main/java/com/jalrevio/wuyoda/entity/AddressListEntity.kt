/*
 * Pairs a list of AddressListData records with a code, count and message.
 */
package com.jalrevio.wuyoda.entity

data class AddressListEntity(
    val code: Int,
    val count: Int,
    val `data`: List<AddressListData>,
    val msg: String
)
