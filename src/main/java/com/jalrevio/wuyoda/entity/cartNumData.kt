/*
 * Holds three Ints; pledge alone is var and can be reassigned.
 */
package com.jalrevio.wuyoda.entity

data class cartNumData(
        var pledge: Int,
        val zhyz: Int,
        val yuncheng: Int
)
