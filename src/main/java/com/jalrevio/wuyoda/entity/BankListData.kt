/*
 * Pairs credit-card and debit-card bank lists, both typed as BankListCREDITCARD.
 */
package com.jalrevio.wuyoda.entity

data class BankListData(
    val CREDIT_CARD: BankListCREDITCARD,
    val DEBIT_CARD: BankListCREDITCARD
)
