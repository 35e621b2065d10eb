/*
 * Holds a return code and a return message, both kept as strings.
 */
package com.jalrevio.wuyoda.entity

data class BankListMeta(
    val ret_code: String,
    val ret_msg: String
)
