/*
 * Carries code, count, msg and a nullable list of IndexCoverData, so callers must check data for
 * null.
 */
package com.jalrevio.wuyoda.entity

data class IndexCoverEntity(
    val code: Int,
    val count: Int,
    val data: List<IndexCoverData>?,
    val msg: String
)
