/*
 * Shows the orders of one status tab as a paged, pull-to-refresh list in which each row carries a
 * nested list of its goods and buttons that depend on the order's status. The tab's status code
 * travels in the fragment arguments set by newInstance. It is read both when choosing which local
 * broadcasts to follow and when requesting a page. loadOrders parses each JSON page into
 * OrderListData and OrderGoods and appends it, sharing page and hasMore with onRefresh and the
 * near-bottom scroll listener. Row actions open other screens, call the core engine, or send a
 * broadcast that makes listening tabs reload from page one.
 */
package androidx

import androidx.BaseListAdapter as SuperAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseFragment
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.OrderGoods
import com.jalrevio.wuyoda.entity.OrderListData
import com.jalrevio.wuyoda.ui.activity.order.CancelOrderActivity
import com.jalrevio.wuyoda.ui.activity.order.EvaluateActivity
import com.jalrevio.wuyoda.ui.activity.order.ModifyOrderAddressActivity
import com.jalrevio.wuyoda.ui.activity.order.ReceivedSuccessActivity
import com.jalrevio.wuyoda.ui.activity.order.ViewLogisticsActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView
import com.jalrevio.wuyoda.view.CustomDialog
import org.json.JSONObject

class OrderListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, BroadcastListener {
    /**
     * These codes are compared both with the tab's statusCode argument and with each order's
     * status_code from the server, so both sides use the same numbering.
     */
    companion object s {
        val statusUnpaid = 1 // 未付款

        val statusPaid = 2
        val statusShipped = 3 // 已发货

        val statusDelivered = 4 // 待收货
        val statusReceived = 5 // 已收货

        val statusCompleted = 6

        /**
         * Stores the status under the "statusCode" key that initView and loadOrders read back. A
         * fragment created without it reads 0 and matches no constant, so it registers all four
         * actions and requests status "0".
         */
        fun newInstance(statusCode: Int): OrderListFragment {
            val fragment = OrderListFragment()
            val args = Bundle()
            args.putInt("statusCode", statusCode)
            fragment.arguments = args
            return fragment
        }

        /**
         * Each of these returns one constant unchanged, and g only forwards to newInstance.
         */
        fun a() = statusPaid
        fun b() = statusReceived
        fun c() = statusShipped
        fun d() = statusUnpaid
        fun e() = statusCompleted
        fun f() = statusDelivered
        fun g(statusCode: Int) = newInstance(statusCode)
    }

