/*
 * Hosts the shopping cart screen as two tabs, each a ShopCartChildFragment built lazily from one
 * fetched ship-name entry's uid. initData fetches the ship names, labels the two radio buttons and
 * opens the first tab. When the user is logged in, updatePrices adds per-tab item counts to those
 * labels. Broadcasts refresh the counts, restore the plain names on logout, or reset the admin
 * label. The admin button toggles the visible child's admin mode, and the label mirrors that
 * state. Views are looked up through a per-id cache that is emptied in onDestroyView.
 */
package com.jalrevio.wuyoda.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.BroadcastHandler
import androidx.GsonUtils
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseFragment
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ShipNameEntity
import com.jalrevio.wuyoda.entity.ShoppingCartEntity
import org.json.JSONObject

class ShopCartParentFragment : BaseFragment(), BroadcastHandler {

    /**
     * Created on the first showTab for its tab and kept until detachChildFragments, so switching
     * tabs keeps each child's state.
     */
    private var mailFragment: ShopCartChildFragment? = null
    private var localFragment: ShopCartChildFragment? = null
    /**
     * Stays null until fetchCartName returns an entity; tab clicks are ignored while it is null
     * because showTab reads data[0] and data[1].
     */
    private var shipNames: ShipNameEntity? = null
    /**
     * The child the admin button acts on; it is null before the first showTab, so admin clicks
     * return early.
     */
    private var currentFragment: ShopCartChildFragment? = null
    /**
     * Maps a view id to its looked-up view; the map is built on first use by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private val childFragmentManagerLazy = lazy { childFragmentManager }

    override fun getLayoutId(): Int = R.layout.fragment_shopcart_base

    override fun initView(savedInstanceState: Bundle?) {
        // 注册需要监听的广播
        registerActions(
            "LOGIN_SUCCESS",
            "ADD_CART",
            "PLACE_ORDER_SUCCESS",
            "LOGOUT",
            "REFRESH_CART",
            "REFRESH_CART_NUMBER",
            "CLOSE_CART_ADMIN"
        )

        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.mailBtn -> if (shipNames != null) showTab(0)
                R.id.localBtn -> if (shipNames != null) showTab(1)
                R.id.admin -> {
                    val current = currentFragment ?: return@OnClickListener
                    current.toggleAdminMode()
                    // Sets the label after the toggle, so it reads "done" while admin mode is on
                    // and "manage" otherwise.
                    findCachedView<AppCompatTextView>(R.id.admin)!!.text = getString(
                        if (current.isAdminMode()) R.string.done else R.string.manage
                    )
                }
            }
        }

        findCachedView<AppCompatRadioButton>(R.id.mailBtn)!!.setOnClickListener(listener)
        findCachedView<AppCompatRadioButton>(R.id.localBtn)!!.setOnClickListener(listener)
        findCachedView<AppCompatTextView>(R.id.admin)!!.setOnClickListener(listener)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the entity is null, nothing is set and no tab is shown.
        CoreEngineKt.instance.fetchCartName { entity ->
            if (entity != null) {
                shipNames = entity

                // Logged in, the labels get counts later from the asynchronous cart load;
                // otherwise plain names are set. Both paths need at least two entries in data.
                if (ProjectApplication.isLoggedIn()) {
                    updatePrices()
                } else {
                    val shipList = entity.data
                    findCachedView<AppCompatRadioButton>(R.id.mailBtn)!!.text = shipList[0].name
                    findCachedView<AppCompatRadioButton>(R.id.localBtn)!!.text = shipList[1].name
                }

                // 默认显示第一个tab
                showTab(0)
            }
        }
    }

    /**
     * Broadcast handler. Count-related actions reload the counts only when the login user's intl
     * is "1"; for other users the labels stay as they are.
     */
    override fun a(intent: Intent, action: String) {
        when (action) {
            "REFRESH_CART",
            "LOGIN_SUCCESS",
            "ADD_CART",
            "REFRESH_CART_NUMBER",
            "PLACE_ORDER_SUCCESS" -> {
                val user = ProjectApplication.getLoginUser()
                if ("1" == user?.intl) {
                    updatePrices()
                }
            }
            "LOGOUT" -> {
                // Restores the plain names, dropping the counts; it does nothing if the ship names
                // never loaded.
                shipNames?.let {
                    val list = it.data
                    findCachedView<AppCompatRadioButton>(R.id.mailBtn)!!.text = list[0].name
                    findCachedView<AppCompatRadioButton>(R.id.localBtn)!!.text = list[1].name
                }
            }
            "CLOSE_CART_ADMIN" -> {
                findCachedView<AppCompatTextView>(R.id.admin)!!.text = getString(R.string.manage)
            }
        }
    }

