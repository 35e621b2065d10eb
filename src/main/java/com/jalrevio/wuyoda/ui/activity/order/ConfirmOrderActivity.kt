/*
 * Drives the checkout screen. It asks CoreEngineKt for a confirm-order snapshot and renders it.
 * The user can then change the address, shipping method, coupon or promo code, remark, quantities
 * and identity number before the order is sent through createOrder. Every reload, whatever
 * triggered it, ends in the shared OrderLoadCallback, which fills the product list, prices,
 * address and identity row, preselects the first shipping option and then calls fetchPriceSummary
 * for the payable total. addressId and cartIds feed every request, while selectedShip,
 * selectedCoupon and selectedPromo feed the price and submit requests. Quantity edits, stock
 * adjustments and buy-again loads broadcast REFRESH_CART locally, and a successful order
 * broadcasts PLACE_ORDER_SUCCESS before opening the payment screen.
 */
package com.jalrevio.wuyoda.ui.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.BaseListAdapter
import androidx.BroadcastListener
import androidx.CommonUtils
import androidx.ImageLoader
import androidx.GsonUtils
import androidx.OrderListFragment
import androidx.ResultCallback
import androidx.RouteConfig
import androidx.SelectableListAdapter
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ConfirmOrderCart
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity
import com.jalrevio.wuyoda.entity.ConfirmOrderShip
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
import org.json.JSONException
import org.json.JSONObject

class ConfirmOrderActivity : BaseActivity(), BroadcastListener {

    /**
     * Empty means no address is chosen. OrderLoadCallback overwrites it with the server's address
     * uid, or clears it when the response has no address, and every request in this class passes
     * it.
     */
    private var addressId = ""
    /**
     * Comma-joined uids of the items in the last successful load, for example "12,15". While it is
     * empty, loadOrderData picks its request from the launch extras. Once it is set, every reload
     * uses it instead.
     */
    private var cartIds = ""
    /**
     * The last successful snapshot. loadOrderData sets it to null at the start of each load, so
     * the shipping and coupon clicks and fetchPriceSummary do nothing until OrderLoadCallback
     * stores the next response.
     */
    private var confirmEntity: ConfirmOrderEntity? = null
    /**
     * Choosing a coupon in the coupon dialog always resets selectedPromo, so a promo code can only
     * survive alongside a coupon that the dialog returned together with a code. fetchPriceSummary
     * clears both when the server reports no discount.
     */
    private var selectedCoupon: OrderCouponList? = null
    private var selectedPromo: PromoEntity? = null
    /**
     * Set to the first shipping option on every successful load, or to the one picked in
     * showShipDialog. The coupon dialog is only offered once it is non-null.
     */
    private var selectedShip: ConfirmOrderShip? = null

    /**
     * Created on first access, so the RecyclerView in initView and the createOrder call share one
     * instance and one list.
     */
    private val adapter by lazy { CartAdapter() }
    /**
     * One shared handler instance. getConfirmOrder receives it directly, and buyAgain,
     * loadCartItem and updateCartItem forward to it, so all load paths render the same way.
     */
    val loadCallback: ResultCallback<ConfirmOrderEntity> = OrderLoadCallback()
    /**
     * The result is the address id parsed by AddressPickerContract. An empty result is ignored, so
     * backing out of the picker keeps the current address and triggers no reload.
     */
    val activityLauncher =
        registerForActivityResult(AddressPickerContract()) { address ->
            if (!address.isNullOrEmpty()) {
                addressId = address
                loadOrderData()
            }
        }

