/*
 * Carries a single category_file2 string, which CateFileEntity uses as its data payload.
 */
package com.jalrevio.wuyoda.entity

data class CateFileData(
    val category_file2: String
)
