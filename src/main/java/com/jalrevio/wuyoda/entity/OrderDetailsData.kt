/*
 * Holds the details of a single order as immutable values, with one constructor property per field
 * and no methods of its own. OrderDetailsEntity carries one of these as its data property.
 */
package com.jalrevio.wuyoda.entity

/**
 * Every property is non-null and has no default, so each one must be given a value. The properties
 * cancel and salt are typed Any, so callers must check their runtime type before using them.
 */
data class OrderDetailsData (
        val address: String,
        val addtime: Int,
        val admin_memo: String,
        val cancel: Any,
        val card_source: Int,
        val checktime: Int,
        val code: String,
        val consignee: String,
        val delivery_code: String,
        val discount: String,
        val discount_name: String,
        val exp_code: String,
        val from_user: Int,
        val goods_amount: String,
        val goods_point: Int,
        val goods_rest_amount: String,
        val identify: String,
        val invoice: String,
        val istaobao: Int,
        val mark: Int,
        val mobile: String,
        val money_type: Int,
        val order_goods: OrderGoods,
        val ordersn: String,
        val original_price: String,
        val pay_id: Int,
        val pay_name: String,
        val remark: String,
        val return_number: String,
        val salt: Any,
        val sh_price: Int,
        val sh_uid: Int,
        val status: Int,
        val supplier_id: Int,
        val taobaoinfo: String,
        val uid: Int,
        val username: String,
        val zipcode: String,
        val tax_price: String
)
