/*
 * Handles an order-total reply for one coupon by writing a hint into the given text view, with the
 * price shown in red. A null result, invalid JSON, a missing data object or an empty coupon_price
 * all leave the text unchanged. It writes whenever a valid reply arrives and does not check which
 * coupon is currently selected.
 */
package com.jalrevio.wuyoda.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.core.content.ContextCompat
import androidx.ColoredText
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity
import com.jalrevio.wuyoda.entity.ConfirmOrderShip
import com.jalrevio.wuyoda.entity.OrderCouponList
import org.json.JSONException
import org.json.JSONObject

/**
 * 优惠券选择回调
 */
class CouponSelectCallback(private val list: OrderCouponList,
                           private val view: AppCompatTextView,
                           private val context: Context,
                           ship: ConfirmOrderShip,
                           entity: ConfirmOrderEntity) : RequestCallback<String> {

    /**
     * coupon_price is formatted with the currency symbol of list.money_type and placed after "1"
     * in the hint; span repeats that same string so the coloured part matches the price inside
     * hint.
     */
    override fun b(result: String?) {
        if (result != null) {
            val `object` = try { JSONObject(result) } catch (e: JSONException) { return }
            val data = `object`.optJSONObject("data")
            if (data != null && data.optString("coupon_price", "").length > 0) {
                val format = context.getString(R.string.coupon_hint_2_s)
                val formatPrice = context.getString(R.string.price_2_s)
                val price = String.format(formatPrice, CommonUtils.getCurrencySymbol(list.money_type),
                        data.optString("coupon_price", ""))
                val hint = String.format(format, "1", price)
                val span = String.format(formatPrice, CommonUtils.getCurrencySymbol(list.money_type),
                        data.optString("coupon_price", ""))
                view.text = CommonUtils.createColoredText(hint,
                        ColoredText(span, ContextCompat.getColor(context, R.color.red)))
            }
        }
    }
}
