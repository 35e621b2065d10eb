/*
 * Shows and edits the shopping cart for one ship value. initView wires the buttons, the list and
 * its adapter, and initData loads the cart when a user is logged in. Each request goes through
 * CoreEngineKt.instance and answers in a callback that refreshes the list and the state groups
 * (empty, not logged in, admin or default). Local broadcasts received through a() trigger reloads,
 * and the fragment sends its own broadcasts after deletes, wish-list moves and admin-mode exits.
 * The adapter and the adminMode flag are shared by all of these paths, and the adapter exists only
 * after initView has run.
 */
package com.jalrevio.wuyoda.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.constraintlayout.widget.Group
import androidx.CommonUtils
import androidx.ShopCartAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.RegionScreens
import androidx.BroadcastHandler
import androidx.OnItemClickListener

import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseFragment
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.ModifiedQuantityEntity
import com.jalrevio.wuyoda.entity.ShoppingCartCart
import com.jalrevio.wuyoda.entity.ShoppingCartEntity
import com.jalrevio.wuyoda.entity.ToSettleEntity
import com.jalrevio.wuyoda.ui.activity.product.ProductDetailsActivity
import com.jalrevio.wuyoda.ui.activity.user.RegisterActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView
import com.jalrevio.wuyoda.view.CustomDialog

/**
 * Implements BroadcastHandler, so the actions registered in initView are routed to a() by their
 * action string.
 */
