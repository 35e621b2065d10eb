/*
 * Runs the order confirmation screen. It loads a confirmation entity for the items being bought,
 * shows the products, address, shipping, tax and totals, and submits the order. Every load path
 * funnels its reply into confirmCallback: cart ids, intent source, quantity change and stock
 * removal all end there. That callback stores the entity as confirmOrder, rebuilds cartIds from
 * the returned list, applies the first shipping option and asks the server for the total through
 * updatePrices. The fields addressId, cartIds, selectedShip, coupon and promo are shared state
 * that each request reads, so a change to any of them reaches the screen only after a following
 * reloadOrder or updatePrices. Address changes arrive either through the addressPicker result
 * contract or as local broadcasts handled in onBroadcast.
 */
package com.jalrevio.wuyoda.ui.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.BaseListAdapter
import androidx.BroadcastListener
import androidx.CommonUtils
import androidx.ImageLoader
import androidx.GsonUtils
import androidx.OrderListFragment as OrderListSource
import androidx.ResultCallback
import androidx.RouteConfig
import androidx.SelectableListAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.AppCompatTextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ConfirmOrderCart
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity
import com.jalrevio.wuyoda.entity.ConfirmOrderShip
import com.jalrevio.wuyoda.entity.ConfirmOrderYunfei
import com.jalrevio.wuyoda.entity.OrderCouponList
import com.jalrevio.wuyoda.entity.PromoEntity
import com.jalrevio.wuyoda.entity.StockHintEntity
import com.jalrevio.wuyoda.entity.SubmitOrderEntity
import com.jalrevio.wuyoda.ui.activity.address.ShippingAddressActivity
import com.jalrevio.wuyoda.ui.activity.product.ProductDetailsActivity
import com.jalrevio.wuyoda.ui.fragment.GATShopCartFragment
import com.jalrevio.wuyoda.ui.fragment.ShopCartChildFragment
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_confirm_order.*
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements BroadcastListener so that onBroadcast receives the address actions registered in
 * initView.
 */
class GATConfirmOrderActivity : BaseActivity(), BroadcastListener {
    override fun getLayoutId2(): Int {
        return R.layout.activity_confirm_order
    }

    /**
     * The shipping option picked in the dialog, or defaulted to the first ship_list entry on each
     * successful load. Its id goes to createOrder and its price to the promo check, and the coupon
     * dialog opens only once it is set.
     */
    private var selectedShip: ConfirmOrderShip? = null
    /**
     * Holds the last successful confirmation reply. reloadOrder sets it to null before each
     * request, so while a request is pending the coupon and shipping clicks do nothing and
     * updatePrices skips its work.
     */
    private var confirmOrder: ConfirmOrderEntity? = null

    // 选择地址并取回地址 id
    val addressPicker: ActivityResultLauncher<Boolean> = registerForActivityResult(AddressPickContract()) { addressId ->
        if (!addressId.isNullOrEmpty()) {
            // 用新地址刷新确认页
            this.addressId = addressId
            // reloadOrder clears confirmOrder and requests a fresh entity with the new addressId.
            // An empty result, which parseResult returns when the page gives back no address_id,
            // skips this and keeps the address already shown.
            reloadOrder()
        }
    }

    /**
     * Seeds addressId from the "order_address" extra, using an empty string when the extra is
     * absent, before the first load. cartIds is still empty at this point, so reloadOrder chooses
     * its request from the "source_type" extra.
     */
    override fun initData(savedInstanceState: Bundle?) {
        addressId = intent.getStringExtra("order_address") ?: ""
        reloadOrder()
    }

