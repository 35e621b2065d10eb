/*
 * Pairs two strings, popup_file and skip_url, in one immutable value.
 */
package com.jalrevio.wuyoda.entity

data class PopupIndexData(
    val popup_file: String,
    val skip_url: String
)
