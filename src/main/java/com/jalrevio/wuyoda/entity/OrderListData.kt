/*
 * Holds one order as read from a response, with its amounts as strings, a currency-type code
 * beside them, and the order's goods as a nested list.
 */
package com.jalrevio.wuyoda.entity

data class OrderListData(
    val address: String,
    val mobile: String,
    val consignee: String,//收货人姓名
    val money_type: Int,
    val order_amount: String,
    val order_amount_cny: String,
    val order_goods: List<OrderGoods>,
    val ordersn: String,
    val original_price: String,
    val status: String,
    val status_code: Int,
    val supplier_id: String,
    val uid: String,
    val addressid:String,
    val biz_code: String
)
