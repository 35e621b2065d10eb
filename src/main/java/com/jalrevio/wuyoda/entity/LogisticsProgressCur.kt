/*
 * Immutable pair of name and number strings, compared by value as a data class.
 */
package com.jalrevio.wuyoda.entity

data class LogisticsProgressCur(
    val name: String,
    val number: String
)
