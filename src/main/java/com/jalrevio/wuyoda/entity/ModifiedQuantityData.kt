/*
 * Element of ModifiedQuantityEntity's data list, carrying a single cart_num count.
 */
package com.jalrevio.wuyoda.entity

data class ModifiedQuantityData(
    val cart_num: Int
)
