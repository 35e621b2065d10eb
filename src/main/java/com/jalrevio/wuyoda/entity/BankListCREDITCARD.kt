/*
 * Pairs a list of BankListBank entries with a single BankListMeta value.
 */
package com.jalrevio.wuyoda.entity

data class BankListCREDITCARD(
    val banks: List<BankListBank>,
    val meta: BankListMeta
)