class ShopCartChildFragment() : BaseFragment(),
    BroadcastHandler {
    /**
     * The bundle key "ship" is the one the lazy ship property reads back. Storing it in arguments
     * rather than a field lets a recreated fragment get it again.
     */
    constructor(shipValue: String) : this() {
        arguments = Bundle().apply { putString("ship", shipValue) }
    }
    /**
     * False shows defaultGroup and true shows adminGroup. Only toggleAdminMode changes it, and
     * isAdminMode exposes it to callers.
     */
    private var adminMode: Boolean = false
    /**
     * Fixed when the fragment is constructed, and kept in its arguments for a fragment that the
     * system recreates. The same value is passed to loadShoppingCart and toSettle, so each
     * instance loads and settles only its own ship value.
     */
    val ship: String by lazy { requireArguments().getString("ship", "") }
    /**
     * Assigned only in initView. a(), loadCart's callback and every click handler use it, so none
     * of them may run before initView.
     */
    lateinit var adapter: ShopCartAdapter
    /**
     * Dispatches on the action string and ignores any action not listed.
     */
    override fun a(
        intent: Intent,
        action: String
    ) {
        when (action) {
            "LOGIN_SUCCESS",
            "ADD_CART",
            "REFRESH_CART",
            "PLACE_ORDER_SUCCESS" -> {
                // The four refresh actions reload only when the login user's intl equals "1".
                // loginUser is force-unwrapped, so a null login user throws here instead of
                // skipping the reload.
                if (ProjectApplication.loginUser!!.intl == "1") {
                    loadCart()
                }
            }

            "LOGOUT" -> {
                // After adapter.d(), updateLoginState reads the login state again to set
                // notLoginGroup.
                adapter.d()
                updateLoginState()
            }
        }
    }

    override fun getLayoutId(): Int {
        // layout resource of this fragment
        return R.layout.fragment_shopcart_child
    }

    /**
     * Loads the cart only for a logged-in user. updateLoginState runs either way, so notLoginGroup
     * is correct from the start even when no request is made.
     */
    override fun initData(bundle: Bundle?) {
        if (ProjectApplication.isLoggedIn()) {
            loadCart()
        }
        updateLoginState()
    }

    override fun initView(bundle: Bundle?) {
        // These five names are the same actions that a() matches on.
        registerActions(
            "LOGIN_SUCCESS",
            "ADD_CART",
            "PLACE_ORDER_SUCCESS",
            "LOGOUT",
            "REFRESH_CART",
        )
        // A single listener serves seven views. It picks the branch by comparing the clicked view
        // with each view found by id.
        val listener = View.OnClickListener {
            when (it) {
                requireView().findViewById<AppCompatTextView>(R.id.settlement) -> {
                    // Builds a comma-joined uid list, a price sum and a count from adapter.r().
                    // Example: entries a (price 3.5, qty 2) and b (price 10, qty 1) give uid
                    // "a,b,", price 17.0 and num 3, and the trailing comma is trimmed later. This
                    // sum uses goods_total_price_show, while updateTotalPrice shows
                    // total_price_show.
                    var uid = ""
                    var price = 0.0
                    var num = 0
                    for (cart in adapter.r()) {
                        uid += cart.uid
                        uid += ","
                        price += cart.goods_total_price_show * cart.cart_num
                        num += cart.cart_num
                    }
                    // The request is sent even when adapter.r() yields nothing, in which case
                    // price is "0.0" and num is "0". price.toString() sends the Double form, e.g.
                    // "17.0".
                    CoreEngineKt.instance.toSettle(
                        price.toString(),
                        ship,
                        num.toString(),
                        object : RequestCallback<ToSettleEntity> {
                            override fun b(entity: ToSettleEntity?) {
                                // A reply after the view is gone is dropped, as in loadCart.
                                if (view == null) return
                                entity?.let {
                                    if (it.code == 200) {
                                        // With no uids, a 200 reply opens nothing.
                                        if (uid.isNotEmpty()) {
                                            startActivity(
                                                Intent(
                                                    requireContext(),
                                                    RegionScreens.c.b()
                                                ).putExtra("card_items", uid.trimEnd(','))
                                                    .putExtra(
                                                        "source_type",
                                                        ShopCartChildFragment::class.java.name
                                                    )
                                            )
                                        }
                                    } else {
                                        // Each non-empty field adds its own formatted line, num
                                        // first and then price. If both are null or empty, the
                                        // dialog still shows customs_tips with an empty insert.
                                        val errorMessages = StringBuilder()
                                        if (it.data.num?.isNotEmpty() == true) {
                                            errorMessages.append(
                                                String.format(
                                                    getString(R.string.customs_tips_1),
                                                    it.data.num
                                                )
                                            )
                                        }
                                        if (it.data.price?.isNotEmpty() == true) {
                                            errorMessages.append(
                                                String.format(
                                                    getString(R.string.customs_tips_2),
                                                    it.data.price
                                                )
                                            )
                                        }
                                        CustomDialog.showCustomsTipsDialog(
                                            requireContext(),
                                            String.format(
                                                getString(R.string.customs_tips),
                                                errorMessages.toString()
                                            )
                                        )
                                    }
                                } ?: run {
                                    // A null entity means no usable reply, so a generic server
                                    // error toast is shown.
                                    ToastUnits.showShortResToast(R.string.server_error)
                                }
                            }
                        })
                }

                // The checkbox has already toggled by the time its click listener runs, so
                // isChecked is the new state. The total is recomputed after it is passed to the
                // adapter.
                requireView().findViewById<AppCompatCheckBox>(R.id.allCheck) -> {
                    adapter.u(requireView().findViewById<AppCompatCheckBox>(R.id.allCheck).isChecked)
                    updateTotalPrice()
                }

                requireView().findViewById<AppCompatTextView>(R.id.delete) -> {
                    var uid = ""
                    for (cart in adapter.r()) {
                        uid += cart.uid
                        uid += ","
                    }
                    // Sends no delete request when adapter.r() yields nothing.
                    if (uid.isNotEmpty()) {
                        CoreEngineKt.instance.deleteShoppingCart(
                            uid.trimEnd(','),
                            object : RequestCallback<BasicsEntity> {
                                override fun b(entity: BasicsEntity?) {
                                    // A reply after the view is gone is dropped, as in loadCart.
                                    if (view == null) return
                                    entity?.let {
                                        if (it.code == 200) {
                                            // On success, the list and the empty state are updated
                                            // and the cart count is broadcast. toggleAdminMode
                                            // then flips the mode, so it leaves admin mode if it
                                            // was on.
                                            adapter.q()
                                            updateEmptyState()
                                            LocalBroadcastManager.getInstance(requireContext())
                                                .sendBroadcast(Intent("REFRESH_CART_NUMBER"))
                                            toggleAdminMode()
                                        }
                                        // Shows the server message whether or not the code is 200.
                                        ToastUnits.showShortToast(it.msg, ToastUnits.ShowType.Delete)
                                    } ?: run {
                                        ToastUnits.showShortResToast(R.string.server_error)
                                    }
                                }
                            })
                    }

                }

                requireView().findViewById<AppCompatTextView>(R.id.toWishList) -> {
                    var uid = ""
                    for (cart in adapter.r()) {
                        uid += cart.uid
                        uid += ","
                    }
                    if (uid.isNotEmpty()) {
                        // Follows the same pattern as delete, but sends ADD_WISH_LIST before
                        // REFRESH_CART_NUMBER and shows the Wish toast type.
                        CoreEngineKt.instance.addFavorite(
                            uid.trimEnd(','),
                            object : RequestCallback<BasicsEntity> {
                                override fun b(entity: BasicsEntity?) {
                                    // A reply after the view is gone is dropped, as in loadCart.
                                    if (view == null) return
                                    entity?.let {
                                        if (it.code == 200) {
                                            LocalBroadcastManager.getInstance(requireContext())
                                                .sendBroadcast(Intent("ADD_WISH_LIST"))
                                            LocalBroadcastManager.getInstance(requireContext())
                                                .sendBroadcast(Intent("REFRESH_CART_NUMBER"))
                                            adapter.q()
                                            updateEmptyState()
                                            toggleAdminMode()
                                        }
                                        ToastUnits.showShortToast(
                                            it.msg,
                                            ToastUnits.ShowType.Wish
                                        )
                                    } ?: run {
                                        ToastUnits.showShortResToast(R.string.server_error)
                                    }
                                }
                            })
                    }
                }

                requireView().findViewById<AppCompatTextView>(R.id.goWalk) -> {
                    // Only broadcasts HOME_PAGE with index 0. Whatever receives it handles the
                    // navigation.
                    LocalBroadcastManager.getInstance(requireActivity())
                        .sendBroadcast(Intent("HOME_PAGE").putExtra("index", 0))
                }

                requireView().findViewById<AppCompatTextView>(R.id.notLoginText) -> {
                    startActivity(Intent(activity, RegisterActivity::class.java))
                }

                requireView().findViewById<AppCompatImageView>(R.id.scrollTop) -> {
                    requireView().findViewById<BottomListenerRecyclerView>(R.id.recyclerView)
                        .smoothScrollToPosition(0)
                }
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.settlement).setOnClickListener(listener)
        requireView().findViewById<AppCompatCheckBox>(R.id.allCheck).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.delete).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.toWishList).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.goWalk).setOnClickListener(listener)
        requireView().findViewById<AppCompatTextView>(R.id.notLoginText).setOnClickListener(listener)
        requireView().findViewById<AppCompatImageView>(R.id.scrollTop).setOnClickListener(listener)
        // Pull-to-refresh calls loadCart, whose callback clears the refreshing spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                loadCart()
            }
        // Created after the click listener, which reads adapter only when a click arrives, so it
        // is set by then.
        adapter = ShopCartAdapter()
        // The tapped view's id picks the action. productAdd asks for cart_num + 1, e.g. 3 becomes
        // "4". Any id not matched opens product details.
        adapter.l(object : OnItemClickListener<ShoppingCartCart> {
            override fun b(data: ShoppingCartCart, position: Int, viewId: Int) {
                when (viewId) {
                    R.id.productAdd -> {
                        changeQuantity(data.uid, (data.cart_num + 1).toString(), position)
                    }

                    R.id.one_reduce -> {
                        // quantity already at its minimum, nothing to do
                    }

                    R.id.productReduce -> {
                        // Only quantities above 1 are reduced, so a reduce at 1 never sends "0".
                        if (data.cart_num > 1) {
                            changeQuantity(data.uid, (data.cart_num - 1).toString(), position)
                        }
                    }

                    else -> {
                        // Details open only when isup is 1, passing g_uid and supplier_id. Other
                        // values make the tap do nothing.
                        if (data.isup == 1) {
                            startActivity(
                                Intent(
                                    activity,
                                    ProductDetailsActivity::class.java
                                ).putExtra("uid", data.g_uid)
                                    .putExtra("supplier_id", data.supplier_id)
                            )
                        }
                    }
                }
            }
        })
        // Recomputes the total and sets allCheck to the reported value. data!! throws if the
        // callback gets null.
        adapter.v(object : RequestCallback<Boolean> {
            override fun b(data: Boolean?) {
                updateTotalPrice()
                requireView().findViewById<AppCompatCheckBox>(R.id.allCheck).isChecked = data!!
            }
        })
        // The layout manager is set before the adapter, so the list can lay out as soon as the
        // adapter is attached.
        requireView().findViewById<BottomListenerRecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<BottomListenerRecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<BottomListenerRecyclerView>(R.id.recyclerView)
            .setShowScrollTopButtonListener(object :
                BottomListenerRecyclerView.OnShowScrollTopButtonListener {
                // The recycler reports true or false, and the scroll-to-top button fades in or out
                // to match.
                override fun onShowScrollTopButton(boolean: Boolean) {
                    if (boolean) {
                        CommonUtils.showWithFade(requireView().findViewById<AppCompatImageView>(R.id.scrollTop))
                    } else {
                        CommonUtils.hideWithFade(requireView().findViewById<AppCompatImageView>(R.id.scrollTop))
                    }
                }
            })
    }

    /**
     * Sums total_price_show × cart_num over adapter.r(). Example: "12.5" × 2 plus "3" × 1 gives
     * 28.0, which is passed to formatMoney. The currency comes from the identity of the first
     * entry of adapter.g(), or 0 when that is null or empty.
     */
    fun updateTotalPrice() {
        var total = 0.0
        for (cart in adapter.r()) {
            total += cart.total_price_show.toDouble() * cart.cart_num
        }
        requireView().findViewById<AppCompatTextView>(R.id.total).text = String.format(
            getString(R.string.price_2_s),
            CommonUtils.getCurrencySymbol(if (adapter.g() != null && !adapter.g().isEmpty()) adapter.g()[0].identity else 0),
            CommonUtils.formatMoney(total)
        )
    }

    fun isAdminMode(): Boolean {
        return adminMode
    }

    fun loadCart() {
        // Requests the cart for this fragment's ship value.
        CoreEngineKt.instance.loadShoppingCart(ship, object : RequestCallback<ShoppingCartEntity> {
            override fun b(data: ShoppingCartEntity?) {
                // A reply that comes after the view is gone (the screen was recreated) is dropped.
                if (view == null) return
                // The spinner is stopped before the null check, so it also stops when the reply is
                // null.
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                        false
                }
                data?.let {
                    // Hands cart_list to the adapter, then updates the empty and login groups from
                    // the new contents.
                    adapter.k(it.data.cart_list)
                    updateEmptyState()
                    updateLoginState()
                } ?: run {
                    ToastUnits.showShortResToast(R.string.server_error)
                }
            }
        })
    }

    /**
     * notLoginGroup is visible only while no user is logged in.
     */
    fun updateLoginState() {
        if (ProjectApplication.isLoggedIn()) {
            requireView().findViewById<Group>(R.id.notLoginGroup).visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.notLoginGroup).visibility = View.VISIBLE
        }
    }

    fun updateEmptyState() {
        // Uses the adapter's itemCount, so nullGroup is visible exactly when the list has no rows.
        if (adapter.itemCount == 0) {
            requireView().findViewById<Group>(R.id.nullGroup).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Group>(R.id.nullGroup).visibility = View.GONE
        }
    }

    /**
     * The quantity only changes after the server confirms it. Only the first returned entry is
     * used, written to the row whose uid matches. The total is recomputed on any 200, even when
     * data is null or empty or no row matches.
     */
    fun changeQuantity(uid: String, quantity: String, position: Int) {
        CoreEngineKt.instance.modifyQuantity(uid, quantity, object : RequestCallback<ModifiedQuantityEntity> {
            override fun b(data: ModifiedQuantityEntity?) {
                data?.let {
                    if (it.code == 200) {
                        it.data?.let {
                            // The row is found by uid, not by the position argument, so the update
                            // lands on the row whose uid matches even if positions have shifted.
                            val index = adapter.g().indexOfFirst { it.uid == uid }
                            if (it.isNotEmpty() && index >= 0) {
                                // Writes the server's cart_num, not the requested quantity. If the
                                // server returns 5 after a request for "6", the row shows 5.
                                adapter.g()[index].cart_num = it[0].cart_num
                                adapter.notifyItemChanged(index)
                            }
                        }
                        updateTotalPrice()
                    } else {
                        // A non-200 reply leaves the row unchanged and shows the server message.
                        ToastUnits.showShortToast(it.msg)
                    }
                } ?: run {
                    ToastUnits.showShortResToast(R.string.server_error)
                }
            }
        })
    }

    fun toggleAdminMode() {
        // Branches on the old value, and the flag is flipped only after the groups and adapter are
        // set. Leaving admin mode also broadcasts CLOSE_CART_ADMIN, while entering it sends
        // nothing.
        if (adminMode) {
            requireView().findViewById<Group>(R.id.adminGroup).visibility = View.GONE
            requireView().findViewById<Group>(R.id.defaultGroup).visibility = View.VISIBLE
            adapter.t(false)
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("CLOSE_CART_ADMIN"))
        } else {
            requireView().findViewById<Group>(R.id.adminGroup).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.defaultGroup).visibility = View.GONE
            adapter.t(true)
        }
        adminMode = !adminMode
    }
}
