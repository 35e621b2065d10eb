/*
 * Loads the next page of coupons as the list nears its bottom, using the type, page number and
 * flags that CouponClickListener resets on each tab switch. A load starts only when no request is
 * in flight and the last page was not empty. The response clears the busy tag, advances the page
 * and adds the rows through the adapter.
 */
package com.jalrevio.wuyoda.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity
import com.jalrevio.wuyoda.entity.ConfirmOrderShip
import kotlin.jvm.internal.Ref

class CouponScrollListener(
    private val couponList: BottomListenerRecyclerView,
    private val hasMore: Ref.BooleanRef,
    private val confirmOrder: ConfirmOrderEntity,
    private val couponType: Ref.ObjectRef<String>,
    private val ship: ConfirmOrderShip,
    private val page: Ref.IntRef,
    private val adapter: CouponAdapter,
    private val availableCoupon: AppCompatTextView,
    private val context: Context,
    private val notAvailableCoupon: AppCompatTextView,
) : BottomListenerRecyclerView.OnScrollBottomListener {
    override fun onNearBottom() {
        // the list's tag marks a request in flight
        if (couponList.tag == false && hasMore.element) {
            couponList.tag = true
            CoreEngineKt.instance.loadOrderCoupons(
                confirmOrder.data.cart_info.total_price,
                couponType.element,
                ship.price,
                confirmOrder.data.cart_info.taxes_count,
                page.element.toString()
            ) { coupon ->
                couponList.tag = false
                // A null response clears the busy tag but leaves page and hasMore as they were, so
                // the same page is asked for again at the next near-bottom event.
                coupon?.let { list ->
                    hasMore.element = !list.data.list.isNullOrEmpty()
                    page.element++
                    adapter.c(list.data.list)
                    availableCoupon.text = String.format(context.getString(R.string.available_coupon_1_s), list.data.num.avail)
                    notAvailableCoupon.text = String.format(context.getString(R.string.not_available_coupon_1_s), list.data.num.no_avail)
                }
            }
        }
    }

    /**
     * Nothing to do here; loading is driven by onNearBottom.
     */
    override fun onBottom() {}
}
