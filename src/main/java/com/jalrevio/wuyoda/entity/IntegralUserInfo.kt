/*
 * Holds a single integral value, kept as a String rather than a number.
 */
package com.jalrevio.wuyoda.entity

data class IntegralUserInfo(
    val integral: String
)
