/*
 * Holds one goods_name string; SearchAssociationEntity carries a list of these.
 */
package com.jalrevio.wuyoda.entity

data class SearchAssociationData(
    val goods_name: String
)
