/*
 * Pairs code, count and msg with a non-null LoginEntityData payload in a data class.
 */
package com.jalrevio.wuyoda.entity

data class LoginEntity(
    val code: Int,
    val count: Int,
    val data: LoginEntityData,
    val msg: String
)