    /**
     * Next page to request: it starts at 1, advances on every non-null response and is reset to 1
     * by onRefresh.
     */
    private var page: Int = 1
    /**
     * Cleared only when a response has no "data" array; an empty array keeps it true. Near-bottom
     * loads stop while it is false, and onRefresh sets it again.
     */
    private var hasMore = true
    /**
     * Assigned in initView; loadOrders appends to it and onRefresh empties it, so both depend on
     * initView having run first.
     */
    private lateinit var adapter: SuperAdapter<OrderListData>

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each tab registers only the actions that can change its contents. The unpaid tab listens
        // for payment, cancel and new orders, the awaiting-receipt tab for payment and receipt, and the
        // received tab for receipt. Every other tab listens to all four.
        val statusCode = requireArguments().getInt("statusCode", 0)
        if (statusCode == statusUnpaid) {
            registerActions("PAYMENT_ORDER_SUCCESS", "CANCEL_ORDER_SUCCESS", "PLACE_ORDER_SUCCESS")
        } else if (statusCode == statusDelivered) {
            registerActions("PAYMENT_ORDER_SUCCESS", "CONFIRM_RECEIPT_SUCCESS")
        } else if (statusCode == statusReceived) {
            registerActions("CONFIRM_RECEIPT_SUCCESS")
        } else {
            registerActions("PAYMENT_ORDER_SUCCESS", "CANCEL_ORDER_SUCCESS",
                "CONFIRM_RECEIPT_SUCCESS", "PLACE_ORDER_SUCCESS")
        }
        // Swipe gestures call onRefresh on this fragment.
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener(this)
        adapter = OrderListAdapter(this)
        // The custom list reports when scrolling nears the bottom, and that report drives loading
        // the next page.
        val recyclerView = requireView().findViewById<BottomListenerRecyclerView>(R.id.recyclerView)
        recyclerView.setOnScrollBottomListener(object : BottomListenerRecyclerView.OnScrollBottomListener {
            override fun onBottom() {

            }

            // The refresh spinner doubles as the in-flight flag. It is switched on here before
            // loading and switched off when the response arrives, so repeated near-bottom events
            // during one request start only one load.
            override fun onNearBottom() {
                if (!requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing && hasMore) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(true)
                    loadOrders()
                }
            }
        })
        requireView().findViewById<BottomListenerRecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = this@OrderListFragment.adapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The scroll-to-top button animates the outer list back to its first row.
        requireView().findViewById<AppCompatImageView>(R.id.scrollTop).setOnClickListener {
            requireView().findViewById<BottomListenerRecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        }
        // First page load; page is still 1 here.
        loadOrders()
    }

    /**
     * Empties the list before resetting the counters, so the reload starts at page 1 without
     * repeating rows already shown. Swipe-to-refresh and each of the four handled broadcasts come
     * through here.
     */
    override fun onRefresh() {
        adapter.clear()

        page = 1
        hasMore = true
        loadOrders()
    }

    /**
     * Holds the fragment so that row bindings and callbacks can reach resources, the activity
     * context and startActivity.
     */
    class OrderListAdapter(private val fragment: OrderListFragment) : SuperAdapter<OrderListData>() {
        /**
         * Maps a status code to a row layout. Unpaid, shipped, delivered and received have their
         * own layouts, and every other value, including paid and completed, gets item_order.
         */
        override fun getItemLayout(position: Int): Int {
            if (position == statusUnpaid) {
                return R.layout.item_order_unpaid
            } else if (position == statusShipped) {
                return R.layout.item_order_shipped
            } else if (position == statusDelivered) {
                return R.layout.item_order_delivered
            } else if (position == statusReceived) {
                return R.layout.item_order_received
            }
            statusPaid
            return R.layout.item_order
        }

        /**
         * A row's view type is its order's status_code, so rows are recycled only into holders
         * built for the same status layout.
         */
        override fun getItemViewType(position: Int): Int {
            return list[position].status_code
        }

        /**
         * Wires the row's buttons by status, fills the total, order number and status text, and
         * builds a fresh nested adapter for the goods on every bind.
         */
        public override fun bindItem(holder: SuperAdapter.ViewHolder, data: OrderListData?, position: Int) {
            if (data == null) return

            // The status is looked up again through the holder's current adapter position rather
            // than read from data.
            val itemViewType: Int = getItemViewType(holder.adapterPosition)
            val ordersn: String? = data.ordersn
            // One listener serves the whole row and all its buttons and branches on the clicked
            // view's id. A click on the row itself matches no button id, so it reaches the final
            // branch and opens the order detail.
            val clickListener: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    val id = view.id
                    if (id == R.id.viewLogistics) {
                        // 跳转物流信息
                        var intent: Intent = Intent(
                            fragment.activity, ViewLogisticsActivity::class.java
                        )
                        // The logistics screen receives the order number and an address line built
                        // from the order address and the phone number passed through
                        // CommonUtils.maskPhoneNumber.
                        val receivingAddress =
                            fragment.getString(R.string.logistics_progress_address)
                        val formattedString = String.format(
                            receivingAddress,
                            data.address,
                            CommonUtils.maskPhoneNumber(data.mobile))
                        intent = intent.putExtra("receiving_address", formattedString)
                            .putExtra("ordersn", data.ordersn)
                        fragment.startActivity(intent)
                    } else if (id == R.id.buyAgain) {
                        // 再次购买
                        fragment.startActivity(Intent(
                            fragment.requireContext(), RouteConfig.ActivityRoutes.getBuyAgainActivity()
                        )
                            .putExtra("order_uid", data.uid)
                            .putExtra("order_address", data.addressid)
                            .putExtra("source_type", OrderListFragment::class.java.getName()))
                    } else if (id == R.id.confirmReceipt) {
                        // 确认收货
                        CustomDialog.showConfirmDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.confirm_received_hint),
                            object : ResultCallback<Boolean> {
                                // Nothing happens unless the dialog reports true; a null or false
                                // result leaves the order untouched.
                                override fun onResult(confirmed: Boolean?) {
                                    if (confirmed == true) {
                                        // Receipt is confirmed on the server by uid. Only a code
                                        // of 200 opens the success screen and broadcasts
                                        // CONFIRM_RECEIPT_SUCCESS, which tabs that registered that
                                        // action in initView handle in onBroadcast by reloading
                                        // from page 1.
                                        CoreEngineKt.instance.confirmReceiving(data.uid,
                                            object : ResultCallback<BasicsEntity> {
                                                override fun onResult(entity: BasicsEntity?) {
                                                    if (entity != null) {
                                                        if (entity.code == 200) {
                                                            fragment.startActivity(Intent(
                                                                fragment.activity,
                                                                ReceivedSuccessActivity::class.java))
                                                            // 发送确认收货广播
                                                            val lb: LocalBroadcastManager = LocalBroadcastManager.getInstance(fragment.requireActivity())
                                                            lb.sendBroadcast(Intent("CONFIRM_RECEIPT_SUCCESS"))
                                                        }
                                                        // The server message is shown for any non-null
                                                        // reply, successful or not; a null reply shows the
                                                        // generic server error instead.
                                                        ToastUnits.showShortToast(entity.msg)
                                                    } else {
                                                        ToastUnits.showShortResToast(R.string.server_error_please_try_again)
                                                    }
                                                }
                                            })
                                    }
                                }
                            })
                    } else if (id == R.id.cancelOrder) {
                        // Cancelling happens in CancelOrderActivity, which is given only the order
                        // uid.
                        fragment.startActivity(Intent(view.context, CancelOrderActivity::class.java)
                            .putExtra("uid", data.uid))
                    } else if (id == R.id.evaluate) {
                        fragment.startActivity(
                            Intent(
                                view.context, EvaluateActivity::class.java)
                        )
                    } else if (id == R.id.deleteOrder) {
                        // 删除订单
                        CustomDialog.showDeleteOrderDialog(
                            fragment.activity!!,
                            object : ResultCallback<Boolean> {
                                override fun onResult(confirmed: Boolean?) {
                                    if (confirmed!!) {
                                        // The row is removed only from this adapter's list and the
                                        // removal is animated. holder.adapterPosition is read at
                                        // confirmation time, so it reflects any moves since the
                                        // row was bound.
                                        list.removeAt(holder.adapterPosition)
                                        notifyItemRemoved(holder.adapterPosition)
                                        ToastUnits.showShortResToast(R.string.hint_deletion_success)
                                    }
                                }
                            })
                    } else if (id == R.id.afterSales) {
                        CustomDialog.showGoodsListDialog(fragment.requireContext())
                    } else if (id == R.id.goPay) {
                        // 立即支付
                        CoreEngineKt.instance.getOrderDetail(ordersn!!, object : ResultCallback<String> {
                            // A null response ends silently, and a code other than 200 does
                            // nothing.
                            override fun onResult(response: String?) {
                                if (response == null) return
                                val jsonObject = JSONObject(response)
                                if (jsonObject.getInt("code") == 200) {
                                    val jsonOrder = jsonObject.getJSONObject("data")

                                    // A missing site counts as 1, so only orders whose site is
                                    // exactly 0 can be paid here; every other site shows the
                                    // payment-not-supported toast.
                                    val site = jsonOrder.optInt("site", 1)
                                    if (site == 0) {
                                        val bizCode = jsonOrder.optString("biz_code", "0")
                                        // The payment screen opens when the order's biz_code is
                                        // "1" or the user's intl is "2"; otherwise the order
                                        // detail opens with hint_auth set. Example: biz_code "0"
                                        // with intl "1" leads to the detail screen, and so does a
                                        // missing login user with biz_code "0".
                                        val alertOpenIntlAccount =
                                            bizCode == "1" || ProjectApplication.getLoginUser()?.intl == "2"

                                        if (alertOpenIntlAccount) {
                                            // The price extra is total_price when the user's intl
                                            // is "1" and total_price_rmb otherwise. Within this
                                            // branch, intl "1" is reached only when biz_code is
                                            // "1"; biz_code "1" with intl "2" passes
                                            // total_price_rmb.
                                            fragment.startActivity(
                                                Intent(
                                                    fragment.activity,
                                                    RouteConfig.ActivityRoutes.getPaymentActivity())
                                                    .putExtra("order_id", jsonOrder.optString("ordersn"))
                                                    .putExtra(
                                                        "total_price",
                                                        if (ProjectApplication.getLoginUser()?.intl == "1") jsonOrder.optString("total_price")
                                                        else jsonOrder.optString("total_price_rmb")
                                                    )
                                                    .putExtra("money_type", "1")
                                                    .putExtra("order_uid", data.uid)
                                                    .putExtra("order_address", data.addressid)
                                                    .putExtra("source_type", OrderListFragment::class.java.getName()))
                                        } else {
                                            fragment.startActivity(Intent(
                                                fragment.activity,
                                                RouteConfig.ActivityRoutes.getOrderDetailActivity())
                                                .putExtra("ordersn", jsonOrder.optString("ordersn"))
                                                .putExtra("hint_auth", true))
                                        }

                                    } else {
                                        ToastUnits.showShortResToast(R.string.hint_payment_not_supported)
                                    }
                                }
                            }
                        })
                    } else if (id == R.id.modifyAddress) {
                        // 修改地址
                        fragment.startActivity(
                            Intent(
                                view.context, ModifyOrderAddressActivity::class.java)
                                .putExtra("ordersn", data.ordersn))
                    } else {
                        // Row clicks, and any id not handled above, open the order detail for this
                        // order number.
                        fragment.startActivity(
                            Intent(
                                view.context, RouteConfig.ActivityRoutes.getOrderDetailActivity())
                                .putExtra("ordersn", data.ordersn))
                    }
                }
            }

            // The row listener is set again on every bind, so a recycled holder opens the order it
            // now shows.
            holder.itemView.setOnClickListener(clickListener)
            // Only the buttons of the layout chosen for this status are wired. Shipped rows wire
            // confirmReceipt and cancelOrder, and paid, completed and unknown statuses wire just
            // buyAgain.
            if (itemViewType == statusUnpaid) { // 未付款
                holder.getTextView(R.id.goPay)
                    .setOnClickListener(clickListener)
                holder.getTextView(R.id.modifyAddress)
                    .setOnClickListener(clickListener)
                holder.getTextView(R.id.cancelOrder)
                    .setOnClickListener(clickListener)
            } else if (itemViewType == statusDelivered) { // 待收货
                holder.getTextView(R.id.confirmReceipt)
                    .setOnClickListener(clickListener)
                holder.getTextView(R.id.viewLogistics)
                    .setOnClickListener(clickListener)
                holder.getTextView(R.id.afterSales)
                    .setOnClickListener(clickListener)
            } else if (itemViewType == statusReceived) { // 已收货
                holder.getTextView(R.id.buyAgain)
                    .setOnClickListener(clickListener)
                holder.getTextView(R.id.evaluate)
                    .setOnClickListener(clickListener)
                holder.getTextView(R.id.deleteOrder)
                    .setOnClickListener(clickListener)
            } else if (itemViewType == statusPaid) { // 已付款
                holder.getTextView(R.id.buyAgain)
                    .setOnClickListener(clickListener)
            } else if (itemViewType == statusShipped) { // 已发货
                holder.getTextView(R.id.confirmReceipt)
                    .setOnClickListener(clickListener)
                holder.getTextView(R.id.cancelOrder)
                    .setOnClickListener(clickListener)
            } else {
                holder.getTextView(R.id.buyAgain)
                    .setOnClickListener(clickListener)
            }

            // The total joins the currency symbol chosen by money_type with order_amount, which is
            // converted to a double and formatted as money before filling price_2_s.
            val tvOrderTotal = holder.getTextView(R.id.orderTotal)
            val string = fragment.getString(R.string.price_2_s)
            val text = String.format(
                string, CommonUtils.getCurrencySymbol(data.money_type),
                CommonUtils.formatMoney(data.order_amount.toDouble())
            )
            tvOrderTotal.text = text
            val tvOrderNumber = holder.getTextView(R.id.ordersn)
            val f = fragment.getString(R.string.order_sn_1_s)
            val orderNumber = String.format(f, ordersn)
            tvOrderNumber.text = orderNumber
            // The server's status text is written into the view with id cancelled, whatever the
            // order's status is.
            val tvOrderStatus = holder.getTextView(R.id.cancelled)
            tvOrderStatus.text = data.status

            // A new goods adapter is created on every bind, so no goods from a previously bound
            // order remain in a recycled row.
            val adapter: SuperAdapter<OrderGoods> = object : SuperAdapter<OrderGoods>() {
                public override fun getItemLayout(position: Int): Int {
                    return R.layout.item_order_product
                }

                public override fun bindItem(itemHolder: SuperAdapter.ViewHolder, goods: OrderGoods?, position: Int) {
                    if (goods == null) return
                    // verify 1 shows the image without the expired badge, 0 shows the image with
                    // the badge, and 2 shows the failure placeholder. Any other value leaves both
                    // views as the recycled holder left them. A missing verify parses as 0 in
                    // loadOrders, so it shows the badge.
                    when (goods.verify) {
                        1 -> {
                            ImageLoader.loadImage(
                                itemHolder.getImageView(R.id.productImg),
                                goods.goods_file1)
                            itemHolder.getImageView(R.id.productExpired).visibility =
                                View.GONE
                        }
                        0 -> {
                            ImageLoader.loadImage(
                                itemHolder.getImageView(R.id.productImg),
                                goods.goods_file1)
                            itemHolder.getImageView(R.id.productExpired).visibility =
                                View.VISIBLE
                        }
                        2 -> {
                            ImageLoader.loadResource(
                                itemHolder.getImageView(R.id.productImg),
                                R.drawable.ic_default_image_failed)
                            itemHolder.getImageView(R.id.productExpired).visibility =
                                View.GONE
                        }
                    }
                    itemHolder.getTextView(R.id.productName).text =
                        goods.goods_name
                    itemHolder.getTextView(R.id.productShopName).text =
                        goods.mer_name
                    val productSpecifications = itemHolder.getTextView(R.id.productSpec)
                    var specsText = ""
                    // A weight of "0" shows no specification line. Any other value, including the
                    // empty string produced by a missing field, is formatted into goods_kg_1_s.
                    if (goods.goods_kg == "0") {
                        specsText = ""
                    } else {
                        val s = holder.itemView.context.getString(R.string.goods_kg_1_s)
                        specsText = String.format(s, goods.goods_kg)
                    }
                    productSpecifications.text = specsText
                    val tvProductNumber = itemHolder.getTextView(R.id.productNumber)
                    var f = fragment.getString(R.string.confirm_num_1_s)
                    f = String.format(f, goods.buy_number)
                    tvProductNumber.text = f
                    // viewReasons is hidden on every bind first, so a recycled holder shows it
                    // again only for auditing "1003" below.
                    itemHolder.getTextView(R.id.viewReasons).visibility = View.GONE
                    // Audit states are shown only for shipped and delivered orders. Auditing
                    // values other than 1000 through 1003 show the no-review-needed hint.
                    if (itemViewType == statusShipped || itemViewType == statusDelivered) {
                        itemHolder.getTextView(R.id.productStatus).visibility = View.VISIBLE
                        val tvOrderRemark = itemHolder.getTextView(R.id.productStatus)
                        var stringId = R.string.hint_no_need_to_review
                        when (goods.auditing) {
                            "1000" -> stringId = R.string.review_pending
                            "1001" -> stringId = R.string.reviewing
                            "1002" -> stringId = R.string.review_rejected
                            "1003" -> {
                                val reason = itemHolder.getTextView(R.id.viewReasons)
                                reason.visibility = View.VISIBLE
                                stringId = R.string.review_failed
                            }
                        }
                        tvOrderRemark.text = fragment.getString(stringId)

                    } else {
                        itemHolder.getTextView(R.id.productStatus).visibility = View.GONE
                    }
                    // Tapping a product opens the detail of the order that contains it, using the
                    // order number captured from the outer bind.
                    val clickListener: View.OnClickListener = object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val intent = Intent(
                                v.context,
                                RouteConfig.ActivityRoutes.getOrderDetailActivity())
                            intent.putExtra("ordersn", ordersn)
                            fragment.startActivity(intent)
                        }
                    }
                    itemHolder.itemView.setOnClickListener(clickListener)
                }
            }

            // Each bind gives the nested list its own layout manager, which prefetches five items
            // while it sits inside the outer list.
            val layoutManager = LinearLayoutManager(fragment.activity)
            layoutManager.setInitialPrefetchItemCount(5)

            val recyclerView =
                holder.getRecyclerView(R.id.recyclerView)
            // Nested scrolling is turned off so scroll gestures move the outer order list, and a
            // view cache of 200 keeps goods rows around instead of rebinding them.
            recyclerView.setHasFixedSize(true)
            recyclerView.setNestedScrollingEnabled(false)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setItemViewCacheSize(200)
            recyclerView.setAdapter(adapter)

            // Goods are handed over last, after the adapter has been attached to the nested list.
            adapter.setData(data.order_goods)
        }
    }

    /**
     * Requests the current page for this tab's status. The response is parsed on arrival and
     * appended, so rows accumulate across pages until onRefresh clears them.
     */
    private fun loadOrders() {
        val statusCode = requireArguments().getInt("statusCode", 0)
        CoreEngineKt.instance
            .getAllOrderList(statusCode.toString(), page.toString(), object : ResultCallback<String> {
                override fun onResult(data: String?) {
                    // The callback may arrive after the fragment's view is gone, so the spinner is
                    // cleared only while a view exists; parsing and appending still run.
                    if (view != null) {
                        requireView().findViewById<SwipeRefreshLayout?>(R.id.refreshLayout)
                            ?.setRefreshing(false)
                    }
                    // The page counter moves forward only after the null check, so a failed
                    // response leaves it in place.
                    if (data == null) {
                        ToastUnits.showShortResToast(R.string.server_error_please_try_again)
                        return
                    }
                    page++
                    val jsonObject = JSONObject(data)
                    val orderList: MutableList<OrderListData> = ArrayList()

                    // A response without a "data" array ends paging; page has already advanced by
                    // then, and near-bottom loads stay stopped until onRefresh. An empty array
                    // appends nothing and leaves hasMore true.
                    val jsonArray = jsonObject.optJSONArray("data")
                    if (jsonArray == null) {
                        // 没有更多数据了
                        hasMore = false
                        return
                    }

                    val length = jsonArray.length()
                    for (i in 0 until length) {
                        val jsonOrder = jsonArray.getJSONObject(i)

                        val orderGoodsList: MutableList<OrderGoods> = ArrayList()
                        // order_goods is an object whose values are product objects, and its keys
                        // serve only to reach them, in the order keys() yields them. A missing or
                        // non-object field gives an order with no goods.
                        val jsonOrderGoods = jsonOrder.optJSONObject("order_goods")
                        val iter = jsonOrderGoods?.keys()
                        while (iter != null && iter.hasNext()) {
                            val jsonProduct = jsonOrderGoods!!.getJSONObject(iter.next())
                            val buyNumber = jsonProduct.optString("buy_number")
                            val goodsAttr = jsonProduct.optString("goods_attr")
                            val goodsFile = jsonProduct.optString("goods_file1")
                            val goodsName = jsonProduct.optString("goods_name")
                            val goodsUid = jsonProduct.optString("g_uid")
                            val merId = jsonProduct.optString("supplier_id")
                            val goodsKg = jsonProduct.optString("goods_kg")
                            // Missing fields become "" through optString and 0 through optInt;
                            // mer_name is the only one given an explicit fallback.
                            val verify = jsonProduct.optInt("verify")
                            val merName = jsonProduct.optString("mer_name", "")
                            val auditing = jsonProduct.optString("auditing")
                            val orderGoods = OrderGoods(
                                buyNumber, goodsAttr, goodsFile, goodsName,
                                goodsUid, merId, goodsKg, verify, merName,auditing)
                            orderGoodsList.add(orderGoods)
                        }

                        val address = jsonOrder.optString("address")
                        val mobile = jsonOrder.optString("mobile")
                        val consignee = jsonOrder.optString("consignee")
                        val moneyType = jsonOrder.optInt("money_type")
                        val orderAmount = jsonOrder.optString("order_amount")
                        val orderAmountCny = jsonOrder.optString("order_amount_cny")
                        val ordersn = jsonOrder.optString("ordersn")
                        val originalPrice = jsonOrder.optString("original_price")
                        val status = jsonOrder.optString("status")
                        // This per-order status_code, not the tab's status, is what the adapter
                        // uses for the row's layout and buttons.
                        val statusCode = jsonOrder.optInt("status_code")
                        val supplierId = jsonOrder.optString("supplier_id")
                        val uid = jsonOrder.optString("uid")
                        val addressid = jsonOrder.optString("addressid")
                        val bizCode = jsonOrder.optString("biz_code")

                        val order = OrderListData(
                            address,
                            mobile,
                            consignee,
                            moneyType,
                            orderAmount,
                            orderAmountCny,
                            orderGoodsList,
                            ordersn,
                            originalPrice,
                            status,
                            statusCode,
                            supplierId,
                            uid,
                            addressid,
                            bizCode
                        )

                        orderList.add(order)
                    }
                    // All orders of the page are appended in one call, after the whole array has
                    // been parsed.
                    adapter.addData(orderList)
                }
            })
    }

    /**
     * Any of the four order actions reloads this tab from page 1, and any other action is ignored.
     */
    override fun onBroadcast(intent: Intent, action: String) {
        when (action) {
            "PLACE_ORDER_SUCCESS", "PAYMENT_ORDER_SUCCESS", "CONFIRM_RECEIPT_SUCCESS", "CANCEL_ORDER_SUCCESS" -> onRefresh()
        }
    }
}
