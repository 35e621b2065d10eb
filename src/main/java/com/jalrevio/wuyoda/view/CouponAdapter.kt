/*
 * Binds each coupon row and handles selecting one coupon. Only rows with able == 1 get a click
 * listener and a visible check mark. A click toggles that row, clears select on every other item,
 * stores the choice in the shared selectedCoupon holder and rewrites couponHint. A type 2 coupon's
 * hint is filled later from getOrderTotal's JSON reply, and only if that coupon is still selected
 * when the reply arrives.
 */
package com.jalrevio.wuyoda.view

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import androidx.core.content.ContextCompat
import androidx.ColoredText
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity
import com.jalrevio.wuyoda.entity.ConfirmOrderShip
import com.jalrevio.wuyoda.entity.OrderCouponList
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * selectedCoupon is a mutable holder shared with the creator, so a selection or clearing made here
 * is visible to whoever reads element later; ship and entity supply the values sent with the
 * order-total request.
 */
class CouponAdapter(private val context: Context,
                    private val selectedCoupon: Ref.ObjectRef<OrderCouponList?>,
                    private val couponHint: AppCompatTextView,
                    private val ship: ConfirmOrderShip,
                    private val entity: ConfirmOrderEntity) : BaseRecyclerAdapter<OrderCouponList>() {

    /**
     * Every view type uses the same coupon item layout.
     */
    override fun f(viewType: Int): Int {
        return R.layout.layout_coupon_item
    }

    /**
     * A null item sets nothing, so a recycled row keeps whatever its previous binding left.
     */
    override fun h(holder: BaseRecyclerAdapter.a_2, item: OrderCouponList?, position: Int) {
        if (item != null) {
            //优惠券皱褶背景
            val left = holder.e(R.id.bg_coupon)
            val lD = left.getDrawable()
            // Level 2 for usable coupons (able == 1) and level 1 for any other able value; both
            // background drawables are set the same way so the two halves match.
            lD.setLevel(if (item.able == 1) 2 else 1)

            val right = holder.e(R.id.bg_frame)
            val rD = right.getDrawable()
            rD.setLevel(if (item.able == 1) 2 else 1)

            //优惠券说明
            val couponName = holder.h(R.id.coupon_name)
            var format: String = context.getString(R.string.coupon_condition_2_s)
            var hint = String.format(format, item.name, item.condition)
            couponName.text = hint

            //使用时间
            val couponTime = holder.h(R.id.coupon_time)
            val time = String.format(context.getString(R.string.coupon_time_1_s), item.use_end_time)
            couponTime.text = time

            //优惠券类型
            val moneyType = holder.h(R.id.unit)
            moneyType.text = CommonUtils.getCurrencySymbol(item.money_type)
            val type = item.a_type
            // Type 1 shows the currency unit and the money amount, and type 2 hides the unit and
            // formats discount. Any other type leaves unit visibility and quota text as the
            // recycled row last had them.
            when (type) {
                1 -> {
                    holder.h(R.id.unit).setVisibility(View.VISIBLE)
                    holder.h(R.id.quota).text = item.money
                }
                2 -> {
                    holder.h(R.id.unit).setVisibility(View.GONE)
                    holder.h(R.id.quota).text = String.format(context.getString(R.string.discount_1_s), item.discount)
                }
                else -> {
                }
            }

            val checkBox = holder.e(R.id.coupon_check)
            // A row shows checked when its own select flag is set or when its cid equals the cid
            // of the coupon held in selectedCoupon.
            checkBox.setSelected(item.select || item.cid == selectedCoupon.element?.cid)

            // Each tap flips the instruction block between visible and gone; the listener is
            // attached again on every bind.
            holder.h(R.id.already_read).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    holder.h(R.id.coupon_instruction).setVisibility(
                            if (holder.h(R.id.coupon_instruction).getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE
                    )
                }
            })

            format = context.getString(R.string.coupon_instruction_1_s)
            hint = String.format(format, item.send_time, item.instruction)
            holder.h(R.id.coupon_instruction).text = hint

            val checkListener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The check mark is toggled first, and its new state drives everything below.
                    holder.e(R.id.coupon_check).setSelected(!holder.e(R.id.coupon_check).isSelected())
                    //取消其他所有选中
                    for (l in b_4) {
                        l.select = false
                    }
                    b_4.get(position).select = holder.e(R.id.coupon_check).isSelected()
                    //设置优惠券提示语
                    if (holder.e(R.id.coupon_check).isSelected()) {
                        // element is set before any request is made, so the reply check below can
                        // compare against it.
                        selectedCoupon.element = item
                        val type = item.a_type
                        when (type) {
                            1 -> {
                                // The price string is built twice with the same arguments, so the
                                // red span matches the price text inside hint1 exactly.
                                var format1 = context.getString(R.string.coupon_hint_2_s)
                                var ss = context.getString(R.string.price_2_s)
                                ss = String.format(ss, CommonUtils.getCurrencySymbol(item.money_type), item.money)
                                var hint1 = String.format(format1, "1", ss)
                                ss = context.getString(R.string.price_2_s)
                                ss = String.format(ss, CommonUtils.getCurrencySymbol(item.money_type), item.money)
                                couponHint.text = CommonUtils.createColoredText(hint1, ColoredText(ss, ContextCompat.getColor(context, R.color.red)))
                            }
                            2 -> {
                                CoreEngineKt.instance.getOrderTotal(ship.uid.toString() + "", entity.data.cart_info.total_price,
                                        ship.price, ship.price_type, entity.data.cart_info.taxes_count,
                                        item.id, "", object : RequestCallback<String> {
                                    override fun b(result: String?) {
                                        // The identity check drops a stale reply: select coupon A
                                        // (type 2), then coupon B, and A's reply finds element ===
                                        // B and is ignored.
                                        if (result != null && selectedCoupon.element === item) {
                                            // Invalid JSON, a null result or an empty
                                            // coupon_price leaves the hint unchanged.
                                            val `object` = try { JSONObject(result) } catch (e: JSONException) { return }
                                            val data = `object`.optJSONObject("data")
                                            if (data != null && data.optString("coupon_price", "").length > 0) {
                                                val format = context.getString(R.string.coupon_hint_2_s)
                                                val formatPrice = context.getString(R.string.price_2_s)
                                                val price = String.format(formatPrice, CommonUtils.getCurrencySymbol(item.money_type), data.optString("coupon_price", ""))
                                                val hint = String.format(format, "1", price)
                                                val span = String.format(formatPrice, CommonUtils.getCurrencySymbol(item.money_type), data.optString("coupon_price", ""))
                                                couponHint.text = CommonUtils.createColoredText(hint,
                                                        ColoredText(span, ContextCompat.getColor(context, R.color.red)))
                                            }
                                        }
                                    }
                                })
                            }
                            else -> {
                            }
                        }
                    } else {
                        // Unchecking clears both the shared selection and the hint text.
                        selectedCoupon.element = null
                        couponHint.text = ""
                    }
                    // Rebinds every row so the other rows show their cleared check marks.
                    notifyDataSetChanged()
                }
            }
            // The listener is set or cleared on every bind because holders are reused; unusable
            // rows keep an invisible check box that still takes up space.
            if (item.able == 1) {
                holder.itemView.setOnClickListener(checkListener)
                holder.e(R.id.coupon_check).setVisibility(View.VISIBLE)
            } else {
                holder.itemView.setOnClickListener(null)
                holder.e(R.id.coupon_check).setVisibility(View.INVISIBLE)
            }
        }
    }
}
