/*
 * Holds a warehouse number, its TestProductEntity list, and a mutable allcheck flag.
 */
package com.jalrevio.wuyoda.entity

data class TestEntity(var allcheck: Boolean, val warehouseNumber: String, val productList: List<TestProductEntity>)
