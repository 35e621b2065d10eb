/*
 * Wraps a product list response: status code, count, message and ProductListData rows.
 */
package com.jalrevio.wuyoda.entity

data class ProductListEntity(val code: Int, val count: Int, val data: List<ProductListData>, val msg: String)
