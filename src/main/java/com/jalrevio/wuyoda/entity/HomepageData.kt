/*
 * Immutable holder pairing city names with HomepageRecity and HomepageCityCommodity lists.
 */
package com.jalrevio.wuyoda.entity

data class HomepageData(
        val cityList:List<String>,
        val recity:List<HomepageRecity>,
        val cityCommodityList:List<HomepageCityCommodity>
)
