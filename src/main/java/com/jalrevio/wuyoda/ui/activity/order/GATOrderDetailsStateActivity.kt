/*
 * Shows one order's details, fetched by the "ordersn" intent extra, and lets the user act on that
 * order. initView registers four broadcast actions, builds the goods list adapter and one shared
 * click listener, and attaches that listener to the action views. getOrderData, called from
 * initData, fills the address, price, time and goods views and picks a status layout. It also
 * stores uid, addressId, totalPriceRmb, moneyType and site, which later clicks pass to the
 * payment, rebuy, cancel, receipt and identity-check calls. Broadcasts either reload the order or
 * close the screen, and an unpaid order's countdown timer reloads it when time runs out and is
 * cancelled in onDestroy.
 */
package com.jalrevio.wuyoda.ui.activity.order

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.CommonUtils
import androidx.PermissionHelper
import androidx.BaseRecyclerAdapter
import androidx.OrderListFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.RegionScreens
import androidx.ChatImageLoader
import androidx.BroadcastHandler
import androidx.GlideEngine
import androidx.GsonUtils
import cn.jpush.android.api.JPushInterface
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.OrderDetailsGoods
import com.jalrevio.wuyoda.ui.activity.product.ProductDetailsActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.IMChatManager
import com.moor.imkf.requesturl.RequestUrl
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

//订单详情
class GATOrderDetailsStateActivity : BaseActivity(), BroadcastHandler {

    /**
     * Assigned in initView. The getOrderData callback and the logistics clicks both read it, so
     * initView must have run before a detail response arrives, or the lateinit access throws.
     */
    private lateinit var adapter: BaseRecyclerAdapter<OrderDetailsGoods>

    /**
     * 倒计时
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 点击事件
     */
    private lateinit var onClickListener: View.OnClickListener

    /**
     * Created on first use, which is the setImageLoader call at the end of initView; initChatSdk
     * later reuses that same instance when it starts chat.
     */
    private val helper by lazy { KfStartHelper.getInstance() }

    /**
     * Order uid from the last successful load. It stays empty until then, so a click before the
     * response passes an empty value to the cancel, receipt, payment and rebuy paths.
     */
    private var uid = ""

    /**
     * The order's addressid. conductAuth sends it along with the typed ID number, and the payment
     * and rebuy intents pass it as order_address.
     */
    private var addressId = ""

    /**
     * Used only for the displayed order total; unlike totalPriceRmb, it is never passed to another
     * screen.
     */
    private var totalPrice = ""

    /**
     * Sent to the payment screen under the key total_price, so payment receives this value rather
     * than the total shown on screen.
     */
    private var totalPriceRmb = ""

    /**
     * Passed to payment as money_type; it stays 1 until a load replaces it.
     */
    private var moneyType = 1

    /**
     * Gates the pay button: only 0 opens payment. Any other value, including the initial 1 before
     * data arrives, shows the wait-for-warehouse toast instead.
     */
    private var site = 1

    /**
     * Layout handed to BaseActivity. Every id looked up below is read from it, and the results are
     * used without null checks.
     */
    override fun getLayoutId2(): Int = R.layout.activity_order_details_state

