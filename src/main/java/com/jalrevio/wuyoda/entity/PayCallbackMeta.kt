/*
 * Holds a payment callback's return code and message, both as strings.
 */
package com.jalrevio.wuyoda.entity

data class PayCallbackMeta(
    val ret_code: String,
    val ret_msg: String
)
