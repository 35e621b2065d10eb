/*
 * Response wrapper holding a status code, count, message and a nullable product list.
 */
package com.jalrevio.wuyoda.entity

data class HomeProductEntity(val code: Int, val count: Int, val data: List<HomeProductData>?, val msg: String)
