package com.jalrevio.wuyoda.entity

/**
 * 首页推荐城市entity: the scenic banner shows city and cover, a click opens the city by uid.
 */
data class HomepageRecity(val uid: String, val city: String, val cover: String)
