/*
 * Response envelope holding one CateFileData payload, with a status code, a count and a message.
 */
package com.jalrevio.wuyoda.entity

data class CateFileEntity(
    val code: Int,
    val count: Int,
    val `data`: CateFileData,
    val msg: String
)
