/*
 * Plain value holder for name, class_name, supplier_id and uid fields.
 */
package com.jalrevio.wuyoda.entity

data class ShipNameData(val class_name:String,
                        val name:String,
                        val supplier_id:Int,
                        val uid:String)