    private fun updatePrices() {
        CoreEngineKt.instance.loadShoppingCart("33", object : RequestCallback<ShoppingCartEntity> {
            // Also returns without change when the ship names have not arrived yet, since the
            // labels need both responses.
            override fun b(entity: ShoppingCartEntity?) {
                if (entity == null) return
                val shipnames = shipNames ?: return

                // cart_num is serialized and reparsed so that counts can be read by each entry's
                // class_name. optInt gives 0 for a missing or non-numeric key. For example, name
                // "A" with count 3 is formatted through price_2_s with "A" and "(3)".
                val cartNumStr = GsonUtils.a(entity.data.cart_num)
                val json = JSONObject(cartNumStr)

                val list = shipnames.data
                findCachedView<AppCompatRadioButton>(R.id.mailBtn)!!.text = String.format(
                    getString(R.string.price_2_s),
                    list[0].name,
                    "(${json.optInt(list[0].class_name)})"
                )
                findCachedView<AppCompatRadioButton>(R.id.localBtn)!!.text = String.format(
                    getString(R.string.price_2_s),
                    list[1].name,
                    "(${json.optInt(list[1].class_name)})"
                )
            }
        })
    }

    /**
     * Hides every child that is not already hidden, in the caller's transaction; nothing is
     * removed.
     */
    private fun detachVisibleFragments(transaction: FragmentTransaction) {
        val manager = getFragmentManagerChild()
        for (i in 0 until manager.fragments.size) {
            if (!manager.fragments[i].isHidden) {
                transaction.hide(getFragmentManagerChild().fragments[i])
            }
        }
    }

    /**
     * The first visit to a tab adds a new child built with that entry's uid; later visits show the
     * existing child. Other idx values only hide the visible children.
     */
    private fun showTab(idx: Int) {
        val ft = getFragmentManagerChild().beginTransaction()
        detachVisibleFragments(ft)

        when (idx) {
            0 -> {
                if (mailFragment == null) {
                    val uid = shipNames!!.data[0].uid
                    mailFragment = ShopCartChildFragment(uid)
                    ft.add(R.id.container, mailFragment!!)
                } else {
                    ft.show(mailFragment!!)
                }
                currentFragment = mailFragment
            }
            1 -> {
                if (localFragment == null) {
                    val uid = shipNames!!.data[1].uid
                    localFragment = ShopCartChildFragment(uid)
                    ft.add(R.id.container, localFragment!!)
                } else {
                    ft.show(localFragment!!)
                }
                currentFragment = localFragment
            }
        }

        ft.commit()
        // Syncs the admin label to the newly current child, which may have been left in admin
        // mode.
        findCachedView<AppCompatTextView>(R.id.admin)!!.text = getString(
            if (currentFragment!!.isAdminMode()) R.string.done else R.string.manage
        )
    }

    private fun getFragmentManagerChild(): FragmentManager {
        return childFragmentManagerLazy.value
    }

    /**
     * Removes both children and clears the references, so the next showTab builds fresh ones.
     */
    fun detachChildFragments() {
        val ft = getFragmentManagerChild().beginTransaction()
        mailFragment?.let {
            ft.remove(it)
            mailFragment = null
        }
        localFragment?.let {
            ft.remove(it)
            localFragment = null
        }
        ft.commit()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On hide, any child still in admin mode is switched out, so the screen returns in normal
        // mode with a matching label.
        if (hidden) {
            if (mailFragment?.isAdminMode() == true) {
                mailFragment?.toggleAdminMode()
            }
            if (localFragment?.isAdminMode() == true) {
                localFragment?.toggleAdminMode()
            }

            findCachedView<AppCompatTextView>(R.id.admin)!!.text = getString(R.string.manage)
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Returns null when the fragment has no root view. The cast is unchecked, so T must match the
     * real view class. Ids not found are cached as null and looked up again on the next call.
     */
    fun <T : View> findCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view as T?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, views from the destroyed hierarchy would be returned after the view is
        // recreated.
        clearViewCache()
    }

}
