/*
 * One history record: search text, name, uid, and addtime kept as String.
 */
package com.jalrevio.wuyoda.entity

data class SearchHistoryData(
    val addtime: String,
    val name: String,
    val uid: Int,
    val search: String
)
