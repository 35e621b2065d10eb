/*
 * Shows the user's coupons in a tabbed, paged list with pull-to-refresh, load-more and two count
 * badges. Tab selection, refresh, load-more and a successful claim all go through loadCouponList
 * with the shared page field, and the server's results are passed to the adapter. The adapter
 * reads tabLayout's selected position at bind time and again at click time, so the same coupon
 * data renders and behaves differently per tab. Claiming is possible only on tab 2; a successful
 * claim reloads page 1 and both badge counts.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import androidx.AppLog
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jpush.android.api.JPushInterface
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.CouponIndexData
import com.jalrevio.wuyoda.entity.CouponNumberEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.activity_user_coupon.*

class CouponActivity : BaseActivity() {

    // Last requested page; reset to 1 by tab changes, refresh and successful claims, and raised
    // only by load-more.
    private var page: Int = 1

    override fun getLayoutId2(): Int {
        return R.layout.activity_user_coupon
    }


    override fun initData(mSavedInstanceState: Bundle?) {
        // 注册一下 JPUSH ID
        AppLog.e(AppLog.a, JPushInterface.getRegistrationID(this), null, 2, null)

        // The adapter must be attached before the initial tab select below, because selecting a
        // tab starts loadCouponList, which fills couponAdapter.
        couponList.layoutManager = LinearLayoutManager(this)
        couponList.adapter = couponAdapter

        // Page 1 is loaded once per selection (the unselected tab is still current during its
        // callback); selecting the current tab, as the opening with coupon_index 0 does, reloads it.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                page = 1
                loadCouponList(page)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                page = 1
                loadCouponList(page)
            }
        })

        // Only pull-to-refresh and a successful claim re-query the badge counts; tab changes
        // reload only the list.
        refreshLayout?.setOnRefreshListener {
            page = 1
            loadCouponList(page)
            refreshCouponCounts()
        }
        refreshLayout?.setOnLoadMoreListener {
            // The counter is raised before the request, so after pages 1 and 2 a load-more asks
            // for page 3.
            page++
            loadCouponList(page)
        }

        // 如果存在打开优惠卷之后并默認打开某個 tab
        tabLayout.getTabAt(intent.getIntExtra("coupon_index", 0))?.select()

        // 刷新优惠卷 上面的 各种数量
        refreshCouponCounts()
    }

    override fun initView(mSavedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val backClickListener = View.OnClickListener {
            // Only a click on the toolbar's return button closes the screen.
            if (it.id == R.id.toolbar_return) {
                finish()
            }
        }
        // Taps are dispatched through backClickListener, which acts only on the toolbar_return id.
        toolbar.setOnClickListener(backClickListener)
    }

    // Built lazily, on first access at the adapter assignment in initData.
    private val couponAdapter by lazy {
        object : BaseRecyclerAdapter<CouponIndexData>() {
            override fun f(viewType: Int): Int = R.layout.item_user_coupon


            /**
             * A null item skips binding entirely. For a_type 1 the unit symbol is shown next to
             * money, for 2 the unit is hidden and the discount text is shown, and any other a_type
             * sets neither.
             */
            override fun h(holder: BaseRecyclerAdapter.a_2, data: CouponIndexData?, position: Int) {
                data?.let {
                    holder.h(R.id.coupon_name).text = String.format(getString(R.string.coupon_condition_1_s_2_s), it.name, it.condition)
                    holder.h(R.id.coupon_time).text = String.format(getString(R.string.coupon_time_1_s), it.use_end_time)
                    holder.h(R.id.unit).text = CommonUtils.getCurrencySymbol(it.money_type)

                    when (it.a_type) {
                        1 -> {
                            holder.h(R.id.unit).visibility = View.VISIBLE
                            holder.h(R.id.quota).text = it.money
                        }
                        2 -> {
                            holder.h(R.id.unit).visibility = View.GONE
                            holder.h(R.id.quota).text = String.format(getString(R.string.discount_1_s), it.discount)
                        }
                    }
                    // 默認是 发放時間 + 使用说明
                    holder.h(R.id.coupon_instruction).text = if (tabLayout.selectedTabPosition == 2) {
                        // On tab 2 only the instruction is shown; on every other tab, send_time is
                        // put before it through the format string.
                        it.instruction
                    } else {
                        String.format(getString(R.string.coupon_instruction_1_s), it.send_time, it.instruction)
                    }

                    val couponStatus = holder.a(R.id.coupon_check)
                    // coupon_check is hidden on every bind, whatever the tab.
                    couponStatus.visibility = View.GONE

                    // Tabs 0 and 2 set both background drawables to level 2 and show coupon_state;
                    // tabs 1 and 3 use level 1 and hide it.
                    when (tabLayout.selectedTabPosition) {
                        0 -> {
                            holder.e(R.id.bg_coupon).drawable.level = 2
                            holder.e(R.id.bg_frame).drawable.level = 2
                            holder.h(R.id.coupon_state).visibility = View.VISIBLE
                            holder.h(R.id.coupon_state).setText(R.string.user_apply_for_coupon_2)
                        }
                        1 -> {
                            holder.e(R.id.bg_coupon).drawable.level = 1
                            holder.e(R.id.bg_frame).drawable.level = 1
                            holder.h(R.id.coupon_state).visibility = View.GONE
                        }
                        2 -> {
                            holder.e(R.id.bg_coupon).drawable.level = 2
                            holder.e(R.id.bg_frame).drawable.level = 2
                            holder.h(R.id.coupon_state).visibility = View.VISIBLE
                            // 是否领取过
                            holder.h(R.id.coupon_state).setText(if (b_4[position].draw_enabled) R.string.coupon_available else R.string.coupon_apply)
                        }
                        3 -> {
                            holder.e(R.id.bg_coupon).drawable.level = 1
                            holder.e(R.id.bg_frame).drawable.level = 1
                            holder.h(R.id.coupon_state).visibility = View.GONE
                        }
                    }

                    // 使用说明
                    holder.h(R.id.instruction).setOnClickListener {
                        // Each tap on the instruction toggle flips coupon_instruction between
                        // VISIBLE and GONE.
                        val instruction = holder.h(R.id.coupon_instruction)
                        instruction.visibility = if (instruction.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    holder.h(R.id.coupon_state).setOnClickListener {
                        // The tab is read again when the button is tapped, not taken from the
                        // bind.
                        when (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition) {
                            0 -> {
                                // On tab 0 the state button opens MainActivity on its home tab.
                                startActivity(Intent(this@CouponActivity, MainActivity::class.java)
                                    .putExtra("index", MainActivity.TAB_HOME))
                            }
                            2 -> {
                                // 如果是领取，此处需要校验
                                if (!b_4[position].draw_enabled) {
                                    // A request is sent only for an item whose draw_enabled is
                                    // false. The server msg is toasted for any non-null result,
                                    // but only code 200 updates the button text and the flag, then
                                    // reloads page 1 and both counts; a null result does nothing.
                                    CoreEngineKt.instance.applyCoupon(data!!.id.toString()) { result ->
                                        result?.let {
                                            ToastUnits.showShortToast(it.msg)
                                            if (it.code == 200) {
                                                holder.h(R.id.coupon_state).setText(R.string.coupon_available)
                                                // 更新当前数据
                                                b_4[position].draw_enabled = true

                                                this@CouponActivity.page = 1
                                                this@CouponActivity.loadCouponList(page)

                                                this@CouponActivity.refreshCouponCounts()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }


    // On page 1 the adapter's d() runs before the request, so it happens before any response
    // arrives.
    private fun loadCouponList(page: Int) {
        if (page == 1) {
            couponAdapter.d()
        }
        // The tab position is mapped to the request type string: tab 0 sends "0", tab 1 sends "1",
        // tab 3 sends "2", and tab 2 or any other position sends "5".
        CoreEngineKt.instance.loadCoupons(when (tabLayout.selectedTabPosition) {
            0 -> "0"
            1 -> "1"
            3 -> "2"
            else -> "5"
        }, "$page") { it ->
            it?.let {
                // Both indicators are finished on any non-null response, so whichever of refresh
                // or load-more started the call is stopped.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                // An empty result past page 1 shows a toast and skips c(); an empty page 1 is
                // still passed to c().
                if (it.data.isNullOrEmpty() && page != 1) {
                    ToastUnits.showShortResToast(R.string.empty_load_more)
                    return@let
                }

                couponAdapter.c(it.data)
            }
        }
    }


    // 刷新优惠卷 上面的 各种数量
    private fun refreshCouponCounts() {
        // 刷新优惠卷 上面的 各种数量
        CoreEngineKt.instance.couponNumber(object : RequestCallback<CouponNumberEntity> {
            // A count of 0 hides notNumber, while any other value shows it with that number, for
            // example 3 shows "3"; a null result leaves the badge unchanged.
            override fun b(result: CouponNumberEntity?) {
                result?.let {
                    if (it.data != 0) {
                        notNumber.visibility = View.VISIBLE
                        notNumber.text = it.data.toString()
                    } else {
                        notNumber.visibility = View.GONE
                    }
                }
            }
        })

        // 未領取的接口
        CoreEngineKt.instance.fetchUnclaimedNum(object : RequestCallback<CouponNumberEntity> {
            // Same rule for unclaimedNumber: hidden at 0, otherwise shown with the count, and left
            // unchanged on a null result.
            override fun b(result: CouponNumberEntity?) {
                result?.let {
                    if (it.data != 0) {
                        unclaimedNumber.visibility = View.VISIBLE
                        unclaimedNumber.text = it.data.toString()
                    } else {
                        unclaimedNumber.visibility = View.GONE
                    }
                }
            }
        })

    }


}
