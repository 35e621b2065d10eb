/*
 * Immutable pair of a name string and a number string.
 */
package com.jalrevio.wuyoda.entity

data class To(val name: String, val number: String) {

}
