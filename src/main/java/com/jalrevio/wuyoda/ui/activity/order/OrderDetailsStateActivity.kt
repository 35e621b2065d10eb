/*
 * Shows the details of one order, chosen by the "ordersn" intent extra, and switches which
 * controls are visible according to the order's status. initData calls getOrderData. Its
 * StringCallback parses the JSON reply, fills the address, price, time and goods views, stores
 * uid, addressId, totalPrice, moneyType and site on the activity, and picks one status branch. The
 * click listener built in initView reads those stored fields for payment, cancel, receipt, rebuy
 * and ID-check actions, so they hold real values only after a successful reply. The action handler
 * a, the payment countdown's onFinish and the ID-check Callback all call getOrderData again to
 * refresh the screen.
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
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.constraintlayout.widget.Group
import androidx.CommonUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.PermissionHelper
import androidx.BaseRecyclerAdapter
import androidx.core.content.ContextCompat
import androidx.OrderListFragment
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

/**
 * 订单详情状态
 */
class OrderDetailsStateActivity : BaseActivity(), BroadcastHandler {

    /**
     * Holds the goods rows. It is set up in initView and given a fresh list through k on every
     * successful reply. Because it is lateinit, a reply handled before initView runs would throw.
     */
    private lateinit var adapter: BaseRecyclerAdapter<OrderDetailsGoods>
    /**
     * One listener is shared by every clickable control. It is also attached to orderHint only in
     * the branch that shows the view_logistics text, and removed from orderHint in the other
     * branches that set a hint.
     */
    private lateinit var onClickListener: View.OnClickListener
    /**
     * Set only by the pending-payment branch when time remains. It is cancelled at the start of
     * every non-null reply and in onDestroy, so at most one timer started by this activity is
     * running at once.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The chat helper is created on first access, which is the setImageLoader call at the end of
     * initView.
     */
    private val helper by lazy { KfStartHelper.getInstance() }
    /**
     * Raw status from the last reply, or -1 when the field is missing. It is compared against the
     * values of OrderListFragment.s to pick a branch.
     */
    private var orderStatus = 0

    /**
     * uid and addressId stay empty until a reply arrives. Cancel, confirm-receipt, rebuy, payment
     * and ID check all send them as they are at click time.
     */
    private var uid = ""
    private var addressId = ""
    private var totalPrice = ""
    /**
     * These defaults of 1 match the optInt defaults in StringCallback. immediate_payment goes
     * ahead only when site is 0, so payment stays blocked until a reply reports site 0.
     */
    private var moneyType = 1
    private var site = 1

    /**
     * Gives BaseActivity the layout to inflate for this screen.
     */
    override fun getLayoutId2(): Int {
        return R.layout.activity_order_details_state
    }

    /**
     * Handles the same four action strings that initView passes to registerActions. Any other
     * action is ignored.
     */
    override fun a(intent: Intent, action: String) {
        when (action) {
            "PAYMENT_ORDER_SUCCESS", "CONFIRM_RECEIPT_SUCCESS" -> {
                getOrderData()
            }
            "CANCEL_ORDER_SUCCESS" -> {
                // A cancelled order closes this screen instead of reloading it.
                finish()
            }
            "AMEND_ORDER_ADDRESS" -> {
                // A changed address is fetched again so the address views and the addressId used
                // for payment and the ID check are current.
                getOrderData()
            }
        }
    }

    /**
     * A missing "ordersn" extra is sent as an empty string. Each call creates a new StringCallback
     * bound to this activity, and the reply is handled in its b method.
     */
    private fun getOrderData() {
        CoreEngineKt.instance.getOrderDetail(
            intent.getStringExtra("ordersn") ?: "",
            StringCallback(this@OrderDetailsStateActivity)
        )
    }

