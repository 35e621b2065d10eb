/*
 * Wraps a list of ShipNameData entries together with code, count and msg values.
 */
package com.jalrevio.wuyoda.entity

data class ShipNameEntity(val code:Int,
                          val count:Int,
                          val data:List<ShipNameData>,
                          val msg:String)
