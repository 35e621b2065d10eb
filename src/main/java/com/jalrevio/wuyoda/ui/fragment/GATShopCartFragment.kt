/*
 * Shows the shopping cart: a list bound to ShopCartAdapter, a bottom bar that switches between
 * defaultGroup and adminGroup, and views for the logged-out and empty states. One click listener
 * dispatches every button. The settle, delete and wish-list buttons join uids from adapter.r()
 * into a comma-separated string and send it through CoreEngineKt. Row plus and minus buttons go
 * through modifyQuantity. The constructor's ship value goes to both the cart load and the settle
 * request. Reloads come from pull-to-refresh, initData and the registered actions handled in a.
 */
package com.jalrevio.wuyoda.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.ShopCartAdapter
import androidx.recyclerview.widget.LinearLayoutManager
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
import kotlinx.android.synthetic.main.fragment_admin.*

class GATShopCartFragment(ship: String = "") : BaseFragment(), BroadcastHandler {
    // True while adminGroup is shown. Only toggleEditMode flips it, and each caller sets the admin
    // label from it after the flip.
    var editMode = false
    private lateinit var adapter: ShopCartAdapter

    override fun getLayoutId(): Int = R.layout.fragment_admin

    override fun initView(savedInstanceState: Bundle?) {
        // These are the same five action names handled in a. LOGOUT clears the list and the other
        // four may reload the cart.
        registerActions(
            "LOGIN_SUCCESS",
            "ADD_CART",
            "PLACE_ORDER_SUCCESS",
            "LOGOUT",
            "REFRESH_CART"
        )
        // One listener serves the eight views wired below. It compares the clicked view against
        // each one in turn, and a view matching none does nothing.
        val onClickListener = View.OnClickListener {
            if (it == settlement) {
                var ids = ""
                var totalPrice = 0.00
                var totalNumber = 0
                // Example: items with uids "a" and "b", prices 9.5 and 3.0 and counts 2 and 1 give
                // ids "a,b,", totalPrice 22.0 and totalNumber 3.
                adapter.r().forEach { item ->
                    ids += item.uid + ","
                    totalPrice += item.goods_total_price_show * item.cart_num
                    totalNumber += item.cart_num
                }
                // The settle request goes out even when ids is empty. Only the navigation after a
                // 200 reply checks it.
                CoreEngineKt.instance.toSettle(
                    totalPrice.toString(),
                    ship,
                    totalNumber.toString(),
                    object : RequestCallback<ToSettleEntity> {
                        override fun b(data: ToSettleEntity?) {
                            // A reply after the view is gone (the screen was recreated) is dropped.
                            if (view == null) return
                            data?.let {
                                // On 200 the screen from RegionScreens.b() is opened with the
                                // trailing comma removed from ids ("a,b,"→"a,b") and this class's
                                // name as source_type.
                                if (data.code == 200) {
                                    if (ids.isNotEmpty()) {
                                        startActivity(
                                            Intent(
                                                requireContext(),
                                                RegionScreens.b()
                                            )
                                                .putExtra("card_items", ids.trimEnd(','))
                                                .putExtra(
                                                    "source_type",
                                                    GATShopCartFragment::class.java.name
                                                )
                                        )
                                    }
                                } else {
                                    // Any other code builds a message from the optional num and
                                    // price fields. Each non-empty one adds its formatted text,
                                    // and the joined result fills customs_tips, which may end up
                                    // holding an empty insert.
                                    val stringBuffer = StringBuilder()
                                    if (!data.data.num.isNullOrEmpty()) {
                                        val format1 = String.format(
                                            getString(R.string.customs_tips_1),
                                            data.data.num!!
                                        )
                                        stringBuffer.append(format1)
                                    }
                                    if (!data.data.price.isNullOrEmpty()) {
                                        val format2 = String.format(
                                            getString(R.string.customs_tips_2),
                                            data.data.price!!
                                        )
                                        stringBuffer.append(format2)
                                    }
                                    val string = String.format(
                                        getString(R.string.customs_tips),
                                        stringBuffer.toString()
                                    )
                                    // The reply is shown in a dialog rather than a toast, so the
                                    // user must dismiss it.
                                    CustomDialog.showCustomsTipsDialog(
                                        requireContext(),
                                        string,
                                    )
                                }
                            } ?: ToastUnits.showShortResToast(R.string.load_fail)
                        }
                    })
            } else if (it == allCheck) {
                // The checkbox's new state goes to adapter.u, then the total is recomputed so the
                // price line follows the selection.
                adapter.u(allCheck.isChecked)
                updateTotalPrice()
            } else if (it == delete) {
                // The ids are joined the same way as for settlement. When adapter.r() yields
                // nothing, no request is sent and nothing happens.
                var uids = ""
                adapter.r().forEach {
                    uids += it.uid + ","
                }
                if (uids.isNotEmpty()) {
                    CoreEngineKt.instance.deleteShoppingCart(
                        uids.trimEnd(','),
                        object : RequestCallback<BasicsEntity> {
                            override fun b(data: BasicsEntity?) {
                                data?.let {
                                    if (data.code == 200) {
                                        // adapter.q runs before updateNullGroup so that the empty
                                        // view is judged on the item count after this call.
                                        // REFRESH_CART_NUMBER lets other screens update their cart
                                        // badge.
                                        adapter.q()
                                        updateNullGroup()
                                        LocalBroadcastManager.getInstance(requireContext())
                                            .sendBroadcast(Intent("REFRESH_CART_NUMBER"))
                                        // toggleEditMode runs on every successful delete, and the
                                        // label is set after it so it matches the new editMode.
                                        toggleEditMode()
                                        admin.text = getString(
                                            if (editMode) R.string.complete
                                            else R.string.admin
                                        )
                                    }
                                    // The server message is toasted for any reply code. Only a
                                    // null reply falls back to load_fail.
                                    ToastUnits.showShortToast(
                                        data.msg,
                                        ToastUnits.ShowType.Delete
                                    )
                                } ?: ToastUnits.showShortResToast(R.string.load_fail)
                            }
                        })
                }
            } else if (it == toWishList) {
                var uids = ""
                adapter.r().forEach {
                    uids += it.uid + ","
                }
                if (uids.isNotEmpty()) {
                    CoreEngineKt.instance.addFavorite(
                        uids.trimEnd(','),
                        object : RequestCallback<BasicsEntity> {
                            override fun b(data: BasicsEntity?) {
                                data?.let {
                                    if (data.code == 200) {
                                        // On success ADD_WISH_LIST and REFRESH_CART_NUMBER are
                                        // broadcast, and then adapter.q runs. Unlike delete, edit
                                        // mode is left as it is.
                                        LocalBroadcastManager.getInstance(requireContext())
                                            .sendBroadcast(Intent("ADD_WISH_LIST"))
                                        LocalBroadcastManager.getInstance(requireContext())
                                            .sendBroadcast(Intent("REFRESH_CART_NUMBER"))
                                        adapter.q()
                                        updateNullGroup()
                                    }
                                    ToastUnits.showShortToast(data.msg, ToastUnits.ShowType.Wish)
                                } ?: ToastUnits.showShortResToast(R.string.load_fail)
                            }
                        })
                }
            } else if (it == goWalk) {
                // HOME_PAGE with index 0 is sent as a local broadcast, and this fragment does not
                // navigate itself.
                LocalBroadcastManager.getInstance(requireActivity())
                    .sendBroadcast(Intent("HOME_PAGE").putExtra("index", 0))
            } else if (it == notLoginText) {
                startActivity(Intent(activity, RegisterActivity::class.java))
            } else if (it == admin) {
                // The flip comes first so the label read below reflects the new mode.
                toggleEditMode()
                admin.text =
                    getString(if (editMode) R.string.complete else R.string.admin)
            } else if (it == scrollTop) {
                recyclerView.smoothScrollToPosition(0)
            }
        }
        settlement.setOnClickListener(onClickListener)
        allCheck.setOnClickListener(onClickListener)
        delete.setOnClickListener(onClickListener)
        toWishList.setOnClickListener(onClickListener)
        goWalk.setOnClickListener(onClickListener)
        notLoginText.setOnClickListener(onClickListener)
        admin.setOnClickListener(onClickListener)
        scrollTop.setOnClickListener(onClickListener)
        // Pull-to-refresh reloads the cart. loadCart turns the spinner off when the reply arrives,
        // whatever it holds.
        refreshLayout.setOnRefreshListener {
            loadCart()
        }
        adapter = ShopCartAdapter()
        adapter.l(object : OnItemClickListener<ShoppingCartCart> {
            override fun b(data: ShoppingCartCart, position: Int, viewId: Int) {
                // Example: a row with cart_num 3 sends "4" for productAdd and "2" for
                // productReduce. The count shown changes only after modifyQuantity's reply.
                when (viewId) {
                    R.id.productAdd -> {
                        modifyQuantity(data.uid, (data.cart_num + 1).toString(), position)
                    }
                    // clicks on this view are ignored
                    R.id.productNumber -> {
                    }
                    R.id.productReduce -> {
                        // With cart_num 1 the minus button sends nothing, so the count never goes
                        // below 1 from this screen.
                        if (data.cart_num > 1) {
                            modifyQuantity(data.uid, (data.cart_num - 1).toString(), position)
                        }
                    }
                    else -> {
                        // Other row clicks open details only when isup is 1, passing g_uid and
                        // supplier_id. Rows with any other isup value ignore the click.
                        if (data.isup == 1) {
                            startActivity(
                                Intent(
                                    activity,
                                    ProductDetailsActivity::class.java
                                )
                                    .putExtra("uid", data.g_uid)
                                    .putExtra("supplier_id", data.supplier_id)
                            )
                        }
                    }
                }
            }
        })
        adapter.v(object : RequestCallback<Boolean> {
            // The Boolean from the adapter callback sets the select-all box, and the total is
            // recomputed first.
            override fun b(isAllChecked: Boolean?) {
                updateTotalPrice()
                allCheck.isChecked = isAllChecked!!
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        // The scroll-to-top button fades in or out when the recycler view reports it, and the
        // click handler scrolls to position 0.
        recyclerView.setShowScrollTopButtonListener(object :
            BottomListenerRecyclerView.OnShowScrollTopButtonListener {
            override fun onShowScrollTopButton(isShow: Boolean) {
                if (isShow) {
                    CommonUtils.showWithFade(scrollTop)
                } else {
                    CommonUtils.hideWithFade(scrollTop)
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cart is loaded only for a logged-in user, but the login overlay is updated in every
        // case.
        if (ProjectApplication.isLoggedIn()) {
            loadCart()
        }
        updateLoginState()
    }

    override fun a(intent: Intent, action: String) {
        when (action) {
            "LOGIN_SUCCESS",
            "ADD_CART",
            "PLACE_ORDER_SUCCESS",
            "REFRESH_CART",
            -> {
                // A reload happens only when the logged-in user's intl equals "2". For any other
                // value these actions leave the list unchanged.
                if (ProjectApplication.getLoginUser()!!.intl == "2") {
                    loadCart()
                }
            }
            "LOGOUT" -> {
                // On LOGOUT adapter.d runs and the not-logged-in overlay is shown again. No
                // request is made.
                adapter.d()
                updateLoginState()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the fragment leaves edit mode, so the screen shows defaultGroup and the admin
        // label when it is shown again.
        if (hidden) {
            if (editMode) {
                toggleEditMode()
            }
            admin.text = getString(if (editMode) R.string.complete else R.string.admin)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun updateTotalPrice() {
        var collectMoneys = 0.00
        adapter.r().forEach {
            // Example: total_price_show "4.5" with count 2 plus "1" with count 3 gives 12.0. The
            // currency comes from the first item's identity in adapter.g(), or from 2 when that
            // list is empty.
            collectMoneys += it.total_price_show.toDouble() * it.cart_num
        }
        total.text = String.format(
            getString(R.string.price_2_s),
            CommonUtils.getCurrencySymbol(
                if (adapter.g().isNullOrEmpty()) 2
                else adapter.g()[0].identity
            ), CommonUtils.formatMoney(collectMoneys)
        )
    }

    // Inside this initializer, ship resolves to the constructor parameter, so the property returns
    // the value the fragment was built with (empty by default).
    private val ship: String by lazy {
        ship
    }

    fun loadCart() {
        CoreEngineKt.instance.loadShoppingCart(ship, object : RequestCallback<ShoppingCartEntity> {
            override fun b(data: ShoppingCartEntity?) {
                // The spinner is stopped before the null check so that a failed load does not
                // leave it running.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }
                data?.let {
                    // The list is passed to adapter.k, then the empty and login overlays are
                    // recomputed from the new state.
                    adapter.k(it.data.cart_list)
                    updateNullGroup()
                    updateLoginState()
                } ?: ToastUnits.showShortResToast(R.string.load_fail)
            }
        })
    }

    fun updateLoginState() {
        if (ProjectApplication.isLoggedIn()) {
            notLoginGroup.visibility = View.GONE
        } else {
            notLoginGroup.visibility = View.VISIBLE
        }
    }

    fun updateNullGroup() {
        // The empty view follows the adapter's item count alone, so callers must update the
        // adapter first.
        if (adapter.getItemCount() == 0) {
            nullGroup.visibility = View.VISIBLE
        } else {
            nullGroup.visibility = View.GONE
        }
    }

    fun modifyQuantity(id: String, quantity: String, position: Int) {
        CoreEngineKt.instance.modifyQuantity(id, quantity, object : RequestCallback<ModifiedQuantityEntity> {
            override fun b(data: ModifiedQuantityEntity?) {
                data?.let {
                    if (data.code == 200) {
                        // The count of the row whose uid matches id is set from the first
                        // returned entry. With an empty list or no matching row the count is left
                        // as is, but the total is still recomputed.
                        val index = adapter.g().indexOfFirst { it.uid == id }
                        if (!data.data.isNullOrEmpty() && index >= 0) {
                            adapter.g()[index].cart_num =
                                data.data[0].cart_num
                            adapter.notifyItemChanged(index)
                        }
                        updateTotalPrice()
                    } else {
                        // A non-200 reply shows the server message, and the row and total are left
                        // unchanged.
                        ToastUnits.showShortToast(data.msg)
                    }
                } ?: ToastUnits.showShortResToast(R.string.load_fail)
            }
        })
    }

    fun toggleEditMode() {
        // The views and adapter.t are set from the old value, and editMode is flipped last.
        // Callers that derive the label must read editMode after this returns.
        if (editMode) {
            adminGroup.visibility = View.GONE
            defaultGroup.visibility = View.VISIBLE
            adapter.t(false)
        } else {
            adminGroup.visibility = View.VISIBLE
            defaultGroup.visibility = View.GONE
            adapter.t(true)
        }
        editMode = !editMode
    }
}