    /**
     * A nested class can reach the outer activity's private fields, so this callback writes the
     * stored order fields and views directly. It keeps a strong reference to the activity.
     */
    class StringCallback(private val activity: OrderDetailsStateActivity) : RequestCallback<String> {
        /**
         * A null result is ignored completely: no toast, and any running countdown keeps going.
         * Only a non-null body cancels the timer and is parsed.
         */
        override fun b(result: String?) {
            if (result != null) {
                activity.countDownTimer?.cancel()
                // A body that is not valid JSON makes this constructor throw JSONException, and
                // nothing in this method catches it.
                val obj = JSONObject(result)
                // A missing "code" reads as 0, so such a reply falls to the toast branch below.
                val code = obj.optInt("code", 0)
                if (code == 200) {
                    // Unlike the optX reads, getJSONObject throws if "data" is missing or is not
                    // an object.
                    val data = obj.getJSONObject("data")
                    // Both fields default to 1, so a reply lacking either one counts as 1.
                    // Example: status 1 with site 0 takes the else branch and shows the full
                    // address. Status 1 with site 1 blanks all three address texts but still keeps
                    // the consignee in addressName's tag.
                    if (data.optInt("status", 1) == 1 && data.optInt("site", 1) == 1) {
                        activity.findViewById<AppCompatTextView>(R.id.addressName).text = ""
                        activity.findViewById<AppCompatTextView>(R.id.addressName).tag =
                            data.optString("consignee")
                        activity.findViewById<AppCompatTextView>(R.id.addressPhone).text = ""
                        activity.findViewById<AppCompatTextView>(R.id.addressDetailed).text = ""
                    } else {
                        activity.findViewById<AppCompatTextView>(R.id.addressName).text =
                            String.format(
                                activity.getString(R.string.address_name_1_s),
                                data.optString("consignee")
                            )
                        activity.findViewById<AppCompatTextView>(R.id.addressName).tag =
                            data.optString("consignee")
                        activity.findViewById<AppCompatTextView>(R.id.addressPhone).text =
                            data.optString("mobile")
                        activity.findViewById<AppCompatTextView>(R.id.addressDetailed).text =
                            data.optString("address")
                    }
                    // These three values are kept for the immediate_payment extras and the site
                    // check, not only for display.
                    activity.totalPrice = data.optString("total_price")
                    activity.moneyType = data.optInt("money_type", 1)
                    activity.site = data.optInt("site", 1)
                    // The order total, goods total and coupon take their currency symbol from
                    // money_type. Tax and freight below take theirs from sh_type.
                    activity.findViewById<AppCompatTextView>(R.id.orderTotalContent).text =
                        String.format(
                            activity.getString(R.string.price_2_s),
                            CommonUtils.getCurrencySymbol(
                                data.optInt("money_type", 0)
                            ), activity.totalPrice
                        )
                    activity.findViewById<AppCompatTextView>(R.id.goodsTotalContent).text =
                        String.format(
                            activity.getString(R.string.price_2_s),
                            CommonUtils.getCurrencySymbol(
                                data.optInt("money_type", 0)
                            ), data.optString("goods_amount")
                        )
                    activity.findViewById<AppCompatTextView>(R.id.taxContent).text =
                        String.format(
                            activity.getString(R.string.price_2_s),
                            CommonUtils.getCurrencySymbol(
                                data.optInt("sh_type", 0)
                            ), data.optString("tax_price")
                        )
                    // Freight is the only amount read as a number and passed through formatMoney,
                    // defaulting to 0.0. The other amounts are shown as the raw strings from the
                    // reply.
                    activity.findViewById<AppCompatTextView>(R.id.freightContent).text =
                        String.format(
                            activity.getString(R.string.price_2_s),
                            CommonUtils.getCurrencySymbol(
                                data.optInt("sh_type", 0)
                            ), CommonUtils.formatMoney(data.optDouble("sh_price", 0.0))
                        )
                    activity.findViewById<AppCompatTextView>(R.id.distributionModeContent)
                        .setText(R.string.home_delivery)
                    // addtime is in seconds. Appending "000" to the text turns it into
                    // milliseconds, so "1600" becomes "1600000" before formatTimestamp.
                    activity.findViewById<AppCompatTextView>(R.id.orderTimeContent).text =
                        CommonUtils.formatTimestamp(data.optString("addtime") + "000")
                    activity.findViewById<AppCompatTextView>(R.id.couponContent).text =
                        String.format(
                            activity.getString(R.string.coupon_price_2_s),
                            CommonUtils.getCurrencySymbol(
                                data.optInt("money_type", 0)
                            ), data.optString("coupon_price")
                        )
                    // 地址认证
                    activity.findViewById<Group>(R.id.address_auth).visibility = View.GONE
                    // address_auth and addressEdit are hidden on every refresh. Only the
                    // pending-payment branch shows them again, so they never stay visible after
                    // the status changes.
                    activity.findViewById<AppCompatTextView>(R.id.addressEdit).visibility = View.GONE
                    // Reading with default -1 lets a reply without "status" take the first branch.
                    // A status that matches no branch leaves the state groups as the previous
                    // reply set them.
                    activity.orderStatus = data.optInt("status", -1)
                    // With no status, the state header is hidden while the bottom bar stays
                    // visible.
                    if (activity.orderStatus == -1) {
                        activity.findViewById<Group>(R.id.top_group).visibility = View.GONE
                        activity.findViewById<View>(R.id.bottom_view).visibility = View.VISIBLE
                    } else if (activity.orderStatus == OrderListFragment.s.d()) {/**待付款*/
                        activity.findViewById<Group>(R.id.address_auth).visibility = View.VISIBLE
                        activity.findViewById<Group>(R.id.top_group).visibility = View.VISIBLE
                        activity.findViewById<View>(R.id.bottom_view).visibility = View.VISIBLE
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setText(R.string.pendingPayment)
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setTextColor(ContextCompat.getColor(activity, R.color.color_155BD4))
                        // endtime is in seconds, so "000" is appended before parsing as
                        // milliseconds. Example: an endtime 125 s ahead gives remaining = 125000,
                        // which the timer counts down in steps of 1000 ms.
                        val remaining =
                            (data.optString("endtime") + "000").toLong() - System.currentTimeMillis()
                        // A deadline already passed starts no timer. The isDestroyed check stops a
                        // timer from starting after onDestroy has run its cancel.
                        if (remaining > 0L && !activity.isDestroyed) {
                            activity.countDownTimer = OrderCountDownTimer(
                                remaining, 1000, this
                            ).start()
                        }
                        // Removes the logistics listener that a pending-receiving reply may have
                        // set, so tapping the countdown text does nothing.
                        activity.findViewById<AppCompatTextView>(R.id.orderHint)
                            .setOnClickListener(null)
                        activity.findViewById<AppCompatImageView>(R.id.stateImg)
                            .setImageResource(R.mipmap.orderbottombarico)
                        // biz_code "1" locks the ID field with the stored card number and disables
                        // the submit button. immediate_payment treats a disabled submitIdNumber as
                        // "verified". Any other value, including a missing field, unlocks the
                        // field and clears it.
                        if (data.optString("biz_code", "0") == "1") {
                            activity.findViewById<AppCompatTextView>(R.id.submitIdNumber)
                                .setText(R.string.authenticated)
                            activity.findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled =
                                false
                            activity.findViewById<AppCompatEditText>(R.id.idNumberEt).isEnabled =
                                false
                            activity.findViewById<AppCompatEditText>(R.id.idNumberEt).setText(
                                data.optString("card", "0")
                            )
                        } else {
                            activity.findViewById<AppCompatTextView>(R.id.submitIdNumber)
                                .setText(R.string.go_authentication)
                            activity.findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled =
                                true
                            activity.findViewById<AppCompatEditText>(R.id.idNumberEt).isEnabled =
                                true
                            activity.findViewById<AppCompatEditText>(R.id.idNumberEt).setText("")
                        }
                        // These groups use INVISIBLE rather than GONE, so hidden groups keep their
                        // layout space.
                        activity.findViewById<Group>(R.id.receivedGroup).visibility = View.INVISIBLE
                        activity.findViewById<Group>(R.id.completeGroup).visibility = View.INVISIBLE
                        activity.findViewById<Group>(R.id.paymentGroup).visibility = View.VISIBLE
                        activity.findViewById<AppCompatTextView>(R.id.addressEdit).visibility =
                            View.VISIBLE
                    } else if (activity.orderStatus == OrderListFragment.s.c()) {
                        activity.findViewById<Group>(R.id.top_group).visibility = View.VISIBLE
                        activity.findViewById<View>(R.id.bottom_view).visibility = View.VISIBLE
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setText(R.string.toBeShipped)
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setTextColor(ContextCompat.getColor(activity, R.color.color_10AC5F))
                        activity.findViewById<AppCompatTextView>(R.id.orderHint)
                            .setText(R.string.the_customer_who_just_placed_the_order_is_being_urged)

                        activity.findViewById<AppCompatTextView>(R.id.orderHint)
                            .setOnClickListener(null)
                        activity.findViewById<AppCompatImageView>(R.id.stateImg)
                            .setImageResource(R.mipmap.orderbottombarid)
                        activity.findViewById<Group>(R.id.paymentGroup).visibility = View.INVISIBLE
                        activity.findViewById<Group>(R.id.receivedGroup).visibility = View.VISIBLE
                        activity.findViewById<Group>(R.id.completeGroup).visibility = View.INVISIBLE
                    } else if (activity.orderStatus == OrderListFragment.s.f()) {/**待收货*/
                        activity.findViewById<Group>(R.id.top_group).visibility = View.VISIBLE
                        activity.findViewById<View>(R.id.bottom_view).visibility = View.VISIBLE
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setText(R.string.pendingReceiving)
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setTextColor(ContextCompat.getColor(activity, R.color.color_DB9724))
                        activity.findViewById<AppCompatTextView>(R.id.orderHint)
                            .setText(R.string.view_logistics)
                        activity.findViewById<AppCompatTextView>(R.id.orderHint)
                            .setOnClickListener(activity.onClickListener)
                        activity.findViewById<AppCompatImageView>(R.id.stateImg)
                            .setImageResource(R.mipmap.orderbottombare)
                        activity.findViewById<Group>(R.id.paymentGroup).visibility = View.INVISIBLE
                        activity.findViewById<Group>(R.id.receivedGroup).visibility = View.VISIBLE
                        activity.findViewById<Group>(R.id.completeGroup).visibility = View.INVISIBLE
                    } else if (activity.orderStatus == OrderListFragment.s.b()) {/**待评价*/
                        activity.findViewById<Group>(R.id.top_group).visibility = View.VISIBLE
                        activity.findViewById<View>(R.id.bottom_view).visibility = View.VISIBLE
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setText(R.string.to_be_evaluated)
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setTextColor(ContextCompat.getColor(activity, R.color.color_32df79))
                        activity.findViewById<AppCompatTextView>(R.id.orderHint).visibility =
                            View.GONE
                        activity.findViewById<AppCompatImageView>(R.id.stateImg)
                            .setImageResource(R.mipmap.orderbottombarav)
                        activity.findViewById<Group>(R.id.paymentGroup).visibility = View.INVISIBLE
                        activity.findViewById<Group>(R.id.receivedGroup).visibility = View.INVISIBLE
                        activity.findViewById<Group>(R.id.completeGroup).visibility = View.VISIBLE
                    } else if (activity.orderStatus == OrderListFragment.s.e()) {
                        activity.findViewById<Group>(R.id.top_group).visibility = View.VISIBLE
                        activity.findViewById<View>(R.id.bottom_view).visibility = View.VISIBLE
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setText(R.string.sold)
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setTextColor(ContextCompat.getColor(activity, R.color.color_F3BE50))
                        activity.findViewById<AppCompatTextView>(R.id.orderHint).visibility =
                            View.GONE
                        activity.findViewById<AppCompatImageView>(R.id.stateImg)
                            .setImageResource(R.mipmap.orderbottombarsold)
                        activity.findViewById<Group>(R.id.paymentGroup).visibility = View.INVISIBLE
                        activity.findViewById<Group>(R.id.receivedGroup).visibility = View.INVISIBLE
                        activity.findViewById<Group>(R.id.completeGroup).visibility = View.INVISIBLE
                    } else if (activity.orderStatus == OrderListFragment.s.a()) {
                        activity.findViewById<Group>(R.id.top_group).visibility = View.VISIBLE
                        activity.findViewById<View>(R.id.bottom_view).visibility = View.VISIBLE
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setText(R.string.paid)
                        activity.findViewById<AppCompatTextView>(R.id.orderState)
                            .setTextColor(ContextCompat.getColor(activity, R.color.color_1ACF7E))
                        activity.findViewById<AppCompatTextView>(R.id.orderHint).visibility =
                            View.GONE
                        activity.findViewById<AppCompatImageView>(R.id.stateImg)
                            .setImageResource(R.mipmap.orderbottombarpaid)
                        activity.findViewById<Group>(R.id.paymentGroup).visibility = View.INVISIBLE
                        activity.findViewById<Group>(R.id.receivedGroup).visibility = View.INVISIBLE
                        activity.findViewById<Group>(R.id.completeGroup).visibility = View.INVISIBLE
                    }
                    // order_goods is a JSON object keyed by entry, not an array. Each value is
                    // serialized again and handed to GsonUtils.c as OrderDetailsGoods, and rows
                    // follow the key iteration order of the parsed JSONObject.
                    val products: ArrayList<OrderDetailsGoods> = ArrayList()
                    // This throws if order_goods is missing or not an object. In that case the
                    // list, order number, payment name, uid and addressId keep their earlier
                    // values.
                    val dataGoods = data.getJSONObject("order_goods")
                    val key = dataGoods.keys()
                    while (key.hasNext()) {
                        val orderGoods = dataGoods.getJSONObject(key.next()).toString()
                        val goods = GsonUtils.c(orderGoods, OrderDetailsGoods::class.java)
                        products.add(goods as OrderDetailsGoods)
                    }
                    // Gives the adapter the full list built from this reply.
                    activity.adapter.k(products)

                    activity.findViewById<AppCompatTextView>(R.id.orderNoContent).text =
                        data.optString("ordersn")
                    activity.findViewById<AppCompatTextView>(R.id.paymentModeContent).text =
                        data.optString("pay_name")
                    // uid and addressId are written last, so they change only when the whole reply
                    // parsed without an exception.
                    activity.uid = data.optString("uid")
                    activity.addressId = data.optString("addressid")

                } else {
                    // A non-200 code shows the server's msg and leaves every view and stored field
                    // as it was.
                    ToastUnits.showShortToast(obj.optString("msg"))
                }
            }
        }