    /**
     * A single click listener switches on the view id for every clickable view. The registered
     * actions route address add, edit and delete broadcasts into onBroadcast.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        registerActions(
            "MODIFY_ADDRESS",
            "MODIFY_DEFAULT_ADDRESS",
            "ADD_ADDRESS",
            "DELETE_ADDRESS"
        )
        // The lazy CartAdapter is created here on its first access, and nested scrolling is turned
        // off for the product list.
        productList.layoutManager = LinearLayoutManager(this@GATConfirmOrderActivity)
        productList.isNestedScrollingEnabled = false
        productList.adapter = adapter
        val onClick = View.OnClickListener { v ->
            when (v.id) {
                R.id.addressClick -> {
                    // Passing true opens the address list page. AddressPickContract maps false to
                    // the add-address page instead.
                    addressPicker.launch(true)
                }

                R.id.remarksContent -> {
                    // Looks the remark view up by id. The dialog starts from its current text, and
                    // whatever the dialog returns is written back, so a null result leaves the
                    // field empty.
                    val remarkTo = findViewById<AppCompatTextView>(R.id.remarksContent)
                    CustomDialog.showRemarkDialog(
                        this@GATConfirmOrderActivity,
                        remarkTo.text.toString(),
                        object : ResultCallback<String> {
                            override fun onResult(t: String?) {
                                remarkTo.text = t
                            }
                        })
                }

                // Closes the screen without submitting anything.
                R.id.toolbar_return -> {
                    finish()
                }

                R.id.couponContent -> {
                    // 优惠券
                    if (selectedShip != null && confirmOrder != null) {
                        // The local copies hand the dialog non-null values. Its callback returns a
                        // chosen coupon (code) and a card id, and either of them may be null.
                        val coupon = coupon
                        val shipItem = confirmOrder!!
                        val selectShip = selectedShip!!
                        CustomDialog.showCouponDialog(this@GATConfirmOrderActivity,
                            coupon,
                            shipItem, selectShip,
                            { code, couponId ->
                                this.coupon = code
                                // Each dialog result drops the previous promo. A promo is set
                                // again only when the card id check below succeeds.
                                this.promo = null
                                // With neither a coupon nor a card id, the label falls back to the
                                // no-coupon text.
                                if (code == null && ((couponId == null) || couponId.isEmpty())) {
                                    couponContent.setText(R.string.txt_no_coupon)
                                }
                                // A non-empty card id is checked with the cart total, the selected
                                // ship price and the tax count before it is kept.
                                if ((couponId != null) && couponId.isNotEmpty()) {
                                    // 存在卡券ID，检测有效性
                                    CoreEngineKt.instance.getPromo(couponId,
                                        confirmOrder!!.data.cart_info.total_price,
                                        selectedShip!!.price,
                                        confirmOrder!!.data.cart_info.taxes_count,
                                        object : ResultCallback<PromoEntity> {
                                            override fun onResult(ptom: PromoEntity?) {
                                                if (ptom != null) {
                                                    // Only a reply with code 200 and is_close equal to 1
                                                    // keeps the promo. Any other reply resets the label
                                                    // and toasts the server message, and promo stays
                                                    // null.
                                                    if (ptom.code == 200 && ptom.data.is_close == 1) {
                                                        // 卡券有效
                                                        promo = ptom
                                                    } else {
                                                        // 卡券无效
                                                        couponContent.setText(R.string.txt_no_coupon)
                                                        ToastUnits.showShortToast(ptom.msg)
                                                    }
                                                }
                                                // The reload runs after every reply, including a
                                                // null one. The new load ends in updatePrices
                                                // whenever shipping options exist, and that call
                                                // sends the current coupon and promo ids for the
                                                // discount.
                                                reloadOrder()
                                            }
                                        }
                                    )
                                } else {
                                    // Without a card id, the coupon choice alone is applied by
                                    // reloading.
                                    reloadOrder()
                                }
                            }
                        )
                    }
                }

                R.id.submitOrder -> {
                    // 提交订单
                    if (addressPhone.text.toString().isEmpty()) {
                        // The masked phone text serves as the address check. It is emptied
                        // whenever a load returns no address, the 400/1 reply arrives, or the
                        // shown address is deleted.
                        ToastUnits.showShortResToast(R.string.txt_select_address)
                    } else {
                        // The request carries the current product list passed through GsonUtils.d,
                        // the remark (empty when blank), the selected ship id, addressId, the
                        // coupon cid and the promo data id. Each missing value is sent as an empty
                        // string.
                        CoreEngineKt.instance.createOrder(
                            GsonUtils.d(adapter.list),
                            if ((remarksContent.text.isNullOrEmpty()))
                                ""
                            else
                                remarksContent.text.toString(),
                            selectedShip?.id ?: "",
                            addressId,
                            coupon?.cid ?: "",
                            promo?.data?.id ?: "",
                            object : ResultCallback<SubmitOrderEntity> {
                                override fun onResult(submitOrderEntity: SubmitOrderEntity?) {
                                    if (submitOrderEntity != null) {
                                        // On code 200, the first element of data supplies the
                                        // order number and total price for the payment screen, and
                                        // money_type is fixed to "1".
                                        if (submitOrderEntity.code == 200) {
                                            startActivity(
                                                Intent(
                                                    this@GATConfirmOrderActivity,
                                                    RouteConfig.ActivityRoutes.payActivity()
                                                )
                                                    .putExtra(
                                                        "order_id",
                                                        submitOrderEntity.data[0].ordersn
                                                    )
                                                    .putExtra(
                                                        "total_price",
                                                        submitOrderEntity.data[0].total_price
                                                    )
                                                    .putExtra(
                                                        "money_type",
                                                        "1"
                                                    )
                                            )
                                            // PLACE_ORDER_SUCCESS goes out on the local broadcast
                                            // manager before finish, so other screens in the same
                                            // process can react to the placed order.
                                            LocalBroadcastManager.getInstance(this@GATConfirmOrderActivity)
                                                .sendBroadcast(Intent("PLACE_ORDER_SUCCESS"))
                                            finish()
                                        } else if (submitOrderEntity.code == 40004) {
                                            // 海关提示
                                            val builder = java.lang.StringBuilder()
                                            // For code 40004, num and price each add their
                                            // formatted hint only when present and non-empty, and
                                            // the joined text fills the outer customs_tips format.
                                            // For example, with num set and price null, only the
                                            // customs_tips_1 part appears inside customs_tips.
                                            // With both empty, customs_tips gets an empty string.
                                            if ((submitOrderEntity.num != null) && submitOrderEntity.num!!.isNotEmpty()) {
                                                builder.append(
                                                    String.format(
                                                        getString(R.string.customs_tips_1),
                                                        submitOrderEntity.num
                                                    )
                                                )
                                            }
                                            if ((submitOrderEntity.price != null) && submitOrderEntity.price!!.isNotEmpty()) {
                                                builder.append(
                                                    String.format(
                                                        getString(R.string.customs_tips_2),
                                                        submitOrderEntity.price
                                                    )
                                                )
                                            }
                                            CustomDialog.showCustomsTipsDialog(
                                                this@GATConfirmOrderActivity,
                                                String.format(
                                                    getString(R.string.customs_tips),
                                                    builder.toString()
                                                )
                                            )
                                        } else {
                                            // Any other code toasts the server message. A null
                                            // reply shows the network failure text instead.
                                            ToastUnits.showShortToast(submitOrderEntity.msg)
                                        }
                                    } else {
                                        ToastUnits.showShortResToast(R.string.txt_net_failure)
                                    }
                                }
                            }
                        )
                    }
                }

                R.id.shipType -> {
                    // Opens the shipping picker only after a load has succeeded.
                    confirmOrder?.let { showShipDialog(it) }
                }

                else -> {}
            }
        }
        // The same listener is attached to each clickable view. stockBg has no branch in the when,
        // so a tap on it falls to the empty else.
        remarksContent.setOnClickListener(onClick)
        toolbar.setOnClickListener(onClick)
        addressClick.setOnClickListener(onClick)
        submitOrder.setOnClickListener(onClick)
        shipType.setOnClickListener(onClick)
        stockBg.setOnClickListener(onClick)
        couponContent.setOnClickListener(onClick)
    }

    /**
     * Coupon chosen in the dialog. Its cid goes into createOrder and its id into getOrderTotal,
     * and updatePrices clears it when the server reports no discount.
     */
    private var coupon: OrderCouponList? = null
    /**
     * Promo confirmed by getPromo. Only its data.id is sent, and its data.money_type picks the
     * currency symbol when the coupon has none.
     */
    private var promo: PromoEntity? = null
    /**
     * Address sent with every load and with the order. It is set from the intent, from the picker,
     * and from each successful reply (the address uid, or empty when there is none). It is cleared
     * when the shown address is deleted.
     */
    private var addressId: String = ""
    /**
     * Comma-joined uids of the products in the last successful reply. Once it is non-empty,
     * reloadOrder uses it instead of the intent source, so later reloads keep the current items.
     */
    private var cartIds: String = ""
    /**
     * Its caller in this class is SubmitSelectListener. It sends addressId, the joined unchecked
     * stock uids as the second argument, and cartIds to buyAgainConfirm. The reply goes to
     * confirmCallback, and then the cart is asked to refresh.
     */
    private fun applyCoupon(couponId: String, cartIds: String) {
        CoreEngineKt.instance.buyAgainConfirm(addressId, couponId, cartIds, object : ResultCallback<ConfirmOrderEntity> {

            override fun onResult(t: ConfirmOrderEntity?) {
                // REFRESH_CART is sent whether or not the reply succeeded, after the screen has
                // been redrawn from it.
                confirmCallback.onResult(t)
                LocalBroadcastManager.getInstance(this@GATConfirmOrderActivity)
                    .sendBroadcast(Intent("REFRESH_CART"))
            }
        })
    }

