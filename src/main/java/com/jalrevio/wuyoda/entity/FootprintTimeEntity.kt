/*
 * Holds an addtime string and a check flag that starts false and can be changed.
 */
package com.jalrevio.wuyoda.entity

data class FootprintTimeEntity(
    var check: Boolean = false,
    val addtime: String
)
