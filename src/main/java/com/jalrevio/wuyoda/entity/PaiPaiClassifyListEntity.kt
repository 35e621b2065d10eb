/*
 * Carries a list of Body items with a success flag and message.
 */
package com.jalrevio.wuyoda.entity

data class PaiPaiClassifyListEntity(
    val body: List<Body>,
    val state: Boolean,
    val message : String
)
