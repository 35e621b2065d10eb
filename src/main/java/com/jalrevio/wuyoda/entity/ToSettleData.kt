/*
 * Carries num and price as strings, nested as the data of ToSettleEntity.
 */
package com.jalrevio.wuyoda.entity

data class ToSettleData(val num: String, val price: String)
