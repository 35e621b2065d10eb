/*
 * Same code, count, data and msg shape as ToSettleEntity, with VersionData as data.
 */
package com.jalrevio.wuyoda.entity

data class VersionEntity(val code: Int,
                            val count: Int,
                            val data: VersionData,
                            val msg: String)
