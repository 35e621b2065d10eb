/*
 * Holds one message's fields: subject, body, author, cover, hit count and register date, plus
 * integer domain and supplier values.
 */
package com.jalrevio.wuyoda.entity

data class MessageListData(
    val author: String,
    val board_body: String,
    val board_hit: Int,
    val board_subject: String,
    val cover: String,
    val domain_id: Int,
    val is_domain: Int,
    val od: String,
    val ps_name: String,
    val register_date: String,
    val supplier_id: Int,
    val uid: String
)