    override fun initData(savedInstanceState: Bundle?) {
        // The optional preselected address from the launching screen. A missing extra becomes an
        // empty string, and the server then decides which address to return.
        addressId = intent.getStringExtra("order_address").orEmpty()
        loadOrderData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Only MODIFY_ADDRESS, ADD_ADDRESS and DELETE_ADDRESS have branches in onBroadcast.
        registerActions(
            "MODIFY_ADDRESS",
            "MODIFY_DEFAULT_ADDRESS",
            "ADD_ADDRESS",
            "DELETE_ADDRESS"
        )
        findViewById<RecyclerView>(R.id.productList).apply {
            layoutManager = LinearLayoutManager(this@ConfirmOrderActivity)
            // Nested scrolling is switched off, presumably so the product list scrolls with its
            // parent rather than on its own.
            isNestedScrollingEnabled = false
            adapter = this@ConfirmOrderActivity.adapter
        }

        // One listener serves every clickable view and dispatches on the view id. Views whose id
        // has no branch here do nothing when clicked.
        val clickListener = View.OnClickListener {
            when (it.id) {
                R.id.toolbar_return -> finish()
                // Passing true makes AddressPickerContract open ShippingAddressActivity. The
                // picked id comes back through activityLauncher.
                R.id.addressClick -> activityLauncher.launch(true)
                // Does nothing while a load is in flight, because confirmEntity is null then.
                R.id.shipType -> confirmEntity?.let { entity -> showShipDialog(entity) }
                R.id.couponContent -> {
                    // Needs both a loaded snapshot and a shipping choice, because the coupon
                    // dialog and the promo lookup use the cart totals and the shipping price.
                    if (selectedShip != null && confirmEntity != null) {
                        CustomDialog.showCouponDialog(
                            this@ConfirmOrderActivity,
                            selectedCoupon,
                            confirmEntity!!,
                            selectedShip!!
                        ) { coupon, couponCode ->
                            selectedCoupon = coupon
                            selectedPromo = null
                            // When the dialog returns neither a coupon nor a code, the label is
                            // reset here. The branch below then reloads without a promo lookup.
                            if (coupon == null && couponCode.isNullOrEmpty()) {
                                findViewById<AppCompatTextView>(R.id.couponContent)
                                    .setText(R.string.no_coupon)
                            }
                            if (!couponCode.isNullOrEmpty()) {
                                // Looks up the typed code against the cart total, the selected
                                // shipping price and the tax count.
                                CoreEngineKt.instance.getPromo(
                                    couponCode,
                                    confirmEntity!!.data.cart_info.total_price,
                                    selectedShip!!.price,
                                    confirmEntity!!.data.cart_info.taxes_count,
                                    object : ResultCallback<PromoEntity> {
                                        override fun onResult(entity: PromoEntity?) {
                                            if (entity != null) {
                                                // A promo is kept only when the response code is 200
                                                // and data.is_close equals 1. Any other response
                                                // shows the server message and leaves selectedPromo
                                                // null.
                                                if (entity.code != 200 || entity.data.is_close != 1) {
                                                    findViewById<AppCompatTextView>(R.id.couponContent)
                                                        .setText(R.string.no_coupon)
                                                    ToastUnits.showShortToast(entity.msg)
                                                } else {
                                                    selectedPromo = entity
                                                }
                                            }
                                            // Reloads even when the promo response is null. The
                                            // reload recalculates the summary with whatever coupon
                                            // and promo are now selected.
                                            loadOrderData()
                                        }
                                    })
                            } else {
                                loadOrderData()
                            }
                        }
                    }
                }
                R.id.remarksContent -> {
                    // Opens the remark editor prefilled with the current text, and writes the
                    // returned text straight back into the same view.
                    CustomDialog.showRemarkDialog(
                        this@ConfirmOrderActivity,
                        findViewById<AppCompatTextView>(R.id.remarksContent).text.toString(),
                        object : ResultCallback<String> {
                            override fun onResult(result: String?) {
                                findViewById<TextView>(R.id.remarksContent).setText(result)
                            }
                        })
                }
                R.id.submitIdNumber -> {
                    // Only sends the number when CommonUtils.validateFields accepts the edit text.
                    // The number is tied to the current addressId.
                    if (CommonUtils.validateFields(findViewById<AppCompatEditText>(R.id.idNumberEt))) {
                        CoreEngineKt.instance.conductAuth(
                            addressId,
                            findViewById<AppCompatEditText>(R.id.idNumberEt).text.toString()
                        ) { entity ->
                            if (entity != null) {
                                ToastUnits.showShortToast(entity.msg)
                                // On code 200 both the button and the input are disabled. The
                                // submit branch treats a disabled submitIdNumber as "identity
                                // done", so this is what unblocks ordering.
                                if (entity.code == 200) {
                                    findViewById<AppCompatTextView>(R.id.submitIdNumber)
                                        .setText(R.string.yes_identity)
                                    findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled =
                                        false
                                    findViewById<AppCompatEditText>(R.id.idNumberEt).isEnabled =
                                        false
                                } else {
                                    findViewById<AppCompatTextView>(R.id.submitIdNumber)
                                        .setText(R.string.no_identity)
                                    findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled =
                                        true
                                    findViewById<AppCompatEditText>(R.id.idNumberEt).isEnabled = true
                                }
                                // The reload first clears idNumberEt in loadOrderData, then
                                // refills it from the address's card field if the server now
                                // reports the identity as verified.
                                loadOrderData()
                            }
                        }
                    }
                }
                R.id.submitOrder -> {
                    val recipient: CharSequence? =
                        findViewById<AppCompatTextView>(R.id.addressPhone).text
                    // The masked phone text is used as the "address chosen" test, because
                    // OrderLoadCallback and the DELETE_ADDRESS broadcast both blank it when there
                    // is no address.
                    if (recipient.isNullOrEmpty()) {
                        ToastUnits.showShortResToast(R.string.select_address)
                    } else {
                        // An enabled identity button means verification has not been done for this
                        // address, so submission stops here with a checklist hint.
                        if (findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled) {
                            ToastUnits.showShortResToast(R.string.submit_checklist)
                            return@OnClickListener
                        }
                        // Missing shipping, coupon or promo selections are sent as empty strings.
                        // The coupon is identified by cid here, while fetchPriceSummary sends its
                        // id.
                        CoreEngineKt.instance.createOrder(
                            GsonUtils.d(adapter.list),
                            if (TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.remarksContent).text)) ""
                            else findViewById<AppCompatTextView>(R.id.remarksContent).text.toString(),
                            selectedShip?.id ?: "",
                            addressId,
                            selectedCoupon?.cid ?: "",
                            selectedPromo?.data?.id ?: "",
                            object : ResultCallback<SubmitOrderEntity> {
                                override fun onResult(entity: SubmitOrderEntity?) {
                                    if (entity != null) {
                                        if (entity.code == 200) {
                                            // Only the first entry of entity.data is read, for the
                                            // order number and the total passed to the payment
                                            // screen.
                                            val intent = Intent(this@ConfirmOrderActivity, RouteConfig.getOrderPayActivity())
                                                .putExtra("order_id", entity.data[0]!!.ordersn)
                                                .putExtra("total_price", entity.data[0]!!.total_price)
                                            startActivity(
                                                intent.putExtra(
                                                    "money_type",
                                                    confirmEntity?.data?.cart_info?.money_type
                                                )
                                            )
                                            // Broadcast before finish() so other screens listening
                                            // for PLACE_ORDER_SUCCESS can refresh while this
                                            // screen closes.
                                            LocalBroadcastManager.getInstance(this@ConfirmOrderActivity)
                                                .sendBroadcast(Intent("PLACE_ORDER_SUCCESS"))
                                            finish()
                                        } else if (entity.code == 40004) {
                                            val stringBuilder = StringBuilder()
                                            if (!TextUtils.isEmpty(entity.num)) {
                                                val result = String.format(
                                                    getString(R.string.customs_tips_1),
                                                    entity.num
                                                )
                                                stringBuilder.append(result)
                                            }
                                            if (!TextUtils.isEmpty(entity.price)) {
                                                val result = String.format(
                                                    getString(R.string.customs_tips_2),
                                                    entity.price
                                                )
                                                stringBuilder.append(result)
                                            }
                                            CustomDialog.showCustomsTipsDialog(
                                                this@ConfirmOrderActivity,
                                                String.format(
                                                    getString(R.string.customs_tips),
                                                    stringBuilder.toString()
                                                )
                                            )
                                        } else {
                                            ToastUnits.showShortToast(entity.msg)
                                        }
                                    } else {
                                        // A null response is treated as a network failure.
                                        ToastUnits.showShortResToast(R.string.net_error_text)
                                    }
                                }
                            })
                    }
                }
            }
        }

        findViewById<AppCompatTextView>(R.id.remarksContent).setOnClickListener(clickListener)
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.addressClick).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.submitOrder).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.shipType).setOnClickListener(clickListener)
        findViewById<View>(R.id.stockBg).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.submitIdNumber).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.couponContent).setOnClickListener(clickListener)
    }

    /**
     * Supplies the layout that BaseActivity inflates for this screen.
     */
    override fun getLayoutId2(): Int = R.layout.activity_confirm_order

    /**
     * Every reload path, including address changes, coupon and identity updates and broadcasts,
     * comes through here. The result is always rendered by OrderLoadCallback.
     */
    private fun loadOrderData() {
        // Clearing the snapshot makes the ship and coupon clicks and fetchPriceSummary inert until
        // the next successful response.
        confirmEntity = null
        findViewById<AppCompatEditText>(R.id.idNumberEt).setText("")
        // After the first successful load, cartIds pins the request to the items actually on
        // screen, whatever the launch source was.
        if (cartIds.isNotEmpty()) {
            CoreEngineKt.instance.getConfirmOrder(cartIds, addressId, loadCallback)
            return
        }
        // The first load is chosen by the launching screen's class name. Cart fragments and the
        // product page send card_items, while the order list re-buys by order_uid. Any other or
        // missing source_type sends no request.
        when (intent.getStringExtra("source_type")) {
            ShopCartChildFragment::class.java.name,
            GATShopCartFragment::class.java.name -> {
                CoreEngineKt.instance.getConfirmOrder(
                    intent.getStringExtra("card_items").orEmpty(),
                    addressId,
                    loadCallback
                )
            }
            OrderListFragment::class.java.name -> {
                CoreEngineKt.instance.buyAgain(
                    intent.getStringExtra("order_uid").orEmpty(),
                    addressId,
                    object : ResultCallback<ConfirmOrderEntity> {
                        override fun onResult(entity: ConfirmOrderEntity?) {
                            loadCallback.onResult(entity)
                            // Buy-again changes the cart on the server, so cart screens are told
                            // to reload.
                            LocalBroadcastManager.getInstance(this@ConfirmOrderActivity)
                                .sendBroadcast(Intent("REFRESH_CART"))
                        }
                    })
            }
            ProductDetailsActivity::class.java.name -> {
                CoreEngineKt.instance.getConfirmOrder(
                    intent.getStringExtra("card_items").orEmpty(),
                    addressId,
                    loadCallback
                )
            }
        }
    }

    private fun showShipDialog(confirmOrderEntity: ConfirmOrderEntity) {
        // Names are collected in ship_list order, so the index the radio dialog returns maps
        // straight back into ship_list.
        val shipList = ArrayList<String>()
        for (confirmOrderShip in confirmOrderEntity.data.cart_info.yunfei.ship_list) {
            shipList.add(confirmOrderShip.name)
        }
        CustomDialog.showRadioListDialog(
            this@ConfirmOrderActivity,
            shipList,
            object : ResultCallback<Int> {
                override fun onResult(result: Int?) {
                    if (result != null) {
                        val shipInfo = confirmOrderEntity.data.cart_info.yunfei
                        selectedShip = shipInfo.ship_list[result]
                        findViewById<AppCompatTextView>(R.id.shipType).text =
                            shipInfo.ship_list[result].name
                        // The summary request uses the newly selected shipping option together
                        // with the coupon and promo currently selected.
                        fetchPriceSummary(
                            selectedShip!!.uid.toString(),
                            confirmOrderEntity.data.cart_info.total_price,
                            selectedShip!!.price,
                            selectedShip!!.price_type
                        )
                        // Freight is shown with the option's own price_sign rather than the cart's
                        // money_type symbol.
                        findViewById<AppCompatTextView>(R.id.productFreight).text = String.format(
                            getString(R.string.price_2_s),
                            selectedShip!!.price_sign,
                            CommonUtils.formatMoney(selectedShip!!.price.toDouble())
                        )
                    }
                }
            }).show()
    }

    override fun onBroadcast(intent: Intent, action: String) {
        when (action) {
            "MODIFY_ADDRESS",
            "ADD_ADDRESS" -> loadOrderData()
            "DELETE_ADDRESS" -> {
                // A deletion only matters when it removes the address this checkout is using. The
                // screen is then blanked and both the submit and identity controls are disabled
                // until a new load enables them.
                if (addressId == intent.getStringExtra("addressId")) {
                    addressId = ""
                    findViewById<AppCompatTextView>(R.id.addressName).text = ""
                    findViewById<AppCompatTextView>(R.id.addressPhone).text = ""
                    findViewById<AppCompatTextView>(R.id.addressDetailed).text = ""
                    findViewById<AppCompatEditText>(R.id.idNumberEt).setText("")
                    findViewById<AppCompatTextView>(R.id.shipType).setText(R.string.no_ship_address)
                    findViewById<AppCompatTextView>(R.id.submitOrder).isEnabled = false
                    findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled = false
                    findViewById<AppCompatEditText>(R.id.idNumberEt).isEnabled = false
                    ToastUnits.showShortResToast(R.string.checkout_carts_address)
                }
            }
        }
    }

    class AddressPickerContract : ActivityResultContract<Boolean, String>() {

        override fun createIntent(context: Context, input: Boolean): Intent = buildIntent(context, input)

        /**
         * true opens the address list, false opens the address editor returned by RouteConfig.
         * Both receive checkAddress set to true.
         */
        fun buildIntent(context: Context, checkAddress: Boolean): Intent {
            val target = if (checkAddress) ShippingAddressActivity::class.java else RouteConfig.getAddressEditActivity()
            return Intent(context, target).apply { putExtra("checkAddress", true) }
        }

        /**
         * Returns an empty string when there is no result intent or no address_id extra. The
         * registered callback treats empty as "nothing picked".
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String =
            intent?.getStringExtra("address_id").orEmpty()
    }

    /**
     * Renders any confirm-order response. It first hides the stock panel if it is showing. Code
     * 200 refreshes the whole screen, code 400 may send the user to the address editor, and
     * everything else becomes a toast.
     */
    inner class OrderLoadCallback : ResultCallback<ConfirmOrderEntity> {
        override fun onResult(entity: ConfirmOrderEntity?) {
            if (findViewById<LinearLayout>(R.id.stockHint).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.stockHint).run {
                    startAnimation(AnimationUtils.loadAnimation(this@ConfirmOrderActivity, R.anim.anim_dialog_out))
                    visibility = View.GONE
                }
                findViewById<View>(R.id.stockBg).run {
                    startAnimation(AnimationUtils.loadAnimation(this@ConfirmOrderActivity, R.anim.anim_alpha_out))
                    visibility = View.GONE
                }
            }
            if (entity != null) {
                if (entity.code == 200) {
                    // Stored before fetchPriceSummary is called further down, because that method
                    // does nothing while confirmEntity is null.
                    confirmEntity = entity
                    adapter.setData(entity.data.cart_list)
                    var cartIdsBuilder = ""
                    for (confirmOrderCart in entity.data.cart_list) {
                        // Each uid gets a trailing comma and the final one is trimmed. For
                        // example, uids 12 and 15 build "12,15," and the trim leaves "12,15".
                        cartIdsBuilder = "$cartIdsBuilder${confirmOrderCart.uid},"
                    }
                    cartIds = cartIdsBuilder.toString().trimEnd(',')
                    findViewById<AppCompatTextView>(R.id.transportHint).text = entity.data.delivery_cycle
                    // Submission is only enabled when the server offers at least one shipping
                    // option.
                    if (!entity.data.cart_info.yunfei.ship_list.isNullOrEmpty()) {
                        findViewById<AppCompatTextView>(R.id.submitOrder).isEnabled = true
                    } else {
                        findViewById<AppCompatTextView>(R.id.shipType).setText(R.string.no_ship_address)
                        findViewById<AppCompatTextView>(R.id.submitOrder).isEnabled = false
                    }
                    findViewById<AppCompatTextView>(R.id.productTax).text = String.format(
                        getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(entity.data.cart_info.money_type),
                        entity.data.cart_info.taxes_count
                    )
                    findViewById<AppCompatTextView>(R.id.productTotal).text = String.format(
                        getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(entity.data.cart_info.money_type),
                        entity.data.cart_info.total_price
                    )
                    if (!entity.data.cart_info.yunfei.ship_list.isNullOrEmpty()) {
                        // On every successful load with shipping options, the picker dialog opens
                        // and the first option is preselected at the same time. A later pick in
                        // the dialog replaces the preselection.
                        showShipDialog(entity)
                        val shipInfo = entity.data.cart_info.yunfei
                        selectedShip = shipInfo.ship_list[0]
                        findViewById<AppCompatTextView>(R.id.shipType).text = selectedShip!!.name
                        findViewById<AppCompatTextView>(R.id.productFreight).text = String.format(
                            getString(R.string.price_2_s),
                            selectedShip!!.price_sign,
                            CommonUtils.formatMoney(selectedShip!!.price.toDouble())
                        )
                        fetchPriceSummary(
                            selectedShip!!.uid.toString(),
                            entity.data.cart_info.total_price,
                            selectedShip!!.price,
                            selectedShip!!.price_type
                        )
                    }
                    if (entity.data.address != null) {
                        // The server's address wins over whatever id was requested, so later
                        // requests and the identity check use the address that is displayed.
                        addressId = entity.data.address!!.uid
                        findViewById<AppCompatTextView>(R.id.addressName).text = entity.data.address!!.consignee
                        findViewById<AppCompatTextView>(R.id.addressPhone).text = CommonUtils.maskPhoneNumber(entity.data.address!!.mobile)
                        // The detailed line is only rewritten when a province is present.
                        // Otherwise it keeps its previous text.
                        if (!TextUtils.isEmpty(entity.data.address!!.province)) {
                            findViewById<AppCompatTextView>(R.id.addressDetailed).text = String.format(
                                getString(R.string.address_4_s),
                                entity.data.address!!.province,
                                entity.data.address!!.city,
                                entity.data.address!!.county,
                                entity.data.address!!.address
                            )
                        }
                        // A biz_code of "1" marks the identity as already verified. The button is
                        // disabled, which is what lets submitOrder pass its identity check, and
                        // the stored card number is shown read-only.
                        if (entity.data.address!!.biz_code == "1") {
                            findViewById<AppCompatTextView>(R.id.submitIdNumber).setText(R.string.yes_identity)
                            findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled = false
                            findViewById<AppCompatEditText>(R.id.idNumberEt).isEnabled = false
                            findViewById<AppCompatEditText>(R.id.idNumberEt).setText(entity.data.address!!.card)
                        } else {
                            findViewById<AppCompatTextView>(R.id.submitIdNumber).setText(R.string.no_identity)
                            findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled = true
                            findViewById<AppCompatEditText>(R.id.idNumberEt).isEnabled = true
                            findViewById<AppCompatEditText>(R.id.idNumberEt).setText("")
                        }
                    } else {
                        addressId = ""
                        findViewById<AppCompatTextView>(R.id.addressName).text = ""
                        findViewById<AppCompatTextView>(R.id.addressPhone).text = ""
                        findViewById<AppCompatTextView>(R.id.addressDetailed).text = ""
                        // With no address, submission is still blocked by the empty phone check in
                        // submitOrder.
                        findViewById<AppCompatTextView>(R.id.submitIdNumber).isEnabled = false
                    }
                    // When the server lists stock entries, a panel shows them all preselected.
                    // Confirming it re-requests the order with the uids in unCheckList, and an
                    // empty unCheckList just closes the panel.
                    if (!entity.data.stock.isNullOrEmpty()) {
                        val stockHintAdapter = StockHintAdapter(entity)
                        stockHintAdapter.setEditMode(true)
                        findViewById<RecyclerView>(R.id.stockList).apply {
                            layoutManager = LinearLayoutManager(this@ConfirmOrderActivity)
                            adapter = stockHintAdapter
                        }
                        stockHintAdapter.setData(entity.data.stock)
                        stockHintAdapter.selectAll(true)
                        findViewById<AppCompatTextView>(R.id.submitSelect)
                            .setOnClickListener {
                                // This local cartIds collects the panel's uids. The field of the
                                // same name is passed separately as the current cart.
                                var cartIds = ""
                                for (shopCar in stockHintAdapter.unCheckList) {
                                    cartIds = "$cartIds${shopCar.uid},"
                                }
                                if (cartIds.isNotEmpty()) {
                                    loadCartItem(cartIds.trimEnd(','), this@ConfirmOrderActivity.cartIds)
                                } else {
                                    findViewById<LinearLayout>(R.id.stockHint).run {
                                        startAnimation(AnimationUtils.loadAnimation(this@ConfirmOrderActivity, R.anim.anim_dialog_out))
                                        visibility = View.GONE
                                    }
                                    findViewById<View>(R.id.stockBg).run {
                                        startAnimation(AnimationUtils.loadAnimation(this@ConfirmOrderActivity, R.anim.anim_alpha_out))
                                        visibility = View.GONE
                                    }
                                }
                            }
                        findViewById<View>(R.id.stockBg).run {
                            startAnimation(AnimationUtils.loadAnimation(this@ConfirmOrderActivity, R.anim.anim_alpha_in))
                            visibility = View.VISIBLE
                        }
                        findViewById<LinearLayout>(R.id.stockHint).run {
                            startAnimation(AnimationUtils.loadAnimation(this@ConfirmOrderActivity, R.anim.anim_dialog_in))
                            visibility = View.VISIBLE
                        }
                    }
                } else if (entity.code == 400) {
                    try {
                        // A 400 whose message parses as the integer 1 clears the address and opens
                        // the address editor through launch(false). A non-numeric message falls
                        // into the catch and only shows a toast.
                        if (Integer.parseInt(entity.msg) == 1) {
                            findViewById<AppCompatTextView>(R.id.addressName).text = ""
                            findViewById<AppCompatTextView>(R.id.addressPhone).text = ""
                            findViewById<AppCompatTextView>(R.id.addressDetailed).text = ""
                            ToastUnits.showShortToast(entity.msg)
                            activityLauncher.launch(false)
                        } else {
                            ToastUnits.showShortToast(entity.msg)
                        }
                    } catch (e: NumberFormatException) {
                        ToastUnits.showShortToast(entity.msg)
                    }
                } else {
                    ToastUnits.showShortToast(entity.msg)
                }
            } else {
                ToastUnits.showShortResToast(R.string.net_error_text)
            }
        }
    }

    /**
     * Re-prices the order with cartIds from the stock panel and the current cart ids. The response
     * goes to the shared loader, and cart screens are told to refresh because the cart changed on
     * the server.
     */
    private fun loadCartItem(cartIds: String, sessionCartIds: String) {
        CoreEngineKt.instance.buyAgainConfirm(addressId, cartIds, sessionCartIds, object : ResultCallback<ConfirmOrderEntity> {
            override fun onResult(entity: ConfirmOrderEntity?) {
                loadCallback.onResult(entity)
                LocalBroadcastManager.getInstance(this@ConfirmOrderActivity).sendBroadcast(Intent("REFRESH_CART"))
            }
        })
    }

    inner class StockHintAdapter(orderEntity: ConfirmOrderEntity)
        : SelectableListAdapter<StockHintEntity>() {

        override fun getItemLayout(viewType: Int): Int = R.layout.item_stock_hint

        /**
         * Items with goods_stock 0 show the sold-out label and have their checkbox disabled. A
         * goods_kg of "0" leaves the spec line blank.
         */
        override fun bindItem(holder: BaseListAdapter.ViewHolder, isSelected: Boolean, stockGoods: StockHintEntity?, position: Int) {
            if (stockGoods != null) {
                ImageLoader.loadImage(holder.getImageView(R.id.productImg), stockGoods.goods_file1)
                holder.getTextView(R.id.productName).setText(stockGoods.goods_name)
                holder.getTextView(R.id.productPrice)
                    .setText(String.format(holder.itemView.context.getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(stockGoods.money_type), stockGoods.intPrice))
                holder.getTextView(R.id.productNumber)
                    .setText(if (stockGoods.goods_stock == 0) {
                        // The checkbox state is set inside the argument expression, before the
                        // text is applied.
                        holder.getCheckBox(R.id.checkbox).isEnabled = false
                        this@ConfirmOrderActivity.getString(R.string.sold_out)
                    } else {
                        holder.getCheckBox(R.id.checkbox).isEnabled = true
                        String.format(this@ConfirmOrderActivity.getString(R.string.stock_number), stockGoods.goods_stock)
                    })
                holder.getTextView(R.id.priceAbout)
                    .setText(String.format(this@ConfirmOrderActivity.getString(R.string.rmb_s_about), stockGoods.rmb))
                holder.getTextView(R.id.productSpec)
                    .setText(if (stockGoods.detail.goods_kg == "0") ""
                    else String.format(holder.itemView.context.getString(R.string.goods_kg_1_s), stockGoods.detail.goods_kg))
            }
        }
    }

    inner class CartAdapter : BaseListAdapter<ConfirmOrderCart>() {

        override fun getItemLayout(viewType: Int): Int = R.layout.item_order_checklist_content

        /**
         * Every field is read from list at the holder's current position instead of from item. The
         * click handlers below do the same at click time, so they act on the row as it is then.
         */
        override fun bindItem(holder: BaseListAdapter.ViewHolder, item: ConfirmOrderCart?, position: Int) {
            ImageLoader.loadImage(holder.getImageView(R.id.productImg), list[holder.adapterPosition].goods_file1)
            holder.getTextView(R.id.taxes)
                .setText(String.format(this@ConfirmOrderActivity.getString(R.string.tax_rate_s),
                    list[holder.adapterPosition].taxes_rate))
            holder.getTextView(R.id.price_tax)
                .setText(String.format(this@ConfirmOrderActivity.getString(R.string.confirm_order_tax_price_s),
                    list[holder.adapterPosition].taxes_show))
            holder.getTextView(R.id.price_unit)
                .setText(String.format(this@ConfirmOrderActivity.getString(R.string.confirm_order_rmb_s_about),
                    list[holder.adapterPosition].cart_price_show))
            holder.getTextView(R.id.productName)
                .setText(list[holder.adapterPosition].goods_name)
            holder.getTextView(R.id.productShopName)
                .setText(list[holder.adapterPosition].mer_name)
            holder.getTextView(R.id.productSpec)
                .setText(if (list[holder.adapterPosition].goods_kg == "0") ""
                else String.format(holder.itemView.context.getString(R.string.goods_kg_1_s),
                    list[holder.adapterPosition].goods_kg))
            holder.getTextView(R.id.productPrice).setText(list[holder.adapterPosition].cart_price)
            holder.getTextView(R.id.productNumber).setText(list[holder.adapterPosition].cart_num.toString())
            holder.getTextView(R.id.subTv).setOnClickListener {
                // The minus button only acts when cart_num is above 1. For example, 2 requests
                // "1", and at 1 nothing is sent, so quantity cannot drop below 1 here.
                if (list[holder.adapterPosition].cart_num > 1) {
                    updateCartItem(list[holder.adapterPosition].uid,
                        (list[holder.adapterPosition].cart_num - 1).toString(), cartIds)
                }
            }
            holder.getTextView(R.id.addTv).setOnClickListener {
                updateCartItem(list[holder.adapterPosition].uid,
                    (list[holder.adapterPosition].cart_num + 1).toString(), cartIds)
            }
        }
    }

    /**
     * Sends the new quantity as a string together with the full cart id list. The response is
     * rendered by the shared loader, and REFRESH_CART keeps cart screens in step.
     */
    private fun updateCartItem(cartId: String, cartNum: String, cartIds: String) {
        CoreEngineKt.instance.confirmOrder(addressId, cartId, cartNum, cartIds, object : ResultCallback<ConfirmOrderEntity> {
            override fun onResult(entity: ConfirmOrderEntity?) {
                loadCallback.onResult(entity)
                LocalBroadcastManager.getInstance(this@ConfirmOrderActivity).sendBroadcast(Intent("REFRESH_CART"))
            }
        })
    }

    /**
     * Asks the server for the payable total from the shipping option, cart total, tax count and
     * the selected coupon and promo ids. It does nothing when no snapshot is loaded.
     */
    private fun fetchPriceSummary(shipId: String, totalPrice: String, shipPrice: String, shipPriceType: String) {
        if (confirmEntity != null) {
            CoreEngineKt.instance.getOrderTotal(shipId, totalPrice, shipPrice, shipPriceType,
                confirmEntity!!.data.cart_info.taxes_count, selectedCoupon?.id ?: "",
                selectedPromo?.data?.id ?: "", object : ResultCallback<String> {
                    override fun onResult(entity: String?) {
                        if (entity != null) {
                            // A response that is not valid JSON ends the callback without touching
                            // the UI.
                            val optJSONObject = try { JSONObject(entity) } catch (e: JSONException) { return }.optJSONObject("data")
                            if (optJSONObject != null) {
                                // Both total views receive the same price, with the currency
                                // symbol taken from data.identity.
                                findViewById<AppCompatTextView>(R.id.orderProductTotal).text = String.format(
                                    getString(R.string.price_2_s),
                                    CommonUtils.getCurrencySymbol(optJSONObject.optInt("identity")), optJSONObject.optString("price"))
                                findViewById<AppCompatTextView>(R.id.orderTotal).text = String.format(
                                    getString(R.string.price_2_s),
                                    CommonUtils.getCurrencySymbol(optJSONObject.optInt("identity")), optJSONObject.optString("price"))
                                val couponPrice = optJSONObject.optString("coupon_price", "")
                                // A discount is shown only when coupon_price is present, a coupon
                                // or promo is selected, and the value parses as a non-zero number.
                                // A non-numeric value counts as 0.0. In every other case both
                                // selections are dropped, so the next request and submission carry
                                // neither.
                                if (couponPrice.isNotEmpty() && (selectedCoupon != null || selectedPromo != null)
                                    && optJSONObject.optDouble("coupon_price", 0.0) != 0.0) {
                                    findViewById<AppCompatTextView>(R.id.couponContent).text = String.format(
                                        getString(R.string.coupon_price_2_s),
                                        CommonUtils.getCurrencySymbol(
                                            if (selectedCoupon != null) selectedCoupon!!.money_type else selectedPromo!!.data.money_type
                                        ), optJSONObject.optString("coupon_price", ""))
                                } else {
                                    findViewById<AppCompatTextView>(R.id.couponContent).setText(R.string.no_coupon)
                                    selectedCoupon = null
                                    selectedPromo = null
                                }
                            }
                        }
                    }
                })
        }
    }
}
