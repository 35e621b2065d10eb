/*
 * Holds express shipment details for an order and product, with a success flag, a status and a
 * list of PledgeTracking entries.
 */
package com.jalrevio.wuyoda.entity

data class PledgeData(
    val expressCode: String,
    val expressType: String,
    val file: String,
    val orderNum: String,
    val productNum: String,
    val productWeight: String,
    val receiverCity: String,
    val senderArea: String,
    val status: String,
    val success: Boolean,
    val trackingList: List<PledgeTracking>
)