    private val adapter by lazy { CartAdapter() }

    /**
     * 根据不同来源处理拉取确认页数据
     */
    private fun reloadOrder() {
        // Clearing confirmOrder first makes the coupon and shipping branches and updatePrices
        // ignore clicks until confirmCallback stores the new reply.
        confirmOrder = null
        // 根据cartIds请求确认页数据
        if (cartIds.isNotEmpty()) {
            // After the first successful load, cartIds holds the returned items. Every later
            // reload (address change, coupon, broadcast) therefore goes through here, whatever the
            // source was.
            CoreEngineKt.instance.getConfirmOrder(cartIds, addressId, confirmCallback)
        } else {
            // The source_type extra is a class name compared against the known screens. Any other
            // value, including a missing extra, sends no request and leaves the screen unfilled.
            val sourceClass = intent.getStringExtra("source_type")
            // 根据 SourceType 区分
            if (sourceClass == ShopCartChildFragment::class.java.name || sourceClass == GATShopCartFragment::class.java.name) {
                // 来源于购物车列表
                CoreEngineKt.instance.getConfirmOrder(
                    intent.getStringExtra("card_items") ?: "",
                    addressId,
                    confirmCallback
                )
            } else if (sourceClass == OrderListSource::class.java.name) {
                // 来源于订单页再次购买
                CoreEngineKt.instance.buyAgain(
                    intent.getStringExtra("order_uid") ?: "",
                    addressId,
                    object : ResultCallback<ConfirmOrderEntity> {
                        override fun onResult(t: ConfirmOrderEntity?) {
                            // A re-buy reply is drawn like any other load, and then the cart is
                            // asked to refresh.
                            confirmCallback.onResult(t)
                            LocalBroadcastManager.getInstance(this@GATConfirmOrderActivity)
                                .sendBroadcast(Intent("REFRESH_CART"))
                        }
                    }
                )
            } else if (sourceClass == ProductDetailsActivity::class.java.name) {
                // 来源于商品详情页
                CoreEngineKt.instance.getConfirmOrder(
                    intent.getStringExtra("card_items") ?: "",
                    addressId,
                    confirmCallback
                )
            }
        }
    }

