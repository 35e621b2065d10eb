/*
 * Confirm-order payload: nullable address, cart info and items, stock hints, delivery cycle.
 */
package com.jalrevio.wuyoda.entity

data class ConfirmOrderData(
    val address: ConfirmOrderAddress?,
    val cart_info: ConfirmOrderCartInfo,
    val cart_list: List<ConfirmOrderCart>,
    //缺货
    val stock: List<StockHintEntity>,

    val delivery_cycle: String



)
