/*
 * Holds one record from the data list of AddressListEntity, plus an extra editAddressCheck flag.
 */
package com.jalrevio.wuyoda.entity

/**
 * is_buy and editAddressCheck are mutable and count in equals and hashCode, so changing them
 * changes those results; editAddressCheck defaults to false.
 */
data class AddressListData(
    val address: String,
    val card: String,
    val city: String,
    val consignee: String,
    val county: String,
    val front_ID: String,
    var is_buy: Int,
    val m_uid: Int,
    val mobile: String,
    val name: String,
    val province: String,
    val reverse_ID: String,
    val uid: Int,
    val zipcode: String,
    var editAddressCheck: Boolean = false
)