    /**
     * Loads the order once here. Later reloads come from broadcasts, the countdown's onFinish and
     * the identity-check response.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //获取详情
        getOrderData()
    }

    /**
     * 获取详情
     */
    private fun getOrderData() {
        // The request uses the ordersn extra, or an empty string when the extra is absent. The
        // callback does nothing on a null body. Any code other than 200 only toasts the server's
        // msg and leaves the current views as they were.
        CoreEngineKt.instance.getOrderDetail(intent.getStringExtra("ordersn") ?: "",
            object : RequestCallback<String> {
                override fun b(result: String?) {
                    if (result == null) {
                        return
                    }
                    // Cancels any running timer before the views are rebuilt, so a reload never
                    // leaves two timers writing to orderHint. Only the to-be-paid branch below
                    // starts a new one.
                    countDownTimer?.cancel()
                    val jsonObject = JSONObject(result)
                    // Only code 200 fills the screen. A missing code reads as 0 and takes the
                    // toast path.
                    if (jsonObject.optInt("code", 0) == 200) {
                        val dataJson = jsonObject.getJSONObject("data")
                        // The address lines are blanked only when status and site both read as 1,
                        // and 1 is also each one's default. For example, status 1 with site 0
                        // shows the formatted name, the mobile and the address. The consignee is
                        // written into the addressName tag on both paths.
                        if ((dataJson.optInt("status", 1) == 1 && dataJson.optInt(
                                "site",
                                1
                            ) == 1)
                        ) {
                            findViewById<TextView>(R.id.addressName)
                                .setText("")
                            findViewById<TextView>(R.id.addressName).tag =
                                dataJson.optString("consignee")
                            findViewById<TextView>(R.id.addressPhone)
                                .setText("")
                            findViewById<TextView>(R.id.addressDetailed)
                                .setText("")
                        } else {
                            // The consignee is inserted into the address_name_1_s format, while
                            // the mobile and address below are shown as received.
                            findViewById<TextView>(R.id.addressName)
                                .setText(
                                    String.format(
                                        getString(R.string.address_name_1_s),
                                        dataJson.optString("consignee")
                                    )
                                )
                            findViewById<TextView>(R.id.addressName).tag =
                                dataJson.optString("consignee")
                            findViewById<TextView>(R.id.addressPhone)
                                .setText(dataJson.optString("mobile"))
                            findViewById<TextView>(R.id.addressDetailed)
                                .setText(
                                    dataJson.optString("address")
                                )
                        }
                        // Kept for the payment and rebuy intents. A missing money_type or site is
                        // stored as 1 here, while the price lines below pass 0 as the default to
                        // CommonUtils.getCurrencySymbol.
                        totalPrice = dataJson.optString("total_price")
                        totalPriceRmb = dataJson.optString("total_price_rmb")
                        moneyType = dataJson.optInt("money_type", 1)
                        site = dataJson.optInt("site", 1)
                        // The order total and goods total take their currency symbol from
                        // money_type, but tax and freight below use sh_type, so the two pairs can
                        // show different symbols.
                        findViewById<TextView>(R.id.orderTotalContent)
                            .setText(
                                String.format(
                                    getString(R.string.price_2_s),
                                    CommonUtils.getCurrencySymbol(dataJson.optInt("money_type", 0)),
                                    totalPrice
                                )
                            )
                        findViewById<TextView>(R.id.goodsTotalContent)
                            .setText(
                                String.format(
                                    getString(R.string.price_2_s),
                                    CommonUtils.getCurrencySymbol(dataJson.optInt("money_type", 0)),
                                    dataJson.optString("goods_amount")
                                )
                            )
                        findViewById<TextView>(R.id.taxContent).setText(
                            String.format(
                                getString(R.string.price_2_s),
                                CommonUtils.getCurrencySymbol(dataJson.optInt("sh_type", 0)),
                                dataJson.optString("tax_price")
                            )
                        )
                        // Unlike the other amounts, freight is read as a double and formatted
                        // through CommonUtils.formatMoney; a missing sh_price gives 0.0.
                        findViewById<TextView>(R.id.freightContent)
                            .setText(
                                String.format(
                                    getString(R.string.price_2_s),
                                    CommonUtils.getCurrencySymbol(dataJson.optInt("sh_type", 0)),
                                    CommonUtils.formatMoney(dataJson.optDouble("sh_price", 0.00))
                                )
                            )
                        // The delivery mode always shows the logistics-shipping text, whatever the
                        // response holds.
                        findViewById<AppCompatTextView>(R.id.distributionModeContent).setText(
                            R.string.logistics_shipping
                        )
                        // addtime arrives in seconds and becomes milliseconds by appending "000"
                        // as text, e.g. "1234" turns into "1234000" before formatting.
                        findViewById<TextView>(R.id.orderTimeContent)
                            .setText(
                                CommonUtils.formatTimestamp(
                                    dataJson.optString("addtime") + "000"
                                )
                            )
                        findViewById<TextView>(R.id.couponContent)
                            .setText(
                                String.format(
                                    getString(R.string.coupon_price_2_s),
                                    CommonUtils.getCurrencySymbol(dataJson.optInt("money_type", 0)),
                                    dataJson.optString("coupon_price")
                                )
                            )
                        // The identity-check group is hidden on every load, and no status branch
                        // below shows it again.
                        findViewById<Group>(R.id.address_auth).visibility =
                            View.GONE
                        findViewById<AppCompatTextView>(R.id.addressEdit).visibility = View.GONE
                        // Status defaults to -1 when missing, which hides the top group. The OrderListFragment
                        // branches are checked in order, so if two of them return the same value,
                        // only the first runs.
                        when (dataJson.optInt("status", -1)) {
                            -1 -> {
                                // Only the top group and bottom view are set here. Every other
                                // status view keeps whatever the layout or an earlier load left in
                                // it.
                                findViewById<Group>(R.id.top_group).visibility =
                                    View.GONE
                                findViewById<View>(R.id.bottom_view).visibility =
                                    View.VISIBLE
                            }
                            // This is the unpaid layout: it shows the payment group, may start the
                            // payment countdown and sets up the identity field.
                            OrderListFragment.d() -> {
                                findViewById<Group>(R.id.top_group).visibility =
                                    View.VISIBLE
                                findViewById<View>(R.id.bottom_view).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setText(R.string.to_be_paid)
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            this@GATOrderDetailsStateActivity,
                                            R.color.color_fae700
                                        )
                                    )
                                // endtime is in seconds like addtime, so "000" is appended before
                                // parsing it as milliseconds.
                                val differenceTime =
                                    dataJson.optString("endtime") + "000"

                                val endTime = java.lang.Long.parseLong(differenceTime)


                                val currentTime = System.currentTimeMillis()
                                // Example: an endtime 90 seconds ahead gives a timeDiff of about
                                // 90000. A deadline already past gives zero or less, and then no
                                // timer starts.
                                val timeDiff = endTime - currentTime
                                // The response can arrive after onDestroy has already run its
                                // cancel, so a timer started then would never be stopped;
                                // isDestroyed blocks that case.
                                if (timeDiff > 0 && !isDestroyed) {
                                    countDownTimer =
                                        object : CountDownTimer(timeDiff, 1000) {
                                            override fun onTick(millisUntilFinished: Long) {
                                                // Minutes shown are the whole minutes left plus one,
                                                // so the label rounds up: 90000 ms shows 2, 59999 ms
                                                // shows 1 and an exact 120000 ms shows 3.
                                                findViewById<AppCompatTextView>(R.id.orderHint).setText(
                                                    String.format(
                                                        getString(R.string.wait_for_payment_hint_1_s),
                                                        (millisUntilFinished / (1000 * 60)) + 1
                                                    )
                                                )
                                            }

                                            override fun onFinish() {
                                                // At the deadline the order is fetched again, so the
                                                // server's new status picks the layout. If it is
                                                // still unpaid, its endtime is now past and no new
                                                // timer starts.
                                                getOrderData()
                                            }
                                        }.start()
                                }
                                // In this state the hint is not clickable; only the OrderListFragment.f() branch
                                // attaches the shared listener to it.
                                findViewById<AppCompatTextView>(R.id.orderHint)
                                    .setOnClickListener(null)
                                // Each status branch sets its own state image, so a reload into a
                                // different status replaces this one.
                                findViewById<AppCompatImageView>(R.id.stateImg).setImageResource(
                                    R.drawable.waiting_for_payment_icon
                                )


                                // biz_code "1" locks the ID field and button as already verified.
                                // Any other value, including the "0" default for a missing key,
                                // re-enables them for entry.
                                if (dataJson.optString("biz_code", "0") == "1") {
                                    findViewById<AppCompatTextView>(R.id.submitIdNumber).setText(
                                        R.string.authenticated
                                    )
                                    findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled =
                                        false
                                    findViewById<AppCompatEditText>(R.id.idNumberEt).isEnabled = false
                                    // The verified number is shown from card, with "0" when the
                                    // key is missing.
                                    findViewById<AppCompatEditText>(R.id.idNumberEt).setText(
                                        dataJson.optString("card", "0")
                                    )
                                } else {
                                    findViewById<AppCompatTextView>(R.id.submitIdNumber).setText(
                                        R.string.to_be_certified
                                    )
                                    findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled =
                                        true
                                    findViewById<AppCompatEditText>(R.id.idNumberEt).isEnabled = true
                                    // Clears the field so that text typed or loaded earlier does
                                    // not survive a reload into the unverified state.
                                    findViewById<AppCompatEditText>(R.id.idNumberEt).setText("")
                                }

                                // The three bottom groups are set in every branch except -1.
                                // INVISIBLE rather than GONE keeps the hidden groups' space in the
                                // layout.
                                findViewById<Group>(R.id.paymentGroup).visibility =
                                    View.VISIBLE
                                findViewById<Group>(R.id.receivedGroup).visibility =
                                    View.INVISIBLE
                                findViewById<Group>(R.id.completeGroup).visibility =
                                    View.INVISIBLE

                                // addressEdit is made visible only here; it is hidden before the
                                // status check.
                                findViewById<AppCompatTextView>(R.id.addressEdit).visibility =
                                    View.VISIBLE
                            }
                            // Pending-receipt layout: the hint shows static text, and the received
                            // group is the only bottom group shown.
                            OrderListFragment.c() -> {
                                findViewById<Group>(R.id.top_group).visibility =
                                    View.VISIBLE
                                findViewById<View>(R.id.bottom_view).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setText(R.string.pending_receipt)
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            this@GATOrderDetailsStateActivity,
                                            R.color.color_1d939c
                                        )
                                    )
                                findViewById<AppCompatTextView>(R.id.orderHint).setText(
                                    R.string.estimated_delivery_countdown
                                )
                                // Removes a listener that an earlier load in the f() status may
                                // have attached, since the same hint view is reused across
                                // reloads.
                                findViewById<AppCompatTextView>(R.id.orderHint)
                                    .setOnClickListener(null)
                                findViewById<AppCompatImageView>(R.id.stateImg).setImageResource(
                                    R.drawable.awaiting_shipment_icon
                                )

                                findViewById<Group>(R.id.paymentGroup).visibility =
                                    View.INVISIBLE
                                findViewById<Group>(R.id.receivedGroup).visibility =
                                    View.VISIBLE
                                findViewById<Group>(R.id.completeGroup).visibility =
                                    View.INVISIBLE
                            }
                            // onClickListener is assigned in initView, which must have run before
                            // this point for the lateinit read to succeed.
                            OrderListFragment.f() -> {
                                findViewById<Group>(R.id.top_group).visibility =
                                    View.VISIBLE
                                findViewById<View>(R.id.bottom_view).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setText(R.string.delivered_at)
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            this@GATOrderDetailsStateActivity,
                                            R.color.color_08a434
                                        )
                                    )
                                // The hint text invites a tap, and the shared listener's orderHint
                                // case then opens the logistics screen.
                                findViewById<AppCompatTextView>(R.id.orderHint).setText(
                                    R.string.tap_to_verify_product
                                )
                                findViewById<AppCompatTextView>(R.id.orderHint)
                                    .setOnClickListener(onClickListener)
                                findViewById<AppCompatImageView>(R.id.stateImg).setImageResource(
                                    R.drawable.order_has_been_shipped_icon
                                )

                                // This status shows the same received group as the c() branch;
                                // only the texts, colour and image differ.
                                findViewById<Group>(R.id.paymentGroup).visibility =
                                    View.INVISIBLE
                                findViewById<Group>(R.id.receivedGroup).visibility =
                                    View.VISIBLE
                                findViewById<Group>(R.id.completeGroup).visibility =
                                    View.INVISIBLE
                            }
                            // To-be-evaluated layout: the hint is removed and only the complete
                            // group is shown at the bottom.
                            OrderListFragment.b() -> {
                                findViewById<Group>(R.id.top_group).visibility =
                                    View.VISIBLE
                                findViewById<View>(R.id.bottom_view).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setText(R.string.to_be_evaluated)
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            this@GATOrderDetailsStateActivity,
                                            R.color.color_007cf0
                                        )
                                    )
                                findViewById<TextView>(R.id.orderHint).visibility =
                                    View.GONE
                                findViewById<AppCompatImageView>(R.id.stateImg).setImageResource(
                                    R.drawable.order_will_arrive_soon_icon
                                )

                                findViewById<Group>(R.id.paymentGroup).visibility =
                                    View.INVISIBLE
                                findViewById<Group>(R.id.receivedGroup).visibility =
                                    View.INVISIBLE
                                findViewById<Group>(R.id.completeGroup).visibility =
                                    View.VISIBLE
                            }
                            // Completed layout: the hint is removed and all three bottom groups
                            // are hidden.
                            OrderListFragment.e() -> {
                                findViewById<Group>(R.id.top_group).visibility =
                                    View.VISIBLE
                                findViewById<View>(R.id.bottom_view).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setText(R.string.completed_status)
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            this@GATOrderDetailsStateActivity,
                                            R.color.color_777e90
                                        )
                                    )
                                findViewById<TextView>(R.id.orderHint).visibility =
                                    View.GONE
                                findViewById<AppCompatImageView>(R.id.stateImg).setImageResource(
                                    R.drawable.complete_icon_arrived
                                )

                                findViewById<Group>(R.id.paymentGroup).visibility =
                                    View.INVISIBLE
                                findViewById<Group>(R.id.receivedGroup).visibility =
                                    View.INVISIBLE
                                findViewById<Group>(R.id.completeGroup).visibility =
                                    View.INVISIBLE
                            }
                            // Paid layout: the same visibility as the completed branch, with its
                            // own text, colour and image.
                            OrderListFragment.a() -> {
                                findViewById<Group>(R.id.top_group).visibility =
                                    View.VISIBLE
                                findViewById<View>(R.id.bottom_view).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setText(R.string.has_been_paid)
                                findViewById<AppCompatTextView>(R.id.orderState)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            this@GATOrderDetailsStateActivity,
                                            R.color.color_5f6df6
                                        )
                                    )
                                findViewById<TextView>(R.id.orderHint).visibility =
                                    View.GONE
                                findViewById<AppCompatImageView>(R.id.stateImg).setImageResource(
                                    R.drawable.payment_successful_icon
                                )

                                findViewById<Group>(R.id.paymentGroup).visibility =
                                    View.INVISIBLE
                                findViewById<Group>(R.id.receivedGroup).visibility =
                                    View.INVISIBLE
                                findViewById<Group>(R.id.completeGroup).visibility =
                                    View.INVISIBLE
                            }
                        }
                        // order_goods is a JSON object keyed by id rather than an array. Each
                        // value is converted on its own and only the values are kept. A fresh list
                        // is built on every load.
                        val orderGoodsList = ArrayList<OrderDetailsGoods>()
                        val orderGoods = dataJson.getJSONObject("order_goods")
                        val supplierIds = orderGoods.keys()
                        while (supplierIds.hasNext()) {
                            val productId = supplierIds.next()
                            val product = orderGoods.getJSONObject(productId)
                            // Each value's JSON text goes to GsonUtils.c with the
                            // OrderDetailsGoods class, and the result is cast to that type.
                            orderGoodsList.add(
                                GsonUtils.c(
                                    product.toString(),
                                    OrderDetailsGoods::class.java
                                ) as OrderDetailsGoods
                            )
                        }
                        // The whole list is handed to the adapter in one call, once all keys have
                        // been read.
                        adapter.k(orderGoodsList)
                        findViewById<TextView>(R.id.orderNoContent)
                            .setText(dataJson.optString("ordersn"))
                        findViewById<TextView>(R.id.paymentModeContent)
                            .setText(dataJson.optString("pay_name"))

                        // Stored only after the views and goods list above are filled. If an
                        // earlier step throws, the values from the previous load stay in place.
                        uid = dataJson.optString("uid")
                        addressId = dataJson.optString("addressid")
                    } else {
                        // A non-200 response shows only the server's msg; the previous data and
                        // any layout stay on screen.
                        ToastUnits.showShortToast(jsonObject.optString("msg"))
                    }
                }
            })
    }

    /**
     * Handles the actions registered in initView. A cancelled order closes this screen, while an
     * address change, a confirmed receipt or a payment reloads the details. Any other action is
     * ignored.
     */
    override fun a(intent: Intent, action: String) {
        when (action) {
            "CANCEL_ORDER_SUCCESS" -> {
                finish()
            }
            "AMEND_ORDER_ADDRESS", "CONFIRM_RECEIPT_SUCCESS", "PAYMENT_ORDER_SUCCESS" -> {
                getOrderData()
            }
        }
    }

    /**
     * 初始化聊天
     */
    private fun initChatSdk() {
        // Builds the chat user parameters, then starts chat. A JSONException while building them
        // is printed, and the chat start below still runs.
        try {
            /**
             * 设置接入创建工单页面和网页表单的用户的自定义配置。
             * customInfo中放入您要自定义的的信息，这里放入了两个。
             */
            val customInfo = JSONObject()
            // Only a logged-in user gets the platform and SDK entries; a guest sends an empty
            // object.
            if (ProjectApplication.getLoginUser() != null) {
                customInfo.put("系统", "Android")
                customInfo.put("SDK", "4.8.0")
            }
            val customerTermList = JSONObject()
            // customerTermList is always sent empty here.
            IMChatManager.getInstance().setUserOtherParams("", customInfo, true, customerTermList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A logged-in user is named by member_name, or member_id if the name is empty. A guest is
        // named by the last six characters of the push registration ID, which also serves as the
        // ID. For a 20-character ID that means characters 14 to 19. A shorter ID is used whole.
        helper.initSdkChat(
            "YOUR_KF_ACCESS_ID",
            if (ProjectApplication.isLoggedIn()) ProjectApplication.getLoginUser()?.run {
                // member_name is used unless TextUtils.isEmpty finds it null or empty, in which
                // case member_id is used.
                if (!TextUtils.isEmpty(member_name)) member_name else member_id
            } else String.format(
                getString(R.string.tourist_1_s),
                JPushInterface.getRegistrationID(this)
                    .takeLast(6)
            ),
            if (ProjectApplication.isLoggedIn()) "${ProjectApplication.getLoginUser()?.uid}" else
                JPushInterface.getRegistrationID(this)
                    .takeLast(6)
        )
    }


    /**
     * Runs the one-time setup: broadcast registration, dark status-bar icons, the goods adapter
     * and list, the shared click listener and the chat settings.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // These names must match the cases in a(); an action added to one place has to be added to
        // the other.
        registerActions(
            "PAYMENT_ORDER_SUCCESS",
            "CANCEL_ORDER_SUCCESS",
            "CONFIRM_RECEIPT_SUCCESS",
            "AMEND_ORDER_ADDRESS"
        )
        // Status bar icons are drawn dark.
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // f returns the same row layout for every view type, and h binds one OrderDetailsGoods to
        // a row.
        adapter = object : BaseRecyclerAdapter<OrderDetailsGoods>() {
            override fun f(viewType: Int): Int {
                return R.layout.item_order_product
            }

            override fun h(
                holder: BaseRecyclerAdapter.a_2,
                item: OrderDetailsGoods?,
                position: Int
            ) {
                // A null item skips binding entirely, so the row keeps whatever a recycled view
                // last showed.
                item?.run {
                    // Shows buy_price_cny through the rmb-about format, next to buy_price, which
                    // is shown below without a currency symbol.
                    holder.h(R.id.price_unit)
                        .setText(
                            String.format(
                                getString(R.string.confirm_order_rmb_s_about),
                                item.buy_price_cny
                            )
                        )
                    holder.h(R.id.productName)
                        .setText(item.goods_name)
                    holder.h(R.id.productShopName)
                        .setText(item.mer_name)
                    holder.h(R.id.productPrice)
                        .setText(item.buy_price)
                    holder.h(R.id.productNumber)
                        .setText(
                            String.format(
                                getString(R.string.confirm_num_1_s),
                                item.buy_number
                            )
                        )
                    holder.h(R.id.taxes)
                        .setText(String.format(getString(R.string.tax_rate_s), item.taxes_rate))
                    // Nests two formats: the price_2_s result, made of the sh_type symbol and
                    // taxes_show, is placed inside the tax-price label.
                    holder.h(R.id.price_tax)
                        .setText(
                            String.format(
                                getString(R.string.confirm_order_tax_price_s),
                                String.format(
                                    getString(R.string.price_2_s),
                                    CommonUtils.getCurrencySymbol(item.sh_type),
                                    item.taxes_show
                                )
                            )
                        )
                    // A goods_kg of exactly "0" leaves the spec empty; any other value, empty
                    // included, is formatted as a weight. It reads b_4 at holder.adapterPosition
                    // rather than item.
                    holder.h(R.id.productSpec)
                        .setText(if (b_4[holder.adapterPosition].goods_kg == "0") "" else String.format(
                            holder.itemView.context.getString(R.string.goods_kg_1_s),
                            b_4[holder.adapterPosition].goods_kg
                        ))
                    // goods_file1 is the row image, and the logistics clicks use the same field as
                    // pic_url.
                    GlideEngine.h(
                        holder.e(R.id.productImg),
                        item.goods_file1
                    )

                    // Opens product details with g_uid sent under the key "uid", plus supplier_id.
                    holder.itemView.setOnClickListener {
                        this@GATOrderDetailsStateActivity.startActivity(
                            Intent(
                                it.context,
                                ProductDetailsActivity::class.java
                            )
                                .putExtra("uid", item.g_uid)
                                .putExtra("supplier_id", item.supplier_id)
                        )
                    }
                }
            }
        }
        // The goods list is laid out vertically and fed by the adapter built above.
        findViewById<RecyclerView>(R.id.productList).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.productList).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.productList).adapter = adapter

        // One listener serves every action view, switching on the view id; an id with no case does
        // nothing. It is attached to orderHint only by the f() branch of getOrderData.
        onClickListener = View.OnClickListener {
            when (it.id) {
                //复制
                R.id.orderNoCopy -> {
                    // Copies the displayed order number, which comes from the last successful
                    // load.
                    val clipboard =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(
                        "Label",
                        findViewById<AppCompatTextView>(R.id.orderNoContent).text.toString()
                    )
                    clipboard.setPrimaryClip(clip)
                    ToastUnits.showShortResToast(R.string.copy_succeeded)
                }
                // The receiving address combines the displayed address with a masked copy of the
                // displayed phone, so an address blanked for status 1 and site 1 is passed blank.
                // pic_url is goods_file1 at index 0 of adapter.g().
                R.id.orderHint -> {
                    //查看物流
                    startActivity(
                        Intent(
                            it.context,
                            ViewLogisticsActivity::class.java
                        ).putExtra(
                            "receiving_address", String.format(
                                getString(R.string.logistics_progress_address),
                                findViewById<AppCompatTextView>(R.id.addressDetailed).text.toString(),
                                CommonUtils.maskPhoneNumber(findViewById<AppCompatTextView>(R.id.addressPhone).text.toString())
                            )
                        ).putExtra("ordersn", intent.getStringExtra("ordersn"))
                            .putExtra("pic_url", adapter.g()[0].goods_file1)
                    )
                }
                //联系客服
                R.id.orderService -> {
                    // When PermissionHelper.a returns true for these four permissions, chat starts
                    // at once. Otherwise the privacy dialog is shown, and chat starts only on a
                    // true result; false or null does nothing.
                    if (PermissionHelper.a(
                            this,
                            arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    ) {
                        initChatSdk()
                    } else {
                        CustomDialog.showPrivacyDialog(
                            this@GATOrderDetailsStateActivity,
                            R.string.permissions_chat,
                            object : RequestCallback<Boolean> {
                                override fun b(result: Boolean?) {
                                    if (result == true) {
                                        initChatSdk()
                                    }
                                }
                            })

                    }
                }
                //退出当前界面
                R.id.toolbar_return -> {
                    // Closes this screen.
                    finish()
                }
                //提交并认证
                R.id.submitIdNumber -> {
                    // The request goes out only when CommonUtils.validateFields accepts the ID
                    // field. Code 200 locks the field and button; any other code re-enables them.
                    // A null result does nothing at all.
                    if (CommonUtils.validateFields(
                            findViewById<AppCompatEditText>(
                                R.id.idNumberEt
                            )
                        )
                    ) {
                        CoreEngineKt.instance
                            .conductAuth(
                                addressId,
                                findViewById<AppCompatEditText>(R.id.idNumberEt).text.toString()
                            ) { baseResult ->
                                baseResult?.run {
                                    // The server's msg is toasted whatever the code.
                                    ToastUnits.showShortToast(msg)
                                    if (code == 200) {
                                        findViewById<AppCompatTextView>(R.id.submitIdNumber).setText(R.string.authenticated)
                                        findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled = false
                                        findViewById<AppCompatEditText>(R.id.idNumberEt).isEnabled = false
                                    } else {

                                        findViewById<AppCompatTextView>(R.id.submitIdNumber).setText(R.string.to_be_certified)
                                        findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled = true
                                        findViewById<AppCompatEditText>(R.id.idNumberEt).isEnabled = true
                                    }
                                    // Reloads after either outcome, so the biz_code from the
                                    // server decides the final state of the field and button.
                                    getOrderData()
                                }
                            }
                    }

                }
                //立即支付
                R.id.immediate_payment -> {
                    // Sends the ordersn extra as order_id, with totalPriceRmb, moneyType, uid and
                    // addressId from the last load. The destination is RegionScreens.g().
                    if (site == 0) {
                        startActivity(
                            Intent(
                                this@GATOrderDetailsStateActivity,
                                RegionScreens.g()
                            )
                                .putExtra("order_id", intent.getStringExtra("ordersn"))
                                .putExtra("total_price", totalPriceRmb)
                                .putExtra("money_type", moneyType)
                                .putExtra("order_uid", uid)
                                .putExtra("order_address", addressId)
                                .putExtra(
                                    "source_type",
                                    OrderListFragment::class.java.name
                                )
                        )
                    } else {
                        ToastUnits.showShortResToast(R.string.waiting_for_warehouse)
                    }
                }
                //修改地址
                R.id.modify_address, R.id.addressEdit -> {
                    //修改订单地址
                    startActivity(
                        Intent(
                            it.context,
                            ModifyOrderAddressActivity::class.java
                        )
                            .putExtra("ordersn", intent.getStringExtra("ordersn"))
                    )
                }
                //查看物流
                R.id.view_logistics -> {
                    // Builds the same intent as the orderHint case; change both together.
                    startActivity(
                        Intent(
                            it.context,
                            ViewLogisticsActivity::class.java
                        ).putExtra(
                            "receiving_address", String.format(
                                getString(R.string.logistics_progress_address),
                                findViewById<AppCompatTextView>(R.id.addressDetailed).text.toString(),
                                CommonUtils.maskPhoneNumber(findViewById<AppCompatTextView>(R.id.addressPhone).text.toString())
                            )
                        ).putExtra("ordersn", intent.getStringExtra("ordersn"))
                            .putExtra("pic_url", adapter.g()[0].goods_file1)
                    )
                }
                //再次购买
                R.id.buy_again -> {
                    // Passes only uid and addressId, with no totals or money type, unlike payment.
                    // The destination is RegionScreens.b().
                    startActivity(
                        Intent(
                            this@GATOrderDetailsStateActivity,
                            RegionScreens.b()
                        )
                            .putExtra("order_uid", uid)
                            .putExtra("order_address", addressId)
                            .putExtra(
                                "source_type",
                                OrderListFragment::class.java.name
                            )
                    )
                }
                //再次评价
                R.id.evaluate -> {
                    // Opens the evaluation screen with no extras.
                    startActivity(
                        Intent(
                            this@GATOrderDetailsStateActivity,
                            EvaluateActivity::class.java
                        )
                    )
                }
                //删除订单
                R.id.delete_order -> {
                    // This listener sends no request itself; on a true result it toasts success
                    // and closes the screen.
                    CustomDialog.showDeleteOrderDialog(
                        this@GATOrderDetailsStateActivity,
                        object : RequestCallback<Boolean> {
                            override fun b(result: Boolean?) {
                                if (result!!) {
                                    ToastUnits.showShortResToast(R.string.order_deleted_successfully)
                                    finish()
                                }
                            }
                        }
                    )
                }
                //取消订单
                R.id.cancel_order -> {
                    // Passes the order uid. If CANCEL_ORDER_SUCCESS is later broadcast, a() closes
                    // this screen.
                    startActivity(
                        Intent(
                            it.context,
                            CancelOrderActivity::class.java
                        ).putExtra("uid", uid)
                    )
                }
                //确认收货
                R.id.confirm_received -> {
                    // Code 200 opens the success screen and broadcasts CONFIRM_RECEIPT_SUCCESS,
                    // which this activity also receives and answers by reloading.
                    CoreEngineKt.instance.confirmReceiving(
                        uid,
                        object : RequestCallback<BasicsEntity> {
                            override fun b(result: BasicsEntity?) {
                                if (result != null) {
                                    if (result.code == 200) {
                                        startActivity(
                                            Intent(
                                                this@GATOrderDetailsStateActivity,
                                                ReceivedSuccessActivity::class.java
                                            )
                                        )
                                        LocalBroadcastManager.getInstance(this@GATOrderDetailsStateActivity)
                                            .sendBroadcast(Intent("CONFIRM_RECEIPT_SUCCESS"))
                                    }
                                    // Any non-null result toasts its msg, whether or not the code
                                    // was 200.
                                    ToastUnits.showShortToast(result.msg)
                                } else {
                                    // A null result shows the generic loading-failed toast.
                                    ToastUnits.showShortResToast(R.string.data_loading_failed)
                                }
                            }
                        })
                }
            }
        }

        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(onClickListener)

        // orderHint is left out of this list; getOrderData attaches the listener to it only in the
        // f() status.
        findViewById<AppCompatTextView>(R.id.orderNoCopy).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.immediate_payment).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.modify_address).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.cancel_order).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.confirm_received).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.view_logistics).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.buy_again).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.evaluate).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.delete_order).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.addressEdit).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.orderService).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.submitIdNumber).setOnClickListener(onClickListener)

        // Both chat settings are applied during view setup, so they are in place before an
        // orderService click can reach initChatSdk.
        helper.setImageLoader(ChatImageLoader())
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST)
    }

    /**
     * Stops the countdown, so no tick writes to the views and no onFinish reload runs after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }


}
