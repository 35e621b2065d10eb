/*
 * Envelope of code, count and msg around a SearchAssociationData list.
 */
package com.jalrevio.wuyoda.entity

data class SearchAssociationEntity(
    val code: Int,
    val count: Int,
    val data: List<SearchAssociationData>,
    val msg: String
)
