/*
 * Holds a lighter goods entry of an order: quantity, attributes, name, supplier, weight text and
 * an integer verify value.
 */
package com.jalrevio.wuyoda.entity

/**
 * All ten properties are required and non-null.
 */
data class OrderGoods(
    val buy_number: String,
    val goods_attr: String,
    val goods_file1: String,
    val goods_name: String,
    val g_uid: String,
    val supplier_id: String,
    val goods_kg: String,
    val verify: Int,
    val mer_name: String,
    val auditing: String
)