        companion object {
            /**
             * Reaches the activity through the callback that created it. Each tick and the finish
             * therefore act on that activity's views.
             */
            class OrderCountDownTimer(
                millisInFuture: Long, countDownInterval: Long, private val callback: StringCallback
            ) : CountDownTimer(millisInFuture, countDownInterval) {

                /**
                 * Whole minutes are rounded up by adding 1. Example: 125000 ms gives 2 + 1 = 3,
                 * and 59000 ms gives 0 + 1 = 1, so the hint never shows 0 while time remains.
                 */
                override fun onTick(millisUntilFinished: Long) {
                    val minutes = millisUntilFinished / (60 * 1000)
                    callback.activity.findViewById<AppCompatTextView>(R.id.orderHint).text =
                        String.format(
                            callback.activity.getString(R.string.wait_for_payment_hint_1_s),
                            minutes + 1
                        )
                }

                /**
                 * When the deadline passes, the order is fetched again. The new reply picks the
                 * branch for whatever status the server now reports.
                 */
                override fun onFinish() {
                    callback.activity.getOrderData()
                }
            }
        }
    }

    /**
     * Sets the chat user's extra parameters, then starts the chat SDK with a display name and an
     * id. param is filled only when a logged-in user object exists, and customField is always
     * empty.
     */
    private fun initKfChat() {
        try {
            val param = JSONObject()
            if (ProjectApplication.getLoginUser() != null) {
                param.put("\u7cfb\u7edf", "Android")
                param.put("SDK", "4.8.0")
            }
            val customField = JSONObject()
            IMChatManager.getInstance()
                .setUserOtherParams("", param, true, customField)
        } catch (e: JSONException) {
            // A JSONException while building the parameters is only printed, and the chat start
            // below still runs.
            e.printStackTrace()
        }
        // The display name is the member_name when it is not empty. TextUtils.isEmpty also treats
        // null as empty, so the code falls back to member_id. A guest gets the tourist string
        // built from the last six characters of the push registration ID.
        helper.initSdkChat(
            "YOUR_KF_ACCESS_ID",
            if (ProjectApplication.isLoggedIn()) {
                val memberId = ProjectApplication.getLoginUser()?.member_id
                val memberName = if (TextUtils.isEmpty(ProjectApplication.getLoginUser()?.member_name)) {
                    memberId
                } else ProjectApplication.getLoginUser()?.member_name
                memberName
            } else {
                val registrationID = JPushInterface.getRegistrationID(this)
                String.format(getString(R.string.tourist_1_s),
                    registrationID.takeLast(6))
            }, if (ProjectApplication.isLoggedIn()) {
                // If isLoggedIn is true but getLoginUser returns null, the safe call gives null
                // and toString turns it into the text "null". For a guest, takeLast(6) returns the
                // whole ID when it is shorter than six characters.
                ProjectApplication.getLoginUser()?.uid.toString()
            } else {
                val registrationID = JPushInterface.getRegistrationID(this)
                registrationID.takeLast(6)
            })

    }

