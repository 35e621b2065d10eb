/*
 * Page record holding key, name, subject, description and body strings, plus Int ify,
 * register_date, supplier_id and uid.
 */
package com.jalrevio.wuyoda.entity

data class ConsumerNotificationData(
    val ify: Int,
    val page_body: String,
    val page_desc: String,
    val page_key: String,
    val page_name: String,
    val page_subject: String,
    val register_date: Int,
    val supplier_id: Int,
    val uid: Int
)
