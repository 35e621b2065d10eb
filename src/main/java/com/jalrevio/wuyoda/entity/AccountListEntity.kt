/*
 * Holds one account's uid, token, image and name, with equality and hashing based on uid only.
 */
package com.jalrevio.wuyoda.entity

data class AccountListEntity(
    val uid: String,
    var token: String?,
    var member_image: String,
    var member_name: String
) {
    /**
     * Two entries differing only in token or name are equal, so a set keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AccountListEntity) return false
        return uid == other.uid
    }

    // Accounts are identified by uid alone, matching equals.
    override fun hashCode(): Int {
        return uid.hashCode()
    }
}
