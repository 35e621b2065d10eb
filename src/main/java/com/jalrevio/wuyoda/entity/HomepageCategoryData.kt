/*
 * One homepage category, pairing its id and display name with a uid.
 */
package com.jalrevio.wuyoda.entity

data class HomepageCategoryData(val category_id: Int, val category_name: String, val uid: Int) {
}
