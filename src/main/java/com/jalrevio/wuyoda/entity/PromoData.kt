/*
 * Holds one coupon record as immutable values: times, counts and flags are Int, while id, money
 * and names are strings.
 */
package com.jalrevio.wuyoda.entity

data class PromoData(
        val add_time: Int,
        val condition: Int,
        val createnum: Int,
        val end_time: Int,
        val id: String,
        val intl: Int,
        val is_close: Int,
        val money: String,
        val money_type: Int,
        val name: String,
        val prom: String,
        val start_time: Int,
        val use_num: Int
)