    /**
     * Everything StringCallback later relies on is built here: the adapter, the shared click
     * listener, and the list's layout manager. The screen's broadcasts are registered here too.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // These four strings are the ones the handler a reacts to.
        registerActions(
            "PAYMENT_ORDER_SUCCESS", "CANCEL_ORDER_SUCCESS",
            "CONFIRM_RECEIPT_SUCCESS", "AMEND_ORDER_ADDRESS"
        )
        ImmersionBar.with(this)
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .init()
        //创建并设置Adapter
        adapter = object : BaseRecyclerAdapter<OrderDetailsGoods>() {
            // A null item leaves the recycled row showing whatever it was last bound to, because
            // no view is reset.
            override fun h(holder: BaseRecyclerAdapter.a_2, item: OrderDetailsGoods?, position: Int) {
                if (item != null) {
                    holder.h(R.id.price_unit).text =
                        String.format(getString(R.string.confirm_order_rmb_s_about), item.buy_price_cny) // 人民币
                    holder.h(R.id.productName).text = item.goods_name // 商品标题
                    holder.h(R.id.productShopName).text = item.mer_name // 店铺名
                    holder.h(R.id.productPrice).text = item.buy_price // 商品单价
                    holder.h(R.id.productNumber).text =
                        String.format(getString(R.string.confirm_num_1_s), item.buy_number) // 商品数量
                    holder.h(R.id.taxes).text =
                        String.format(getString(R.string.tax_rate_s), item.taxes_rate) // 税率
                    holder.h(R.id.price_tax).text =
                        String.format(
                            getString(R.string.confirm_order_tax_price_s),
                            String.format(
                                getString(R.string.price_2_s),
                                CommonUtils.getCurrencySymbol(item.sh_type),
                                item.taxes_show
                            )
                        ) // 商品税费
                    // A goods_kg of "0" shows an empty spec. Any other value, including an empty
                    // string, goes through goods_kg_1_s.
                    holder.h(R.id.productSpec).text =
                        if (g()[holder.adapterPosition].goods_kg == "0") ""
                        else {
                            String.format(
                                holder.itemView.context.getString(R.string.goods_kg_1_s),
                                g()[holder.adapterPosition].goods_kg
                            )
                        }
                    // 商品图
                    GlideEngine.h(holder.e(R.id.productImg), item.goods_file1)
                    // The reasons button and the status label are hidden on every row.
                    holder.h(R.id.viewReasons).visibility = View.GONE
                    holder.h(R.id.viewReasons).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            CoreEngineKt.instance.cancelOrderList(intent.getStringExtra("ordersn") ?: "", object : RequestCallback<String> {
                                override fun b(result: String?) {}
                            })
                        }
                    })
                    holder.h(R.id.productStatus).visibility = View.GONE
                    // 商品详情
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        // Tapping a row opens the product screen for that row's goods uid and
                        // supplier.
                        override fun onClick(view: View) {
                            this@OrderDetailsStateActivity.startActivity(
                                Intent(view.context, ProductDetailsActivity::class.java)
                                    .putExtra("uid", item.g_uid)
                                    .putExtra("supplier_id", item.supplier_id)
                            )
                        }
                    })
                }
            }

            // Every row uses the same layout, whatever the view type.
            override fun f(viewType: Int): Int {
                return R.layout.item_order_details_product
            }
        }
        findViewById<RecyclerView>(R.id.productList).layoutManager = LinearLayoutManager(this)
        // With nested scrolling off, the list does not pass its scroll events on to an enclosing
        // scrolling parent.
        findViewById<RecyclerView>(R.id.productList).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.productList).adapter = adapter

        //点击事件
        onClickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.toolbar_return -> {
                    finish()
                }
                // The address line comes from the current text of the address views, with the
                // phone passed through maskPhoneNumber. pic_url is the first row's image read
                // through g(), so this case expects at least one goods row.
                R.id.orderHint, R.id.view_logistics -> {
                    //物流信息
                    startActivity(
                        Intent(
                            v.context,
                            ViewLogisticsActivity::class.java
                        ).putExtra(
                            "receiving_address", String.format(
                                getString(R.string.logistics_progress_address),
                                findViewById<AppCompatTextView>(R.id.addressDetailed).text.toString(),
                                CommonUtils.maskPhoneNumber(findViewById<AppCompatTextView>(R.id.addressPhone).text.toString())
                            )
                        )
                            .putExtra("ordersn", intent.getStringExtra("ordersn"))
                            .putExtra("pic_url", adapter.g()[0].goods_file1)
                    )
                }
                // Only the order number is passed. A later AMEND_ORDER_ADDRESS action makes this
                // screen reload.
                R.id.addressEdit, R.id.modify_address -> {

                    startActivity(
                        Intent(v.context, ModifyOrderAddressActivity::class.java)
                            .putExtra("ordersn", intent.getStringExtra("ordersn"))
                    )
                }
                // The ID number is submitted only when CommonUtils.validateFields accepts the field.
                R.id.submitIdNumber -> {
                    // 提交身份信息
                    if (CommonUtils.validateFields(
                            findViewById<TextView>(R.id.idNumberEt)
                        )
                    ) {
                        // Sends the stored addressId, which is empty before the first successful
                        // reply, with the typed ID text. The result goes to Callback, which
                        // updates the lock state and reloads.
                        CoreEngineKt.instance.conductAuth(addressId, findViewById<AppCompatEditText>(R.id.idNumberEt).text.toString(), Callback(this@OrderDetailsStateActivity))

                    }
                }
                // The cancel screen receives the order uid, not the ordersn. A
                // CANCEL_ORDER_SUCCESS action then closes this screen.
                R.id.cancel_order -> {
                    startActivity(
                        Intent(v.context, CancelOrderActivity::class.java)
                            .putExtra("uid", uid)
                    )
                }
                R.id.confirm_received -> {
                    // 确认收货
                    CoreEngineKt.instance.confirmReceiving(uid, object : RequestCallback<BasicsEntity> {
                        // Code 200 opens the success screen and sends CONFIRM_RECEIPT_SUCCESS
                        // locally, one of the actions registered in initView, whose handler
                        // reloads the order. The server msg is shown for every non-null result,
                        // and a null result shows network_anomaly.
                        override fun b(result: BasicsEntity?) {
                            if (result != null) {
                                if (result.code == 200) {
                                    startActivity(
                                        Intent(
                                            this@OrderDetailsStateActivity,
                                            ReceivedSuccessActivity::class.java
                                        )
                                    )
                                    LocalBroadcastManager.getInstance(this@OrderDetailsStateActivity).sendBroadcast(Intent("CONFIRM_RECEIPT_SUCCESS"))
                                }
                                ToastUnits.showShortToast(result.msg)
                            } else ToastUnits.showShortResToast(R.string.network_anomaly)
                        }
                    })

                }
                // The evaluation screen is opened without any order extras.
                R.id.evaluate -> {
                    // 评价
                    startActivity(Intent(this@OrderDetailsStateActivity, EvaluateActivity::class.java))
                }
                R.id.delete_order -> {
                    // 删除订单
                    CustomDialog.showDeleteOrderDialog(this@OrderDetailsStateActivity, object :
                        RequestCallback<Boolean> {
                        // Only a true result shows the delete toast and closes the screen.
                        override fun b(result: Boolean?) {
                            if (result!!) {
                                ToastUnits.showShortResToast(R.string.delete_success)
                                finish()
                            }
                        }
                    })
                }
                // Copies the displayed order number, so before the first reply this copies
                // whatever the view already shows.
                R.id.orderNoCopy -> {
                    val cmb =
                        getSystemService(CLIPBOARD_SERVICE)
                                as ClipboardManager
                    cmb.setPrimaryClip(
                        ClipData.newPlainText(
                            "Label",
                            findViewById<AppCompatTextView>(R.id.orderNoContent).text.toString()
                        )
                    )
                    ToastUnits.showShortResToast(R.string.successfully_copied)
                }
                // The chat starts at once when all four permissions pass PermissionHelper.a. Otherwise it
                // starts only after the privacy dialog returns true.
                R.id.orderService -> {
                    // 客服
                    if (PermissionHelper.a(
                            this@OrderDetailsStateActivity, arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    ) {
                        // All four permissions already pass, so the chat starts with no dialog.
                        initKfChat()
                    }else {
                        CustomDialog.showPrivacyDialog(
                            this@OrderDetailsStateActivity,
                            R.string.privacy_policy_hint_6,
                            object :
                                RequestCallback<Boolean> {
                                override fun b(result: Boolean?) {
                                    if (result == true) initKfChat()
                                }
                            })
                    }
                }
                // The order uid and address are passed along, and the source_type value is the OrderListFragment
                // class name.
                R.id.buy_again -> {
                    // 再次购买
                    startActivity(
                        Intent(this@OrderDetailsStateActivity, RegionScreens.c.b())
                            .putExtra("order_uid", uid)
                            .putExtra("order_address", addressId)
                            .putExtra("source_type", OrderListFragment::class.java.name)
                    )
                }
                // Payment needs site == 0 and a disabled submitIdNumber. Example: site 0 with
                // biz_code "0" shows auth_hint, and site 1 shows product_supply_failed. A disabled
                // button comes from biz_code "1" in a reply or a 200 result in Callback.
                R.id.immediate_payment -> {
                    // 立即支付
                    if (site == 0) {
                        if (!findViewById<TextView>(R.id.submitIdNumber).isEnabled) {
                            // The target screen receives the stored total, currency type, uid and
                            // address, and the ordersn as order_id.
                            startActivity(
                                Intent(
                                    this@OrderDetailsStateActivity,
                                    RegionScreens.c.g()
                                )
                                    .putExtra("order_id", intent.getStringExtra("ordersn"))
                                    .putExtra("total_price", totalPrice)
                                    .putExtra("money_type", moneyType)
                                    .putExtra("order_uid", uid)
                                    .putExtra("order_address", addressId)
                                    .putExtra("source_type", OrderListFragment::class.java.name)
                            )
                        } else {
                            ToastUnits.showShortResToast(R.string.auth_hint)
                        }
                    } else {
                        ToastUnits.showShortResToast(R.string.product_supply_failed)
                    }
                }
            }
        }
        // The toolbar, not its return button, gets the listener, and orderHint is left out here.
        // orderHint is wired only by the pending-receiving branch.
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(onClickListener)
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
        // Chat setup done once here, before any orderService tap can call initKfChat.
        helper.setImageLoader(ChatImageLoader())
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST)
    }

    /**
     * Starts the first fetch. The auth_hint toast appears at once when the caller set hint_auth,
     * whether or not the fetch succeeds.
     */
    override fun initData(savedInstanceState: Bundle?) {
        getOrderData()
        if (intent.getBooleanExtra("hint_auth", false)) {
            ToastUnits.showShortResToast(R.string.auth_hint)
        }
    }

