/*
 * Hosts the app's four bottom tabs and swaps one fragment at a time into a single container.
 * initView builds the tab strip and registers local broadcast actions, and initData then selects
 * the home tab, checks for a newer version, shows a notice and fetches the cart count. It also
 * forwards a push-launch intent to its target screen. Tab taps, reselection, broadcasts handled in
 * a, and onNewIntent all end in setTabSelection. That method reads the lazily created fragment
 * fields and needs fragmentManager, which initView assigns.
 */
package com.jalrevio.wuyoda.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.core.content.ContextCompat
import androidx.CommonUtils
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.WishListFragment
import androidx.ApiUrls
import androidx.AppPreferences
import androidx.BroadcastHandler
import androidx.AppLog
import androidx.AppUpdater
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.ui.fragment.GATShopCartFragment
import com.jalrevio.wuyoda.ui.fragment.HomepageFragment
import com.jalrevio.wuyoda.ui.fragment.MineFragment
import com.jalrevio.wuyoda.ui.fragment.ShopCartParentFragment
import com.jalrevio.wuyoda.view.CustomDialog
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_main.*
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager
import tw.com.lanrifen.paymentgatewaykit.manager.ServerType

class MainActivity:BaseActivity(), BroadcastHandler {

    /**
     * Tab indices must match the order of tabIcons and tabTitles. The foreground flag is a single
     * static value, so other code can read it without an instance.
     */
    companion object {
        const val TAB_HOME = 0
        const val TAB_Mall = 1
        const val TAB_CART = 2
        const val TAB_MINE = 3

        /**
         * Set true in onStart and false in onStop and onDestroy.
         */
        private var foreground = false
        val isForeground: Boolean
            get() = foreground

        val cartTabIndex: Int
            get() = TAB_CART
    }


    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentManager: FragmentManager

    /**
     * The loop runs over these indices and reads tabTitles with the same index, so both arrays
     * must stay the same length and follow the TAB_* order.
     */
    private val tabIcons = intArrayOf(
        R.drawable.tab_home_selector, R.drawable.tab_mall_selector,
        R.drawable.tab_cart_selector, R.drawable.tab_mine_selector
    )

    private val tabTitles = intArrayOf(
        R.string.tab_home, R.string.tab_mall,
        R.string.tab_cart, R.string.tab_mine
    )

    /**
     * Each stays null until its tab is first chosen, then is reused by show and hide. Only the two
     * cart fields are ever reset to null.
     */
    private var homeFragment: HomepageFragment? = null
    private var wishListFragment: WishListFragment? = null
    private var shopCartParentFragment: ShopCartParentFragment? = null
    private var gatShopCartFragment: GATShopCartFragment? = null
    private var mineFragment: MineFragment? = null

