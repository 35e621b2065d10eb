/*
 * Category response wrapper; its data list, unlike the product one, is non-null.
 */
package com.jalrevio.wuyoda.entity

data class HomepageCategoryEntity(val code: Int, val count: Int, val data: List<HomepageCategoryData>, val msg: String)
