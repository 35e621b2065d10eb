/*
 * Handles the clicks in the order coupon bottom sheet. The two tab labels switch between coupon
 * type "1" and "0". Each one bolds its own label, resets the shared paging state (type, page 1,
 * hasMore and a busy tag on the list), and fetches page one for the order's total price, shipping
 * price and tax count. The exchange button reports the typed code and the confirm button reports
 * the chosen coupon, both through one callback with the other argument null, and then both close
 * the sheet. CouponScrollListener shares this paging state and loads the later pages.
 */
package com.jalrevio.wuyoda.view

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.BottomSheetDialog
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity
import com.jalrevio.wuyoda.entity.ConfirmOrderShip
import com.jalrevio.wuyoda.entity.OrderCouponList
import kotlin.jvm.internal.Ref

class CouponClickListener(
    private val availableCoupon: AppCompatTextView,
    private val notAvailableCoupon: AppCompatTextView,
    private val couponType: Ref.ObjectRef<String>,
    private val page: Ref.IntRef,
    private val couponList: BottomListenerRecyclerView,
    private val hasMore: Ref.BooleanRef,
    private val confirmOrder: ConfirmOrderEntity,
    private val ship: ConfirmOrderShip,
    private val adapter: CouponAdapter,
    private val context: Context,
    private val callback: (OrderCouponList?, String?) -> Unit,
    private val selectedCoupon: Ref.ObjectRef<OrderCouponList?>,
    private val dialog: BottomSheetDialog,
    private val exchangeEdit: AppCompatEditText,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A view whose id matches none of these branches does nothing.
        when (v.id) {
            R.id.available_coupon -> {
                availableCoupon.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                notAvailableCoupon.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                couponType.element = "1"
                page.element = 1
                // A true tag marks a request in flight. While it is set, CouponScrollListener will
                // not start another load, and the response sets it back to false.
                couponList.tag = true
                hasMore.element = true
                // The page is sent as a string, and here it is always "1" because it was just
                // reset.
                CoreEngineKt.instance.loadOrderCoupons(
                    confirmOrder.data.cart_info.total_price,
                    "1",
                    ship.price,
                    confirmOrder.data.cart_info.taxes_count,
                    page.element.toString()
                ) { coupon ->
                    couponList.tag = false
                    // On a null response the busy tag is still cleared, but page stays at 1 and
                    // the rows and counts are left unchanged.
                    coupon?.let { list ->
                        // Page becomes 2 for the next scroll load. k replaces the rows
                        // rather than appending, since this is a fresh list.
                        page.element++
                        adapter.k(list.data.list)
                        // Both labels are refreshed from the response counts whichever tab was
                        // tapped. For example, avail 3 and no_avail 5 fill the two format strings.
                        availableCoupon.text = String.format(context.getString(R.string.available_coupon_1_s), list.data.num.avail)
                        notAvailableCoupon.text = String.format(context.getString(R.string.not_available_coupon_1_s), list.data.num.no_avail)
                    }
                }
            }
            R.id.not_available_coupon -> {
                availableCoupon.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                notAvailableCoupon.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                couponType.element = "0"
                page.element = 1
                couponList.tag = true
                hasMore.element = true
                // Mirrors the branch above except for type "0" and which label is bold, so the two
                // branches must be changed together.
                CoreEngineKt.instance.loadOrderCoupons(
                    confirmOrder.data.cart_info.total_price,
                    "0",
                    ship.price,
                    confirmOrder.data.cart_info.taxes_count,
                    page.element.toString()
                ) { coupon ->
                    couponList.tag = false
                    coupon?.let { list ->
                        page.element++
                        adapter.k(list.data.list)
                        availableCoupon.text = String.format(context.getString(R.string.available_coupon_1_s), list.data.num.avail)
                        notAvailableCoupon.text = String.format(context.getString(R.string.not_available_coupon_1_s), list.data.num.no_avail)
                    }
                }
            }
            R.id.exchange_button -> {
                // The coupon argument is null here, which lets the receiver tell a code exchange
                // apart from a coupon pick.
                callback.invoke(null, exchangeEdit.text.toString())
                dialog.dismiss()
            }
            R.id.confirm_button -> {
                // The code argument is null here. selectedCoupon.element may itself be null if no
                // coupon was picked.
                callback.invoke(selectedCoupon.element, null)
                dialog.dismiss()
            }
            // button that only closes the dialog
            R.id.dialog_close -> {
                dialog.dismiss()
            }
        }
    }
}