    override fun getLayoutId2(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .init()
        // Runs on every view initialization with the production server type.
        PaymentkitManager.initialize(this, ServerType.Prod)
        // These are the same action strings that a switches on below.
        registerActions(
            "HOME_PAGE",
            "LOGIN_SUCCESS",
            "ADD_CART",
            "PLACE_ORDER_SUCCESS",
            "REFRESH_CART",
            "REFRESH_CART_NUMBER",
            "CANCEL_ACCOUNT"
        )
        fragmentManager = supportFragmentManager
        for (i in tabIcons.indices) {
            val tab: TabLayout.Tab = tabLayout.newTab()
            tab.setCustomView(R.layout.home_main_tab_item)
            val customView = tab.customView
            val tvTitle = customView?.findViewById<AppCompatTextView>(R.id.tab_title)
            val drawable = ContextCompat.getDrawable(this, tabIcons.get(i))
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be
            // set here or the icon has no size.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvTitle?.setCompoundDrawables(null, drawable, null, null)
            // Only index 0 starts selected, which matches the home fragment that initData selects.
            tvTitle?.isSelected = i === 0
            tvTitle?.text = getString(tabTitles.get(i))

            tabLayout.addTab(tab)
        }
        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // added tab does not call setTabSelection; initData does that instead.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Flipping isSelected switches the selector icon and text state before the fragment is
            // swapped.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView: View? = tab?.customView
                val tvTitle: AppCompatTextView? = customView?.findViewById(R.id.tab_title)
                tvTitle?.isSelected = true
                setTabSelection(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val tvTitle = customView?.findViewById<AppCompatTextView>(R.id.tab_title)
                tvTitle?.isSelected = false
            }

            // Reselection runs the full selection again. LOGIN_SUCCESS relies on this to rebuild
            // the cart tab.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab!!)
            }
        })
    }

    /**
     * On a non-null response, it passes the response data to the application object and sends
     * REFRESH_CART_NUMBER_SUCCESS locally.
     */
    private fun getCardNum() {
        CoreEngineKt.instance.fetchCartNum {
            it?.run {
                ProjectApplication.setUserId(this.data)
                LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(Intent("REFRESH_CART_NUMBER_SUCCESS"))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTabSelection(TAB_HOME)
        CoreEngineKt.instance.getVersion {
            it?.run {
                // The version string is parsed as an Int, and a non-numeric value throws
                // NumberFormatException. For example, "31" shows the dialog and "30" does not.
                if (it.data.version.toInt() > 30) {
                    CustomDialog.showVersionDialog(this@MainActivity, it, object : RequestCallback<Boolean> {
                        override fun b(result: Boolean?) {
                            // Only an explicit true acts; false or null does nothing.
                            if (result == true) {

                                val mIntent = Intent(Intent.ACTION_VIEW)
                                mIntent.data = Uri.parse("market://details?id=$packageName")
                                // If some app handles the market URI, control goes to AppUpdater.
                                // Otherwise the ApiUrls.c address is opened, and only if an
                                // activity can resolve it.
                                if (mIntent.resolveActivity(packageManager) != null) {
                                    AppUpdater.c().g(this@MainActivity)
                                } else {
                                    mIntent.data = Uri.parse(ApiUrls.c)
                                    if (mIntent.resolveActivity(packageManager) != null) {
                                        startActivity(mIntent)
                                    }
                                }
                            }
                        }

                    })
                }
            }
        }
        // The dialog's checked state is written back to the same preference, and that preference
        // decides whether this request runs on later launches.
        if (AppPreferences.consumerNotification) {
            CoreEngineKt.instance.notification {
                it?.run {
                    CustomDialog.showNotificationDialog(this@MainActivity,it){checked->
                        AppPreferences.setConsumerNotification(checked)
                    }
                }
            }
        }
        // Guests never trigger a cart count request.
        if (ProjectApplication.isLoggedIn()) {
            getCardNum()
        }
        val targetClass = intent.getStringExtra("jpush_target_class")
        val isStart = intent.getBooleanExtra("jpush_start", false)
        // The target is forwarded only when the start flag is set and a class name is present.
        if (isStart && !TextUtils.isEmpty(targetClass)) {
            val isLogin: Boolean = intent.getBooleanExtra("is_login", false)
            // Logged-in launches go through CommonUtils with the extras. Other launches build an
            // explicit component intent instead.
            if (isLogin) {
                CommonUtils.startActivityByName(
                    this,
                    targetClass ?: MainActivity::class.java.name,
                    intent.extras
                )
            } else {
                val intent2 = android.content.Intent()
                intent2.component =
                    android.content.ComponentName(
                        this,
                        targetClass ?: MainActivity::class.java.name
                    )
                // Copies every extra of the launch intent, not only the push ones.
                intent2.putExtras(intent)
                startActivity(intent2)
            }

        }
    }

    /**
     * Dispatches local broadcasts by their action string.
     */
    override fun a(intent: Intent, action: String) {

        when (action) {
            "HOME_PAGE" -> {
                // getTabAt returns null for an out-of-range index, so an index such as 7 selects
                // nothing.
                val position = intent.getIntExtra("index", TAB_HOME)
                tabLayout.getTabAt(position)?.select()
            }


            "REFRESH_CART","ADD_CART",
            "REFRESH_CART_NUMBER","PLACE_ORDER_SUCCESS" -> {
                // All four cart-changing actions lead to the same count refetch.
                AppLog.e("MainActivity 刷新购物车数量")
                getCardNum()
            }
            "CANCEL_ACCOUNT" -> ProjectApplication.logout()
            "LOGIN_SUCCESS" -> {
                AppLog.e("MainActivity 刷新购物车数量")
                getCardNum()
                //当前在购物车页时重新选中，以刷新购物车页面
                if(tabLayout.selectedTabPosition== TAB_CART) {
                    tabLayout.getTabAt(TAB_CART)?.select()
                }
            }


        }
    }


    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index
     * 每个tab页对应的下标。0表示首页，1表示心愿单，2表示购物车，3表示我的。
     */
    private fun setTabSelection(index: Int) {
        // 开启一个Fragment事务
        val transaction = fragmentManager.beginTransaction()
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况

        hideAllFragments(transaction)
        // The previously shown fragment was already hidden above, so only the chosen one ends up
        // visible.
        if (index === TAB_HOME) {
            if (homeFragment == null) {
                // 如果homeFragment为空，则创建一个并添加到界面上
                homeFragment = HomepageFragment()
                transaction.add(R.id.fragment_container, homeFragment!!, HomepageFragment::class.java.name)
            } else {
                // 如果homeFragment不为空，则直接将它显示出来
                transaction.show(homeFragment!!)
            }
        } else if (index === TAB_Mall) {
            if (wishListFragment == null) {
                // 如果wishListFragment为空，则创建一个并添加到界面上
                wishListFragment = WishListFragment()
                transaction.add(R.id.fragment_container, wishListFragment!!, WishListFragment::class.java.name)
            } else {
                // 如果wishListFragment不为空，则直接将它显示出来
                transaction.show(wishListFragment!!)
            }
        } else if (index === TAB_CART) {
            // 如果购物车Fragment为空，则创建一个并添加到界面上
            if(ProjectApplication.isLoggedIn()
                 && ProjectApplication.getLoginUser()!!.intl=="2" ){
                //gat模块

                shopCartParentFragment?.run {
                    // Child fragments are detached before the parent is removed in the same
                    // transaction.
                    detachChildFragments()
                    //删掉缓存
                    transaction.remove(this)
                    // Clearing the field makes the next non-GAT selection create a new instance
                    // instead of showing the removed one.
                    shopCartParentFragment=null
                }

                if (gatShopCartFragment == null) {
                    gatShopCartFragment = GATShopCartFragment("")
                    transaction.add(R.id.fragment_container, gatShopCartFragment!!, GATShopCartFragment::class.java.name)
                    // Commits and returns here so that the shared commit at the end does not run a
                    // second time on the same transaction.
                    transaction.commit()
                    return
                } else {
                    // 如果gatShopCartFragment不为空，则直接将它显示出来
                    transaction.show(gatShopCartFragment!!)
                    transaction.commit()
                    return
                }
            } else {
                //非gat

                gatShopCartFragment?.run {
                    //删掉缓存
                    transaction.remove(this)
                    // Clearing the field makes the next GAT selection create a new GAT cart
                    // instead of showing the removed one.
                    gatShopCartFragment=null
                }

                if (shopCartParentFragment == null) {
                    shopCartParentFragment = ShopCartParentFragment()
                    transaction.add(R.id.fragment_container, shopCartParentFragment!!, ShopCartParentFragment::class.java.name)
                } else {
                    // 如果shopCartParentFragment不为空，则直接将它显示出来
                    transaction.show(shopCartParentFragment!!)
                }
            }


        } else if (index === TAB_MINE) {
            // 如果mineFragment为空，则创建一个并添加到界面上
            if (mineFragment == null) {
                mineFragment = MineFragment()
                transaction.add(R.id.fragment_container, mineFragment!!, MineFragment::class.java.name)
            } else {
                // 如果mineFragment不为空，则直接将它显示出来
                transaction.show(mineFragment!!)
            }
        }
        // Reached by every index except the GAT cart path. An unknown index commits just the
        // hides.
        transaction.commit()
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction
     * 用于对Fragment执行操作的事务
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        // Goes through every fragment added to the manager, including any not held in the fields,
        // and skips those already hidden.
        val newFragments = fragmentManager.fragments

        for (i in 0 until newFragments.size) {
            if (!newFragments[i].isHidden) transaction.hide(newFragments[i])
        }

    }

    override fun onStart() {
        super.onStart()
        foreground = true
    }

    /**
     * Selects the tab named by the new intent's index extra, or home if the extra is missing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            val position = getIntExtra("index",
                TAB_HOME
            )
            tabLayout.getTabAt(position)?.select()
        }
    }

    override fun onStop() {
        super.onStop()
        foreground = false
    }

    override fun onDestroy() {
        super.onDestroy()
        foreground = false
    }

}
