/*
 * Pairs a SearchHistoryData list with code, count and msg fields.
 */
package com.jalrevio.wuyoda.entity

data class SearchHistoryEntity(
    val code: Int,
    val count: Int,
    val data: List<SearchHistoryData>,
    val msg: String
)
