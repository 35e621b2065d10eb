/*
 * Carries two read-only strings, ret_code and ret_msg.
 */
package com.jalrevio.wuyoda.entity

data class GetVerCodeMeta(
    val ret_code: String,
    val ret_msg: String
)
