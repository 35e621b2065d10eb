/*
 * Version record fields; all are strings except id, and none can be reassigned.
 */
package com.jalrevio.wuyoda.entity

data class VersionData(
    val created_at: String,
    val id: Int,
    val message: String,
    val platform: String,
    val version: String,
    val  force: String
)
