/*
 * Describes one bank by its code, logo URL, two names and a list of type strings.
 */
package com.jalrevio.wuyoda.entity

data class BankListBank(
    val code: String,
    val logo_url: String,
    val name: String,
    val name_zh: String,
    val types: List<String>
)
