/*
 * Immutable record of a consignee's address, contact and ID fields for order confirmation; as a
 * data class, it gets equals, hashCode and copy.
 */
package com.jalrevio.wuyoda.entity

data class ConfirmOrderAddress(
    val address: String,
    val card: String,
    val city: String,
    val consignee: String,
    val county: String,
    val front_ID: String,
    val is_buy: Int,
    val m_uid: Int,
    val mobile: String,
    val name: String,
    val province: String,
    val reverse_ID: String,
    val uid: String,
    val zipcode: String,
    val biz_code:String
)
