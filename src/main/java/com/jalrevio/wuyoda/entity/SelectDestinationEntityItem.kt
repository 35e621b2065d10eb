/*
 * Holds CityName and CityEngName values alongside a list of Area entries.
 */
package com.jalrevio.wuyoda.entity

data class SelectDestinationEntityItem(val AreaList:List<Area>,
                                       val CityEngName:String,
                                       val CityName:String)
