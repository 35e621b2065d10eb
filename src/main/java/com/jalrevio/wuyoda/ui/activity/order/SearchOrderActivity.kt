/*
 * Searches the user's orders by keyword, one page at a time, and shows them in a list whose row
 * layout and active buttons depend on each order's status_code. A search tap (after validation) or
 * a pull-to-refresh calls adapter.d(), resets page to 1 and calls requestOrders. Load-more asks
 * for page + 1. The callback in requestOrders records the page only when a non-null result
 * arrives, parses the JSON into OrderListData rows with nested OrderGoods, and hands them to
 * adapter.c. Row buttons open other screens or call CoreEngineKt. A successful receipt
 * confirmation broadcasts CONFIRM_RECEIPT_SUCCESS, and a() answers that action with autoRefresh,
 * which runs the refresh listener again.
 */
package com.jalrevio.wuyoda.ui.activity.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.BaseRecyclerAdapter
import androidx.OrderListFragment
import androidx.RegionScreens
import androidx.BroadcastHandler
import androidx.GlideEngine
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.OrderGoods
import com.jalrevio.wuyoda.entity.OrderListData
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_search_order.*
import org.json.JSONObject

/**
 * 功  能：搜索订单
 */
class SearchOrderActivity : BaseActivity(), BroadcastHandler {

    /**
     * Supplies activity_search_order. The views used below (refreshLayout, searchEdit, orderList,
     * noMore and the buttons) are reached through the kotlinx synthetic import for this layout.
     */
    override fun getLayoutId2(): Int {
        return R.layout.activity_search_order
    }

    /**
     * The last page number that came back with a non-null result. It starts at 1, is reset to 1
     * before every fresh search, and is overwritten in requestOrders' callback. Example: page is 1
     * and load-more sends "2". If that succeeds, page becomes 2. If the result is null, page stays
     * 1, so the next load-more asks for "2" again.
     */
    private var page: Int = 1

