/*
 * Holds one shop's details as an immutable record whose forty constructor properties are all
 * required and non-null, with only from_user typed as Int.
 */
package com.jalrevio.wuyoda.entity

/**
 * As a data class, its equals, hashCode, toString and copy use every property, so two instances
 * are equal only when all forty values match.
 */
data class ConfirmOrderShopInfo( 
		val shop_id: String,
		val allow_tpl: String,
		val approval_date: String,
		val certified_type: String,
		val city: String,
		val clerk: String,
		val county: String,
		val from_user: Int,
		val id_card_num: String,
		val isSupplier: String,
		val lat: String,
		val lng: String,
		val m_id: String,
		val m_uid: String,
		val map_tip: String,
		val map_title: String,
		val member_homepage: String,
		val promote_pic: String,
		val province: String,
		val qq: String,
		val register_date: String,
		val run_product: String,
		val sellshow: String,
		val shop_address: String,
		val shop_developer: String,
		val shop_expire: String,
		val shop_intro: String,
		val shop_level: String,
		val shop_name: String,
		val shop_rebate: String,
		val shop_step: String,
		val shop_type: String,
		val supplier_cat: String,
		val supplier_notice: String,
		val up_id_card: String,
		val up_licence: String,
		val up_licence_thumb: String,
		val up_logo: String,
		val video_code: String,
		val xb_money: String
)
