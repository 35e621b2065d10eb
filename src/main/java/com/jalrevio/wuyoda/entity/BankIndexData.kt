/*
 * Holds one bank card record with bank, card, name, mobile and remarks as strings, and uid, m_uid
 * and is_buy as Ints.
 */
package com.jalrevio.wuyoda.entity

data class BankIndexData(
    val bank: String,
    val bank_name: String,
    val card: String,
    val is_buy: Int,
    val m_uid: Int,
    val mobile: String,
    val name: String,
    val remarks: String,
    val uid: Int
)
