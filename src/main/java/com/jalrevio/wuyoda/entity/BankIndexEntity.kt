/*
 * Has the same fields as BankDefaultEntity, except that data is a list of BankIndexData.
 */
package com.jalrevio.wuyoda.entity

data class BankIndexEntity(
    val code: Int,
    val count: Int,
    val data: List<BankIndexData>,
    val msg: String
)