    /**
     * 刷新价格
     * @param ship_type 快递类型id
     * @param cart_price string   购物车总价格
     * @param ship_price string   快递总价格
     * @param ship_price_type string   快递价格类型
     */
    fun updatePrices(
        ship_type: String, cart_price: String, ship_price: String, ship_price_type: String
    ) {
        // Runs only while a reply is stored. The server computes the total from the ship id, cart
        // price, ship price, price type, tax count, coupon id and promo id, and the result comes
        // back as a JSON string.
        confirmOrder?.let {
            CoreEngineKt.instance.getOrderTotal(
                ship_type,
                cart_price,
                ship_price,
                ship_price_type,
                confirmOrder!!.data.cart_info.taxes_count,
                coupon?.id ?: "",
                promo?.data?.id ?: "",
                object : ResultCallback<String> {
                    override fun onResult(t: String?) {
                        if (t != null) {
                            // A body that is not a JSON object, or has no "data" object, leaves
                            // the prices unchanged.
                            val data = try { JSONObject(t) } catch (e: JSONException) { return }.optJSONObject("data")
                            if (data != null) {
                                // Both orderProductTotal and orderTotal show the same "price"
                                // field, prefixed with the currency symbol for "identity". optInt
                                // reads a missing identity as 0.
                                orderProductTotal.text = String.format(
                                    getString(R.string.price_2_s), CommonUtils.getCurrencySymbol(
                                        data.optInt("identity")
                                    ), data.optString("price")
                                )
                                orderTotal.text = String.format(
                                    getString(R.string.price_2_s), CommonUtils.getCurrencySymbol(
                                        data.optInt("identity")
                                    ), data.optString("price")
                                )
                                // The discount is shown only when coupon_price is non-empty, a
                                // coupon or promo is held, and the value reads as a non-zero
                                // number. optDouble returns the 0.0 default for text that is not a
                                // number. For example, "0.00" falls to the else branch, while "5"
                                // with a coupon held shows the discount text.
                                if ((data.optString("coupon_price", "")
                                        .isNotEmpty()) && (coupon != null || promo != null)
                                    && (data.optDouble("coupon_price", 0.0)) != 0.0
                                ) {
                                    // The coupon's money_type is used first. The promo's
                                    // data.money_type is used only when that value is null.
                                    couponContent.text =
                                        String.format(
                                            getString(R.string.coupon_price_2_s),
                                            CommonUtils.getCurrencySymbol(
                                                coupon?.money_type ?: (promo
                                                    ?: throw NullPointerException()).data.money_type
                                            ),
                                            data.optString("coupon_price", "")
                                        )
                                } else {
                                    // 未选择优惠券或没效果
                                    couponContent.setText(R.string.txt_no_coupon)
                                    // Clearing both here drops a choice that gave no discount from
                                    // later totals and from createOrder.
                                    coupon = null
                                    promo = null
                                }
                            }
                        }
                    }
                }
            )
        }
    }


