/*
 * Groups the FootprintListEntity items under one addtime string, with a check flag that starts
 * false and, unlike the other fields, can be changed.
 */
package com.jalrevio.wuyoda.entity

data class FootprintSortEntity(
    var check: Boolean = false,
    val addtime: String,
    val productList: List<FootprintListEntity>
)