    /**
     * Stops the countdown, so onTick and onFinish no longer touch this activity's views or start a
     * fetch after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }


    /**
     * Receives the ID check result as a plain function type. A null result does nothing. Otherwise
     * the server msg is always shown, and code 200 locks the field and button while any other code
     * unlocks them. Both cases then reload, so the next reply's biz_code sets the final lock
     * state.
     */
    private class Callback(private val activity: OrderDetailsStateActivity) : (BasicsEntity?) -> Unit {
        override fun invoke(result: BasicsEntity?) {
            if (result != null) {
                ToastUnits.showShortToast(result.msg)
                if (result.code == 200) {
                    activity.findViewById<AppCompatTextView>(R.id.submitIdNumber)
                        .setText(R.string.authenticated)
                    activity.findViewById<TextView>(R.id.submitIdNumber).isEnabled = false
                    activity.findViewById<EditText>(R.id.idNumberEt).isEnabled = false
                } else {
                    activity.findViewById<AppCompatTextView>(R.id.submitIdNumber)
                        .setText(R.string.go_authentication)
                    activity.findViewById<TextView>(R.id.submitIdNumber).isEnabled = true
                    activity.findViewById<EditText>(R.id.idNumberEt).isEnabled = true
                }
                activity.getOrderData()
            }
        }
    }
}