    private fun updateCartNum(
        cartId: String,
        number: String,
        cartIds: String
    ) {
        // Sends the changed row's uid and its new quantity together with the current cartIds. The
        // reply redraws the whole screen through confirmCallback, which also resets the shipping
        // choice to the first option. Then the cart is asked to refresh.
        CoreEngineKt.instance.confirmOrder(addressId, cartId, number, cartIds, object : ResultCallback<ConfirmOrderEntity> {
            override fun onResult(t: ConfirmOrderEntity?) {
                confirmCallback.onResult(t)
                LocalBroadcastManager.getInstance(this@GATConfirmOrderActivity)
                    .sendBroadcast(Intent("REFRESH_CART"))
            }
        })
    }

    override fun onBroadcast(intent: Intent, action: String) {
        // Adding or editing an address reloads the screen with the current addressId. That id may
        // then be replaced by the one in the reply.
        when(action){
            "ADD_ADDRESS", "MODIFY_ADDRESS" -> {
                reloadOrder()
            }
            "DELETE_ADDRESS" -> {
                // Deleting the shown address clears it and disables submit until a later load
                // returns shipping options. Deletions of other addresses are ignored.
                if (addressId == intent.getStringExtra("addressId")) {
                    addressId = ""
                    addressName.text = ""
                    addressPhone.text = ""
                    addressDetailed.text = ""
                    shipType.setText(R.string.txt_unsupported_regions)
                    submitOrder.isEnabled = false
                    ToastUnits.showShortResToast(R.string.txt_address_modify)
                }
            }
        }
    }

    /**
     * Lists the names of the ship_list entries in order, so the index the dialog returns maps
     * straight back to ship_list.
     */
    private fun showShipDialog(entity: ConfirmOrderEntity) {
        val list = mutableListOf<String>()
        entity.data.cart_info.yunfei.ship_list.forEach {
            list += it.name
        }
        CustomDialog.showRadioListDialog(this@GATConfirmOrderActivity,
            list,
            object : ResultCallback<Int> {
                override fun onResult(t: Int?) {
                    if (t != null) {
                        val yunfei: ConfirmOrderYunfei = entity.data.cart_info.yunfei
                        selectedShip = yunfei.ship_list[t] as ConfirmOrderShip
                        shipType.text = (yunfei.ship_list[t] as ConfirmOrderShip).name
                        updatePrices(
                            (yunfei.ship_list[t] as ConfirmOrderShip).uid.toString(),
                            entity.data.cart_info.total_price,
                            (yunfei.ship_list[t] as ConfirmOrderShip).price,
                            (yunfei.ship_list[t] as ConfirmOrderShip).price_type
                        )
                        productFreight.text =
                            String.format(
                                getString(R.string.price_2_s),
                                (yunfei.ship_list[t] as ConfirmOrderShip).price_sign,
                                CommonUtils.formatMoney((yunfei.ship_list[t] as ConfirmOrderShip).price.toDouble())
                            )
                    }
                }

            }).show()
    }

