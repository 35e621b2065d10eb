/*
 * Wraps a list of SelectAreaListData entries together with code, count and msg values.
 */
package com.jalrevio.wuyoda.entity

data class SelectAreaListEntity(val code:Int,
                                val count:Int,
                                val data:List<SelectAreaListData>,
                                val msg:String)
