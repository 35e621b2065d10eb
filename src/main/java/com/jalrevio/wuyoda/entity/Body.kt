/*
 * Pairs a group ID with a name, both as plain strings.
 */
package com.jalrevio.wuyoda.entity

data class Body(
    val groupId: String,
    val name: String
)