    override fun initData(savedInstanceState: Bundle?) {
        // Runs the same three steps as the search button, but without the validateFields check. A
        // refresh, including the autoRefresh from a(), therefore sends whatever searchEdit holds,
        // even empty text.
        refreshLayout.setOnRefreshListener { _ ->
            adapter.d()
            // The reset comes before the request, so the request sends page.toString(), which is
            // "1".
            page = 1
            requestOrders(searchEdit.text.toString(), page.toString())
        }
        refreshLayout.setOnLoadMoreListener {
            // The request asks for the next page; page moves up only once that page arrives. The
            // keyword is again read fresh from searchEdit.
            requestOrders(searchEdit.text.toString(), (page + 1).toString())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Asks ImmersionBar for dark status-bar icons on this activity.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        CommonUtils.showKeyboard(searchEdit)

        // a() switches on these same four names, so the lists have to stay in step. This screen
        // itself sends CONFIRM_RECEIPT_SUCCESS after confirmReceiving succeeds, so confirming from
        // one of its own rows also refreshes it.
        registerActions(
            "PAYMENT_ORDER_SUCCESS",
            "CANCEL_ORDER_SUCCESS",
            "CONFIRM_RECEIPT_SUCCESS",
            "PLACE_ORDER_SUCCESS"
        )

        val onClickListener = View.OnClickListener {

            when (it.id) {

                R.id.backIcon -> finish()

                R.id.searchBtn -> {
                    // A search only runs when CommonUtils.validateFields accepts searchEdit.
                    // Otherwise the list and page keep their current state.
                    if (CommonUtils.validateFields(searchEdit)) {
                        // Same order as the refresh listener: adapter.d() first, then page = 1,
                        // then a request for "1".
                        adapter.d()
                        page = 1
                        requestOrders(searchEdit.text.toString(), page.toString())
                    }
                }

            }

        }

        // backIcon and searchBtn share one listener. Only the backIcon and searchBtn ids do
        // anything.
        backIcon.setOnClickListener(onClickListener)
        searchBtn.setOnClickListener(onClickListener)

        // The adapter is a lazy property, so it is built on its first access, wherever that
        // happens.
        orderList.layoutManager = LinearLayoutManager(this)
        orderList.adapter = adapter
    }

    /**
     * Any of the four handled actions calls refreshLayout.autoRefresh(). page is not touched here.
     */
    override fun a(intent: Intent, action: String) {
        // All four names share one outcome, so their order in the branch does not matter. Any
        // other action falls through and does nothing.
        when (action) {
            "PAYMENT_ORDER_SUCCESS",
            "CONFIRM_RECEIPT_SUCCESS",
            "CANCEL_ORDER_SUCCESS",
            "PLACE_ORDER_SUCCESS" -> refreshLayout.autoRefresh()
        }
    }

    /**
     * The page parameter shadows the page field, which is why the callback writes the field
     * through this@SearchOrderActivity. Both values travel to searchOrders as strings.
     */
    private fun requestOrders(keyword: String, page: String) {
        CoreEngineKt.instance.searchOrders(
            keyword,
            page,
            object : RequestCallback<String> {

                override fun b(result: String?) {

                    // Both finish calls run on every response, null or not, so the indicator stops
                    // whether a refresh or a load-more started the request.
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()

                    if (result != null) {
                        // The page string is parsed back to Int. Example: with page 2, load-more
                        // sends "3", and a non-null reply sets page to 3 before the body is
                        // parsed.
                        this@SearchOrderActivity.page = page.toInt()
                        // result must be JSON object text. Orders are read from its optional
                        // "data" array.
                        val root = JSONObject(result)
                        val orderListData = arrayListOf<OrderListData>()

                        val array = root.optJSONArray("data")

                        // noMore is shown when "data" is missing or empty. Example: a load-more
                        // that returns [] shows noMore while the rows from earlier pages stay in
                        // the list.
                        noMore.visibility = if ((array?.length() ?: 0) > 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        // A missing "data" skips adapter.c and calls finishLoadMoreWithNoMoreData
                        // instead. An empty array still reaches adapter.c, with an empty list.
                        array?.let {
                            for (i in 0 until it.length()) {

                                val obj = it.getJSONObject(i)

                                val basicsGoods = arrayListOf<OrderGoods>()

                                // order_goods is an object keyed by arbitrary names, not an array.
                                // Each value is read as one goods object, in the order keys()
                                // yields them. A missing order_goods leaves basicsGoods empty.
                                val goods = obj.optJSONObject("order_goods")
                                val keys = goods?.keys()

                                while (keys != null && keys.hasNext()) {

                                    val goodsObj = goods.getJSONObject(keys.next())

                                    // Missing string fields become "" through optString. mer_name
                                    // passes "" explicitly, which is also optString's own default.
                                    val buy_number = goodsObj.optString("buy_number")
                                    val goods_attr = goodsObj.optString("goods_attr")
                                    val goods_file1 = goodsObj.optString("goods_file1")
                                    val goods_name = goodsObj.optString("goods_name")
                                    val g_uid = goodsObj.optString("g_uid")
                                    val supplier_id = goodsObj.optString("supplier_id")
                                    val goods_kg = goodsObj.optString("goods_kg")
                                    // verify reads as 0 when absent. The goods adapter treats 0 as
                                    // the case that shows productExpired.
                                    val verify = goodsObj.optInt("verify")
                                    val mer_name = goodsObj.optString("mer_name", "")
                                    val auditing = goodsObj.optString("auditing")

                                    basicsGoods.add(
                                        OrderGoods(
                                            buy_number = buy_number,
                                            goods_attr = goods_attr,
                                            goods_file1 = goods_file1,
                                            goods_name = goods_name,
                                            g_uid = g_uid,
                                            supplier_id = supplier_id,
                                            goods_kg = goods_kg,
                                            verify = verify,
                                            mer_name = mer_name,
                                            auditing = auditing
                                        )
                                    )
                                }

                                val address = obj.optString("address")
                                val mobile = obj.optString("mobile")
                                val consignee = obj.optString("consignee")
                                // money_type reads as 0 when absent. It later picks the currency
                                // text passed to CommonUtils.getCurrencySymbol for the order total.
                                val money_type = obj.optInt("money_type")
                                val order_amount = obj.optString("order_amount")
                                val order_amount_cny = obj.optString("order_amount_cny")
                                val ordersn = obj.optString("ordersn")
                                val original_price = obj.optString("original_price")
                                val status = obj.optString("status")
                                // status_code reads as 0 when absent. It becomes the row's view
                                // type, which picks the layout in f and the buttons wired in h.
                                val status_code = obj.optInt("status_code")
                                val supplier_id = obj.optString("supplier_id")
                                val uid = obj.optString("uid")
                                val addressid = obj.optString("addressid")
                                val biz_code = obj.optString("biz_code")
                                orderListData.add(
                                    OrderListData(
                                        address = address,
                                        mobile = mobile,
                                        consignee = consignee,
                                        money_type = money_type,
                                        order_amount = order_amount,
                                        order_amount_cny = order_amount_cny,
                                        order_goods = basicsGoods,
                                        ordersn = ordersn,
                                        original_price = original_price,
                                        status = status,
                                        status_code = status_code,
                                        supplier_id = supplier_id,
                                        uid = uid,
                                        addressid = addressid,
                                        biz_code = biz_code
                                    )
                                )
                            }

                            // Rows are passed in the same order as the "data" array.
                            adapter.c(orderListData)
                        } ?: refreshLayout.finishLoadMoreWithNoMoreData()

                    } else {
                        // On a null result only the toast appears. page and the list contents are
                        // left as they were.
                        ToastUnits.showShortResToast(R.string.error_info)
                    }
                }
            }
        )
    }

    /**
     * Built once on first access. f maps a view type to a layout, getItemViewType supplies
     * status_code as that type, and h binds one order row, including a nested list of its goods.
     */
    private val adapter by lazy {
        object : BaseRecyclerAdapter<OrderListData>() {

            /**
             * Branches are tested in order, so if two OrderListFragment.s values were equal the earlier layout
             * would win. Unknown types use item_order.
             */
            override fun f(viewType: Int): Int {
                return when (viewType) {
                    OrderListFragment.s.d() -> R.layout.item_order_one
                    OrderListFragment.s.c() -> R.layout.item_order_three
                    OrderListFragment.s.f() -> R.layout.item_order_four
                    OrderListFragment.s.b() -> R.layout.item_order_two
                    OrderListFragment.s.a() -> R.layout.item_order
                    else -> R.layout.item_order
                }
            }

            /**
             * Reads status_code from the element at position in g(), so the type is fixed by the
             * value parsed in requestOrders.
             */
            override fun getItemViewType(position: Int): Int {
                return g()[position].status_code
            }

            /**
             * Binds one row. It builds one click listener shared by the row and its buttons, wires
             * only the buttons for this status, fills the total, order number and status text,
             * then sets up the nested goods list.
             */
            override fun h(holder: BaseRecyclerAdapter.a_2, data: OrderListData?, position: Int) {
                data?.let {

                    // Copied into a local because inside the nested goods adapter `it` names an
                    // OrderGoods. The goods click handler still needs the order number.
                    val ordersn: String = it.ordersn

                    // Inside this listener `it` is still the bound OrderListData, since the lambda
                    // parameter is named view. Each branch reads uid, ordersn, address or
                    // addressid from that order.
                    val itemClick = View.OnClickListener { view ->

                        when (view.id) {
                            // 取消订单
                            R.id.cancel -> startActivity(
                                Intent(view.context, CancelOrderActivity::class.java).putExtra(
                                    "uid",
                                    it.uid
                                )
                            )
                            // 修改地址
                            R.id.modify_shipping_address -> startActivity(
                                Intent(
                                    view.context,
                                    ModifyOrderAddressActivity::class.java
                                ).putExtra("ordersn", it.ordersn)
                            )
                            // 去支付
                            R.id.payment_now -> CoreEngineKt.instance.getOrderDetail(
                                it.ordersn,
                                object : RequestCallback<String> {
                                    // Nothing happens unless result is non-null and "code" is 200.
                                    // site defaults to 1 when absent, so only an explicit site of
                                    // 0 moves on to payment. Every other site value shows
                                    // home_tips_3.
                                    override fun b(result: String?) {
                                        result?.let {
                                            val root = JSONObject(it)
                                            if (root.getInt("code") == 200) {
                                                val order = root.getJSONObject("data")

                                                val site = order.optInt("site", 1)

                                                if (site == 0) {

                                                    val biz_code = order.optString("biz_code", "0")
                                                    // biz_code defaults to "0". Either biz_code "1" or
                                                    // the login user's intl "2" selects
                                                    // RegionScreens.c.g() with order_id, total_price and
                                                    // money_type "1". Otherwise RegionScreens.c.f() is
                                                    // opened with ordersn and hint_auth true. If
                                                    // loginUser is null, the intl test is false.
                                                    // Example: biz_code "0" with intl "2" takes the
                                                    // first branch.
                                                    if (biz_code == "1" || ProjectApplication.loginUser?.intl == "2") {
                                                        startActivity(
                                                            Intent(
                                                                this@SearchOrderActivity,
                                                                RegionScreens.c.g()
                                                            ).putExtra(
                                                                "order_id",
                                                                order.optString("ordersn")
                                                            )
                                                                .putExtra(
                                                                    "total_price",
                                                                    order.optString("total_price")
                                                                )
                                                                .putExtra("money_type", "1")
                                                        )
                                                    } else {
                                                        startActivity(
                                                            Intent(
                                                                this@SearchOrderActivity,
                                                                RegionScreens.c.f()
                                                            ).putExtra("ordersn", order.optString("ordersn"))
                                                                .putExtra("hint_auth", true)
                                                        )
                                                    }

                                                } else {
                                                    ToastUnits.showShortResToast(R.string.home_tips_3)
                                                }
                                            }
                                        }
                                    }
                                }
                            )

                            // 查看物流
                            R.id.view_logistics -> startActivity(
                                Intent(this@SearchOrderActivity, ViewLogisticsActivity::class.java)
                                    .putExtra(
                                        "receiving_address",
                                        String.format(
                                            getString(R.string.logistics_progress_address),
                                            it.address,
                                            CommonUtils.maskPhoneNumber(it.mobile)
                                        )
                                    )
                                    .putExtra("ordersn", it.ordersn)
                            )

                            // 删除订单
                            R.id.delete -> {
                                CustomDialog.showDeleteOrderDialog(this@SearchOrderActivity,
                                    object : RequestCallback<Boolean> {
                                        override fun b(result: Boolean?) {
                                            if (result!!) {
                                                // The row is removed from g() and notified at
                                                // holder.adapterPosition, read at the moment the
                                                // dialog reports true.
                                                g().removeAt(holder.adapterPosition)
                                                notifyItemRemoved(holder.adapterPosition)
                                                ToastUnits.showShortResToast(R.string.delete_order_tips)
                                            }
                                        }

                                    }
                                )
                            }
                            // 评价
                            R.id.evaluate -> startActivity(
                                Intent(view.context, EvaluateActivity::class.java)
                            )
                            // 确认收货
                            R.id.confirm_receiving -> {

                                CustomDialog.showConfirmDialog(
                                    this@SearchOrderActivity,
                                    getString(R.string.confirm_received_hint),
                                    object : RequestCallback<Boolean> {
                                        override fun b(result: Boolean?) {
                                            // Comparing to true treats a null result the same as a
                                            // refusal.
                                            if (result == true) {
                                                CoreEngineKt.instance.confirmReceiving(
                                                    it.uid,
                                                    object : RequestCallback<BasicsEntity> {
                                                        override fun b(result: BasicsEntity?) {
                                                            if (result != null) {
                                                                // On code 200 the screen opens
                                                                // ReceivedSuccessActivity and broadcasts
                                                                // CONFIRM_RECEIPT_SUCCESS, which makes a() refresh
                                                                // this list. The server's msg is shown as a toast
                                                                // whatever the code.
                                                                if (result.code == 200) {
                                                                    startActivity(
                                                                        Intent(
                                                                            this@SearchOrderActivity,
                                                                            ReceivedSuccessActivity::class.java
                                                                        )
                                                                    )
                                                                    LocalBroadcastManager.getInstance(
                                                                        this@SearchOrderActivity
                                                                    )
                                                                        .sendBroadcast(Intent("CONFIRM_RECEIPT_SUCCESS"))
                                                                }
                                                                ToastUnits.showShortToast(result.msg)
                                                            } else {
                                                                ToastUnits.showShortResToast(R.string.error_info)
                                                            }
                                                        }
                                                    }
                                                )
                                            }
                                        }
                                    }
                                )
                            }
                            // 重新购买
                            R.id.buy_again -> {
                                // uid and addressid come from the cached row, not from a fresh
                                // detail request. source_type carries OrderListFragment's class name.
                                startActivity(
                                    Intent(
                                        this@SearchOrderActivity,
                                        RegionScreens.c.b()
                                    )
                                        .putExtra("order_uid", it.uid)
                                        .putExtra("order_address", it.addressid)
                                        .putExtra("source_type", OrderListFragment::class.java.name)
                                )
                            }
                            else -> {
                                startActivity(
                                    Intent(view.context, RegionScreens.c.f()).putExtra(
                                        "ordersn",
                                        it.ordersn
                                    )
                                )
                            }

                        }

                    }

                    // Any view whose id matches no branch of itemClick falls to the else branch
                    // and opens RegionScreens.c.f() with the ordersn. The row itself is wired here for that
                    // purpose.
                    holder.itemView.setOnClickListener(
                        itemClick
                    )

                    // Only the buttons for this status get itemClick. This switch and f use the
                    // same OrderListFragment.s values, so a layout and its button wiring have to be changed
                    // together.
                    when (getItemViewType(holder.adapterPosition)) {

                        // 待支付
                        OrderListFragment.s.d() -> {
                            // Awaiting payment rows wire pay, change address and cancel. A status
                            // that reaches the else branch below wires only buy_again.
                            holder.h(R.id.payment_now).setOnClickListener(itemClick)
                            holder.h(R.id.modify_shipping_address).setOnClickListener(
                                itemClick
                            )
                            holder.h(R.id.cancel).setOnClickListener(itemClick)
                        }

                        // Rows of this status wire both confirm_receiving and view_logistics.
                        OrderListFragment.s.f() -> {
                            holder.h(R.id.confirm_receiving).setOnClickListener(itemClick)
                            holder.h(R.id.view_logistics).setOnClickListener(itemClick)
                        }

                        // 已收货
                        OrderListFragment.s.b() -> {
                            holder.h(R.id.buy_again).setOnClickListener(itemClick)
                            holder.h(R.id.evaluate).setOnClickListener(itemClick)
                            holder.h(R.id.delete).setOnClickListener(itemClick)
                        }

                        // 已支付
                        OrderListFragment.s.a() -> {
                            holder.h(R.id.buy_again).setOnClickListener(itemClick)
                        }

                        // 运输中
                        OrderListFragment.s.c() -> {
                            holder.h(R.id.confirm_receiving).setOnClickListener(itemClick)
                        }

                        else -> {
                            holder.h(R.id.buy_again).setOnClickListener(itemClick)
                        }

                    }

                    // 合计
                    holder.h(R.id.orderTotal).text = String.format(
                        getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(it.money_type),
                        CommonUtils.formatMoney(it.order_amount.toDouble())
                    )

                    // 订单id
                    holder.h(R.id.ordersn).text = String.format(
                        getString(R.string.order_sn_1_s),
                        it.ordersn
                    )

                    // 订单状态
                    holder.h(R.id.cancelled).text = it.status

                    // A new nested adapter is created on every bind of an outer row. It always
                    // uses item_order_goods and receives this order's goods list below.
                    val adapter = object : BaseRecyclerAdapter<OrderGoods>() {

                        override fun f(viewType: Int): Int {

                            return R.layout.item_order_goods
                        }

                        override fun h(
                            itemHolder: BaseRecyclerAdapter.a_2,
                            data: OrderGoods?,
                            position: Int
                        ) {

                            data?.let {
                                // Values 0 and 1 both pass goods_file1 to GlideEngine.a.h and
                                // differ only in productExpired visibility. Value 2 passes the bag
                                // drawable to GlideEngine.a.f instead. Any other value sets
                                // neither view, so a recycled view keeps whatever it showed
                                // before.
                                when (it.verify) {
                                    0 -> {
                                        GlideEngine.a.h(itemHolder.e(R.id.productImg), it.goods_file1)
                                        itemHolder.e(R.id.productExpired).visibility = View.VISIBLE
                                    }
                                    1 -> {
                                        GlideEngine.a.h(itemHolder.e(R.id.productImg), it.goods_file1)
                                        itemHolder.e(R.id.productExpired).visibility = View.GONE
                                    }
                                    2 -> {
                                        GlideEngine.a.f(itemHolder.e(R.id.productImg), R.drawable.bag)
                                        itemHolder.e(R.id.productExpired).visibility = View.GONE
                                    }
                                }

                                // 商品名称
                                itemHolder.h(R.id.productName).text = it.goods_name

                                // 商家名称
                                itemHolder.h(R.id.productShopName).text = it.mer_name

                                // 规格 规格
                                itemHolder.h(R.id.productSpec).text =
                                    if (it.goods_kg == "0") "" else String.format(
                                        holder.itemView.context.getString(R.string.goods_kg_1_s),
                                        it.goods_kg
                                    )

                                // 数量
                                itemHolder.h(R.id.productNumber).text = String.format(
                                    this@SearchOrderActivity.getString(R.string.confirm_num_1_s),
                                    it.buy_number
                                )

                                // Tapping a goods row opens RegionScreens.c.f() with the outer
                                // order's ordersn, the same target as the outer row's fallback
                                // branch.
                                itemHolder.itemView.setOnClickListener(object : View.OnClickListener {

                                    override fun onClick(v: View) {

                                        startActivity(
                                            Intent(
                                                v.context,
                                                RegionScreens.c.f()
                                            ).putExtra("ordersn", ordersn)
                                        )
                                    }
                                })
                            }
                        }

                    }

                    // The nested list prefetches 5 items, has fixed size, and has nested scrolling
                    // turned off. Its cache is set to 200 views.
                    val linearLayoutManager = LinearLayoutManager(this@SearchOrderActivity)
                    linearLayoutManager.initialPrefetchItemCount = 5

                    holder.f(R.id.recyclerView).setHasFixedSize(true)
                    holder.f(R.id.recyclerView).isNestedScrollingEnabled = false
                    holder.f(R.id.recyclerView).layoutManager = linearLayoutManager
                    holder.f(R.id.recyclerView).setItemViewCacheSize(200)
                    // The adapter is attached before adapter.k receives the goods list.
                    holder.f(R.id.recyclerView).adapter = adapter
                    adapter.k(it.order_goods)
                }
            }

        }
    }

}