    /**
     * Shared by every load path, so any request's reply fully redraws the screen. Any visible
     * stock hint is first hidden with its animations, whatever the reply turns out to be.
     */
    val confirmCallback: ResultCallback<ConfirmOrderEntity> = object : ResultCallback<ConfirmOrderEntity> {
        override fun onResult(entity: ConfirmOrderEntity?) {
            if (stockHint.visibility == View.VISIBLE) {
                stockHint.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@GATConfirmOrderActivity,
                        R.anim.hide_anim
                    )
                )
                stockHint.visibility = View.GONE
                stockBg.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@GATConfirmOrderActivity,
                        R.anim.show_out_anim
                    )
                )
                stockBg.visibility = View.GONE
            }
            if (entity != null) {
                if (entity.code == 200) {
                    // Stored before updatePrices runs below, because updatePrices does nothing
                    // while confirmOrder is null.
                    confirmOrder = entity
                    // 商品列表
                    adapter.setData(entity.data.cart_list)
                    // For example, items with uid 7 and 9 build "7,9,", and trimEnd leaves "7,9",
                    // which becomes cartIds for later reloads. An empty cart_list leaves cartIds
                    // empty.
                    var id = ""
                    for (item in entity.data.cart_list) {
                        id += "${item.uid},"
                    }
                    cartIds = id.trimEnd(',')
                    // 配送周期
                    transportHint.text = entity.data.delivery_cycle
                    // Without shipping options, submit is disabled and the label shows the
                    // unsupported-region text. With options, submit is enabled again.
                    if (entity.data.cart_info.yunfei.ship_list.isNullOrEmpty()) {
                        // 配送方式为空
                        shipType.setText(R.string.txt_unsupported_regions)
                        submitOrder.isEnabled = false
                    } else {
                        submitOrder.isEnabled = true
                    }
                    // 商品税费
                    productTax.text = String.format(
                        getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(entity.data.cart_info.money_type),
                        entity.data.cart_info.taxes_count
                    )
                    // 商品总价
                    productTotal.text = String.format(
                        getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(entity.data.cart_info.money_type),
                        entity.data.cart_info.total_price
                    )

                    // 默认选中第一个配送方式
                    if (!entity.data.cart_info.yunfei.ship_list.isNullOrEmpty()) {
                        // When options exist, the picker dialog opens on each successful load,
                        // while the first entry is applied below as the default. A choice made in
                        // the dialog then replaces that default.
                        showShipDialog(entity)
                        // 快递方式
                        selectedShip = entity.data.cart_info.yunfei.ship_list[0] as ConfirmOrderShip
                        shipType.text = (entity.data.cart_info.yunfei.ship_list[0] as ConfirmOrderShip).name
                        // This default path shows the raw price string, while the picker path
                        // formats the price with formatMoney.
                        productFreight.text = String.format(
                            getString(R.string.price_2_s),
                            (entity.data.cart_info.yunfei.ship_list[0] as ConfirmOrderShip).price_sign,
                            (entity.data.cart_info.yunfei.ship_list[0] as ConfirmOrderShip).price
                        )
                        // Totals are requested with the default ship and the cart total. The
                        // coupon and promo still held from before this reload are sent with them.
                        updatePrices(
                            (entity.data.cart_info.yunfei.ship_list[0] as ConfirmOrderShip).uid.toString(),
                            entity.data.cart_info.total_price,
                            (entity.data.cart_info.yunfei.ship_list[0] as ConfirmOrderShip).price,
                            (entity.data.cart_info.yunfei.ship_list[0] as ConfirmOrderShip).price_type
                        )
                    }
                    // 收货地址
                    if (entity.data.address != null) {
                        // The uid of the returned address replaces addressId, so a load sent with
                        // an empty id still ends up with the server's address selected.
                        addressId = entity.data.address.uid
                        addressName.text = entity.data.address.consignee
                        addressPhone.text =
                            CommonUtils.maskPhoneNumber(entity.data.address.mobile)
                        addressDetailed.text = String.format(
                            getString(R.string.address_4_s),
                            entity.data.address.province,
                            entity.data.address.city,
                            entity.data.address.county,
                            entity.data.address.address
                        )
                    } else {
                        // 无地址需选择地址
                        addressId = ""
                        // Without an address, every field is emptied. That also blocks submit
                        // through the phone check.
                        addressName.text = ""
                        addressPhone.text = ""
                        addressDetailed.text = ""
                    }
                    // 失效商品提示
                    if ((entity.data.stock != null) && entity.data.stock.isNotEmpty()) {
                        // Unavailable items get a fresh selectable adapter in edit mode and a new
                        // SubmitSelectListener bound to it. Then the dim background and the hint
                        // panel are animated in.
                        val stockAdapter = StockHintAdapter()
                        stockAdapter.setEditMode(true)
                        stockList.layoutManager =
                            LinearLayoutManager(this@GATConfirmOrderActivity)
                        stockList.adapter = stockAdapter
                        stockAdapter.setData(entity.data.stock)
                        stockAdapter.setEditMode(true)
                        submitSelect.setOnClickListener(SubmitSelectListener(stockAdapter))
                        stockBg.startAnimation(
                            AnimationUtils.loadAnimation(
                                this@GATConfirmOrderActivity,
                                R.anim.show_in_anim
                            )
                        )
                        stockBg.visibility = View.VISIBLE
                        stockHint.startAnimation(
                            AnimationUtils.loadAnimation(
                                this@GATConfirmOrderActivity,
                                R.anim.show_anim
                            )
                        )
                        stockHint.visibility = View.VISIBLE
                    }
                } else {
                    // For code 400, the message is read as a number. A value of 1 clears the
                    // address fields and opens the add-address page through addressPicker with
                    // false. Other numbers, and text that is not a number, only toast the message.
                    if (entity.code == 400) {
                        try {
                            when (entity.msg.toInt()) {
                                1 -> {
                                    // 没有地址
                                    addressName.text = ""
                                    addressPhone.text = ""
                                    addressDetailed.text = ""
                                    ToastUnits.showShortToast(entity.msg)
                                    addressPicker.launch(false)
                                }
                                else -> {
                                    ToastUnits.showShortToast(entity.msg)
                                }
                            }
                        } catch (_: NumberFormatException) {
                            ToastUnits.showShortToast(entity.msg)
                        }
                    } else {
                        ToastUnits.showShortToast(entity.msg)
                    }
                }
            } else {
                // A null reply is treated as a network failure.
                ToastUnits.showShortResToast(R.string.txt_net_failure)
            }
        }
    }

    /**
     * Rows for the unavailable items, showing image, name, price, approximate RMB value, stock
     * count and weight.
     */
    inner class StockHintAdapter : SelectableListAdapter<StockHintEntity>() {
        override fun getItemLayout(viewType: Int): Int {
            return R.layout.item_common_shop_hint
        }

        override fun bindItem(
            holder: BaseListAdapter.ViewHolder,
            isSelected: Boolean,
            item: StockHintEntity?,
            position: Int
        ) {
            if (item != null) {
                ImageLoader.loadImage(holder.getImageView(R.id.productImg), item.goods_file1)
                holder.getTextView(R.id.productName)
                    .text = item.goods_name
                holder.getTextView(R.id.productPrice)
                    .text =
                    holder.itemView.context.getString(R.string.price_2_s).format(
                        CommonUtils.getCurrencySymbol(item.money_type),
                        item.intPrice
                    )

                // Zero stock disables the row's checkbox and shows the insufficient-stock text,
                // and any other count enables it and shows the count. Setting the state both ways
                // keeps a reused holder from carrying over the previous row's state.
                holder.getTextView(R.id.productNumber).text =
                    if (item.goods_stock == 0) {
                        holder.getCheckBox(R.id.checkbox).isEnabled = false
                        getString(R.string.txt_insufficient_stock)
                    } else {
                        holder.getCheckBox(R.id.checkbox).isEnabled = true
                        getString(R.string.stock_number).format(item.goods_stock)
                    }
                holder.getTextView(R.id.priceAbout).text =
                    getString(R.string.rmb_s_about).format(item.rmb)
                // A goods_kg of exactly "0" leaves the spec text empty.
                holder.getTextView(R.id.productSpec).text =
                    if (item.detail.goods_kg == "0")
                        ""
                    else
                        holder.itemView.context.getString(R.string.goods_kg_1_s).format(item.detail.goods_kg)
            }

        }
    }

    // 失效商品提交按钮
    inner class SubmitSelectListener(
        private val stockAdapter: StockHintAdapter
    ) : View.OnClickListener {
        /**
         * Joins the uids of the unchecked items. If there are any, they go to applyCoupon with
         * cartIds, and its reply hides the panel through confirmCallback. With none, the panel is
         * hidden here directly.
         */
        override fun onClick(v: View?) {
            // 失效商品 提交
            var id = ""
            for (item in stockAdapter.unCheckList) {
                id += "${item.uid},"
            }
            if (id.isNotEmpty()) {
                applyCoupon(id.trimEnd(','), cartIds)
            } else {
                stockHint.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@GATConfirmOrderActivity,
                        R.anim.hide_anim
                    )
                )
                stockHint.visibility = View.GONE
                stockBg.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@GATConfirmOrderActivity,
                        R.anim.show_out_anim
                    )
                )
                stockBg.visibility = View.GONE
            }
        }
    }

    /**
     * Each bind reads the row through list[holder.adapterPosition] rather than the item argument.
     * It attaches fresh increase and decrease listeners that keep the holder, so the position is
     * read again at click time.
     */
    inner class CartAdapter : BaseListAdapter<ConfirmOrderCart>() {
        override fun getItemLayout(viewType: Int): Int {
            return R.layout.item_common_shop
        }

        override fun bindItem(holder: BaseListAdapter.ViewHolder, item: ConfirmOrderCart?, position: Int) {
            // 商品图片
            ImageLoader.loadImage(holder.getImageView(R.id.productImg), list[holder.adapterPosition].goods_file1)
            // 税率
            holder.getTextView(R.id.taxes).text =
                getString(R.string.tax_rate_s).format(list[holder.adapterPosition].taxes_rate)
            // 含税价格
            holder.getTextView(R.id.price_tax).text =
                getString(R.string.confirm_order_tax_price_s).format(list[holder.adapterPosition].taxes_show)
            // 商品单价
            holder.getTextView(R.id.price_unit).text =
                getString(R.string.confirm_order_rmb_s_about).format(list[holder.adapterPosition].cart_price_show)
            // 商品名称
            holder.getTextView(R.id.productName).text =
                list[holder.adapterPosition].goods_name
            // 商家
            holder.getTextView(R.id.productShopName).text =
                list[holder.adapterPosition].mer_name
            // 规格
            holder.getTextView(R.id.productSpec).text =
                if (list[holder.adapterPosition].goods_kg == "0")
                    ""
                else
                    holder.itemView.context.getString(R.string.goods_kg_1_s).format(list[holder.adapterPosition].goods_kg)
            // 价格
            holder.getTextView(R.id.productPrice).text =
                list[holder.adapterPosition].cart_price
            // 数量
            holder.getTextView(R.id.productNumber).text =
                list[holder.adapterPosition].cart_num.toString()
            // 数量-
            holder.getTextView(R.id.productDecrease)
                .setOnClickListener(CartDecreaseListener(holder))
            // 数量+
            holder.getTextView(R.id.productIncrease)
                .setOnClickListener(CartIncreaseListener(holder))
        }

        inner class CartDecreaseListener(
            private val holder: BaseListAdapter.ViewHolder
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                // A tap at quantity 1 does nothing, so the quantity cannot drop below 1 from here.
                // For example, cart_num 3 sends "2".
                if (list[holder.adapterPosition].cart_num > 1) {
                    updateCartNum(
                        list[holder.adapterPosition].uid,
                        (list[holder.adapterPosition].cart_num - 1).toString(),
                        cartIds
                    )
                }
            }
        }

        inner class CartIncreaseListener(
            private val holder: BaseListAdapter.ViewHolder
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                // No upper bound is checked locally. cart_num 3 sends "4", and the server's reply
                // redraws the list with whatever quantity it returns.
                updateCartNum(
                    list[holder.adapterPosition].uid,
                    (list[holder.adapterPosition].cart_num + 1).toString(),
                    cartIds
                )
            }
        }
    }

    /**
     * 选择地址的结果合约：
     * - 为 true 时打开地址列表页，否则打开添加地址页，两者都带上 "checkAddress"
     * - 返回 Intent 里的 "address_id"，没有时返回空串
     */
    class AddressPickContract : ActivityResultContract<Boolean, String>() {
        /**
         * The launch input goes straight to buildIntent, which picks the target page from it.
         */
        override fun createIntent(context: Context, promptItem: Boolean): Intent {
            return buildIntent(context, promptItem)
        }

        fun buildIntent(context: Context, promptItem: Boolean): Intent {
            val target = if (promptItem) {
                // 地址列表页
                ShippingAddressActivity::class.java
            } else {
                // 添加地址页
                RouteConfig.ActivityRoutes.addAddressActivity()
            }
            return Intent(context, target)
                .putExtra("checkAddress", true)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            return intent?.getStringExtra("address_id") ?: ""
        }
    }
}
