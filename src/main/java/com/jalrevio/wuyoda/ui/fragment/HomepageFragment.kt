/*
 * Builds a shop home screen from several independent network requests: product categories, the
 * city recommendation banner, the cover banner and an optional marketing popup. Categories become
 * tabs, and each tab selection reloads the two-column product grid (goodsAdapter) and the single
 * featured product block (include_view). bigProductData holds the featured product that the
 * block's click opens. One shared click listener routes taps by view identity to activities, a
 * local broadcast or the chat SDK. Broadcast actions registered in initView toggle the redDot
 * view, and every async callback reaches views through requireView(), so it expects the fragment
 * view to still exist when the response arrives.
 */
package com.jalrevio.wuyoda.ui.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.CommonUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.PermissionHelper
import androidx.BaseRecyclerAdapter
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import androidx.ApiUrls
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.AppPreferences
import androidx.ChatImageLoader
import androidx.BroadcastHandler
import androidx.GlideEngine
import androidx.GsonUtils
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseFragment
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.HomeBigProductEntity
import com.jalrevio.wuyoda.entity.HomeProductData
import com.jalrevio.wuyoda.entity.HomeProductEntity
import com.jalrevio.wuyoda.entity.HomepageCategoryData
import com.jalrevio.wuyoda.entity.HomepageCategoryEntity
import com.jalrevio.wuyoda.entity.HomepageRecity
import com.jalrevio.wuyoda.entity.IndexCoverData
import com.jalrevio.wuyoda.entity.IndexCoverEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.ui.activity.help.WebViewActivity
import com.jalrevio.wuyoda.ui.activity.message.MessageActivity
import com.jalrevio.wuyoda.ui.activity.product.ClassifyActivity
import com.jalrevio.wuyoda.ui.activity.product.ClassifyProductActivity
import com.jalrevio.wuyoda.ui.activity.product.PopularFoodActivity
import com.jalrevio.wuyoda.ui.activity.product.ProductDetailsActivity
import com.jalrevio.wuyoda.ui.activity.product.SearchHistoryActivity
import com.jalrevio.wuyoda.ui.activity.scenic.CityRecommendActivity
import com.jalrevio.wuyoda.ui.activity.user.CouponActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.IMChatManager
import com.moor.imkf.requesturl.RequestUrl
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.stx.xhb.androidx.XBanner
import cn.jpush.android.api.JPushInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * The BroadcastHandler side is the override a(intent, action), which receives the two actions
 * registered in initView.
 */
class HomepageFragment : BaseFragment(), BroadcastHandler {

    /**
     * Only loadBigProduct sets this, from a non-null featured response. A later null response
     * hides include_view but leaves the old value here, so the include_view click branch opens
     * whatever product was last stored.
     */
    private var bigProductData: HomeProductData? = null
    /**
     * This is lateinit and assigned only when categories arrive. The "more" click checks
     * isInitialized first; any other read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var tabData: List<HomepageCategoryData>
    /**
     * The first access in this file is the setImageLoader call at the end of initView, so the
     * loader is set before any chat start.
     */
    private val helper: KfStartHelper by lazy { KfStartHelper.getInstance() }

    /**
     * Lazy, so the adapter is created when initView assigns it to goodsList. Item lists reach it
     * only through loadProducts.
     */
    private val goodsAdapter by lazy {
        object : BaseRecyclerAdapter<HomeProductData>() {
            /**
             * Every view type gets the same item_home_goods layout.
             */
            override fun f(viewType: Int): Int {
                return R.layout.item_home_goods
            }

            /**
             * A null item skips binding entirely, so the row keeps whatever its views already
             * held.
             */
            override fun h(holder: BaseRecyclerAdapter.a_2, item: HomeProductData?, position: Int) {
                item?.let {
                    // Assigning flags replaces all paint flags, so strike-through and anti-alias
                    // are set together on every bind.
                    holder.h(R.id.original_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    holder.h(R.id.original_price).paint.isAntiAlias = true
                    GlideEngine.h(holder.e(R.id.item_goods_img), it.goods_file1)
                    // The subtitle is set back to GONE when index_spces is empty, so a recycled
                    // row does not keep a previous item's subtitle.
                    if (!TextUtils.isEmpty(item.detail.index_spces)) {
                        holder.h(R.id.item_subtitle).visibility = View.VISIBLE
                        holder.h(R.id.item_subtitle).text = it.detail.index_spces
                    } else {
                        holder.h(R.id.item_subtitle).visibility = View.GONE
                    }
                    holder.h(R.id.item_title).text = it.goods_name
                    // The price_2_s pattern takes the currency symbol from money_type first and
                    // the price second. The original price below uses the same order.
                    val price = String.format(
                        getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(item.money_type),
                        item.price
                    )
                    holder.h(R.id.current_price).text = price
                    // Two checks must both pass: the market price that getGoodsMarketPriceOrg
                    // formats with the symbol is non-empty, and the raw goods_market_price_org
                    // does not parse to 0.0. A raw value that parseDouble reads as 0.0 hides the
                    // strike-through price even if the formatted text is non-empty.
                    if (!TextUtils.isEmpty(item.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(item.money_type)))
                        && CommonUtils.parseDouble(item.detail.goods_market_price_org) != 0.0
                    ) {
                        holder.h(R.id.original_price).visibility = View.VISIBLE
                        holder.h(R.id.original_price).text = String.format(
                            getString(R.string.price_2_s),
                            CommonUtils.getCurrencySymbol(item.money_type),
                            item.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(item.money_type))
                        )
                    } else {
                        holder.h(R.id.original_price).visibility = View.GONE
                    }
                    // The approximate RMB amount is shown for every item, with no emptiness check.
                    holder.h(R.id.price_unit).text =
                        String.format(getString(R.string.rmb_s_about), item.rmb)
                    // The listener is replaced on each bind and captures this item's uid and
                    // supplier_id for the details screen.
                    holder.itemView.setOnClickListener {
                        startActivity(
                            Intent(requireActivity(), ProductDetailsActivity::class.java)
                                .putExtra("uid", item.uid)
                                .putExtra("supplier_id", item.supplier_id)
                        )
                    }
                }
            }

        }
    }

    /**
     * Builds the category tabs and loads products and the featured product for the first category.
     * On null it takes the finishRefresh(false) path on the refresh layout instead.
     */
    private fun loadCategories() {
        // The response callback both fills the tabs and ends the pull-to-refresh state, so it also
        // serves as the refresh completion signal.
        CoreEngineKt.instance.fetchHomepageCategory(object : RequestCallback<HomepageCategoryEntity> {
            override fun b(entity: HomepageCategoryEntity?) {
                entity?.let {
                    // tabData is assigned before any tab exists, so tab positions and list indexes
                    // refer to the same list when the listener reads tabData[position].
                    tabData = it.data
                    // Clearing first keeps a refresh from appending a second copy of every
                    // category tab.
                    requireView().findViewById<TabLayout>(R.id.addressTabs).removeAllTabs()
                    val tabCount = it.data.size
                    // Tabs are added in list order and only index 0 is marked selected.
                    for (i in 0 until tabCount) {
                        val category = tabData[i]
                        val isSelected = i == 0
                        addCategoryTab(category.category_name, isSelected)
                    }
                    // Products for the first category are requested directly here, because the
                    // selection listener is attached only afterwards. This path indexes element 0,
                    // so it needs a non-empty category list.
                    loadProducts(tabData[0].uid.toString())
                    loadBigProduct(tabData[0].uid.toString())
                    // Removing old listeners before adding this one keeps a single selection
                    // listener across repeated refreshes.
                    requireView().findViewById<TabLayout>(R.id.addressTabs).clearOnTabSelectedListeners()
                    requireView().findViewById<TabLayout>(R.id.addressTabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            // A null tab falls back to position 0. Each selection issues two
                            // requests, one for the grid and one for the featured block.
                            loadProducts(tabData[tab?.position ?: 0].uid.toString())
                            loadBigProduct(tabData[tab?.position ?: 0].uid.toString())
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }

                    })
                    // A successful category response ends the refresh, whether or not the other
                    // refresh requests have answered. The return skips the failure call below.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    return
                }
                // Reached only when the entity is null.
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
            }

        })
    }

    /**
     * A null entity changes nothing. A null or empty data list calls the adapter's d(), and any
     * other list is passed to k().
     */
    private fun loadProducts(categoryUid: String) {
        CoreEngineKt.instance.getHomeProduct(categoryUid, object : RequestCallback<HomeProductEntity> {
            override fun b(entity: HomeProductEntity?) {
                entity?.let {
                    if (it.data.isNullOrEmpty()) {
                        goodsAdapter.d()
                    } else {
                        goodsAdapter.k(it.data)
                    }
                }
            }
        })
    }

    /**
     * The request is sent with the literal "1". Each response reconfigures the banner's autoplay,
     * loader and click handler.
     */
    private fun getIndexCover() {
        CoreEngineKt.instance.loadIndexCover("1") { entity: IndexCoverEntity? ->
            entity?.let {
                // With null data, setBannerData is skipped but the steps below still run on the
                // existing banner.
                it.data?.let { data ->
                    requireView().findViewById<XBanner>(R.id.homeBanner).setBannerData(R.layout.item_banner_layout, data)
                }
                // Autoplay runs only with two or more slides. Null data counts as 0, and one slide
                // stays still.
                requireView().findViewById<XBanner>(R.id.homeBanner).setAutoPlayAble((it.data?.size ?: 0) > 1)
                requireView().findViewById<XBanner>(R.id.homeBanner).loadImage(CoverBannerLoader)
                requireView().findViewById<XBanner>(R.id.homeBanner).setOnItemClickListener { banner, model, _, _ ->
                    if (model is IndexCoverData) {
                        // Type "1" opens product details, "2" opens the classified product list
                        // using uid as classify_uid, and "3" opens the web view only for a
                        // non-empty url. Any other type does nothing.
                        when (model.type) {
                            "1" -> startActivity(
                                Intent(requireActivity(), ProductDetailsActivity::class.java)
                                    .putExtra("uid", model.uid)
                                    .putExtra("supplier_id", model.supplier_id)
                            )

                            "2" -> startActivity(
                                Intent(requireActivity(), ClassifyProductActivity::class.java)
                                    .putExtra("classify_uid", model.uid)
                            )

                            "3" -> {
                                if (!model.url.isNullOrEmpty()) {
                                    startActivity(
                                        Intent(requireActivity(), WebViewActivity::class.java)
                                            .putExtra("url", model.url)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Three steps run in sequence: popup data, then its image as a Bitmap through GlideEngine.g,
     * then the marketing dialog. A null at any step ends the chain silently.
     */
    private fun getMarketDialog() {
        CoreEngineKt.instance.fetchPopupIndex {
            it?.let { data ->
                data.data?.let { item ->
                    val activity = requireContext()
                    GlideEngine.g(activity, item.popup_file, object : RequestCallback<Bitmap> {
                        override fun b(bitmap: Bitmap?) {
                            // The dialog appears only after the bitmap arrives, so a failed image
                            // load shows no popup.
                            bitmap?.let { bitmap ->
                                CustomDialog.showMarketingDialog(requireContext(), bitmap) { goCoupon, hasReadCoupon, neverNoCouponDialog ->
                                    if (hasReadCoupon) {
                                        // Storing today's date makes the date check in initData
                                        // skip the popup for the rest of that day.
                                        AppPreferences.setCouponDialog(CommonUtils.getCurrentDate())
                                    }
                                    // Written on every dialog result, so a later false clears an
                                    // earlier true.
                                    AppPreferences.setNeverNoCouponDialog(neverNoCouponDialog)
                                    if (goCoupon) {
                                        val bundle = Bundle()
                                        // skip_url "1" selects coupon_index 2 and "2" selects 0.
                                        // Any other value leaves the bundle empty, and
                                        // CouponActivity still starts.
                                        when (item.skip_url) {
                                            "1" -> {
                                                bundle.putInt("coupon_index", 2)
                                            }

                                            "2" -> {
                                                bundle.putInt("coupon_index", 0)
                                            }
                                        }
                                        CommonUtils.startActivityWithExtras(
                                            requireActivity(),
                                            CouponActivity::class.java,
                                            bundle
                                        )
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Models that are not HomepageRecity are ignored. The view is asserted non-null, so a null
     * view throws.
     */
    private object RecityBannerLoader : XBanner.XBannerAdapter {
        override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
            if (model is HomepageRecity) {
                view!!.findViewById<AppCompatTextView>(R.id.scenic_name).text = model.city
                GlideEngine.h(view.findViewById<AppCompatImageView>(R.id.scenic_img), model.cover)
            }
        }

    }

    /**
     * Only IndexCoverData slides get an image, loaded from xBannerUrl into home_banner_img.
     */
    private object CoverBannerLoader : XBanner.XBannerAdapter {
        override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
            if (model is IndexCoverData) {
                GlideEngine.h(view!!.findViewById<AppCompatImageView>(R.id.home_banner_img), model.xBannerUrl)
            }
        }

    }

    /**
     * The response is raw text parsed with org.json rather than a typed entity. It expects a data
     * object holding both city and recity arrays, and getJSONObject and getJSONArray throw when a
     * key is absent.
     */
    private fun loadCityRecommend() {
        CoreEngineKt.instance.getHomepage(object : RequestCallback<String> {
            override fun b(result: String?) {
                result?.let {
                    val jsonObject = JSONObject(it)
                    // A missing code defaults to 400, so a response without code takes the error
                    // branch.
                    if (jsonObject.optInt("code", 400) == 200) {
                        val dataObject = jsonObject.getJSONObject("data")
                        val cityJsonObject = dataObject.getJSONArray("city")
                        // The city array is stored as its JSON text, not as objects.
                        AppPreferences.setCityJson(cityJsonObject.toString())
                        // The recity array's text and the HomepageRecity class go to GsonUtils.b,
                        // and its result becomes the scenic banner's data.
                        val dataList =
                            GsonUtils.b(dataObject.getJSONArray("recity").toString(), HomepageRecity::class.java)
                        requireView().findViewById<XBanner>(R.id.scenicBanner).setBannerData(R.layout.item_city_layout, dataList)
                    } else {
                        // A server msg is preferred. Without one, the generic network_error string
                        // is shown.
                        val msg = jsonObject.optString("msg", getString(R.string.network_error))
                        ToastUnits.showShortToast(msg)
                    }
                }
            }

        })
    }

    /**
     * Called only from the homepage_btn_5 branch. It sets the SDK's user parameters, derives a
     * display name and an account id, and then starts the chat.
     */
    private fun initKfChat() {
        try {
            val userJson = JSONObject()
            // For a null loginUser both JSON objects stay empty, and the call below still runs
            // with them.
            if (ProjectApplication.loginUser != null) {
                userJson.put("系统", "Android")
                userJson.put("SDK", "4.8.0")
            }
            val appJson = JSONObject()
            /**
             * 初始化用户参数
             */
            IMChatManager.getInstance()
                .setUserOtherParams("", userJson, false, appJson)  //设置用户自定义属性
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val kfStartHelper = helper
        // A logged-in user gets member_name, or member_id when the name is empty. A guest gets
        // tourist_1_s filled with the last six characters of the push registration ID. For a
        // 20-character ID the range is 14 until 20. For a 4-character ID, coerceAtLeast(0) makes
        // it the whole ID.
        val name =
            if (ProjectApplication.isLoggedIn()) {
                if (!TextUtils.isEmpty(ProjectApplication.loginUser?.member_name))
                    ProjectApplication.loginUser?.member_name
                else ProjectApplication.loginUser?.member_id
            } else {
                val registrationID = JPushInterface.getRegistrationID(requireContext())
                val deviceId = registrationID.substring(
                    registrationID.length.minus(6).coerceAtLeast(0) until registrationID.length
                )
                String.format(getString(R.string.tourist_1_s), deviceId)
            }
        // A guest's account id is the same last-six-character suffix as the guest name, so name
        // and id stay consistent for that device.
        val accountId =
            if (ProjectApplication.isLoggedIn()) {
                ProjectApplication.loginUser?.uid.toString()
            } else {
                val registrationId = JPushInterface.getRegistrationID(requireContext())
                registrationId.substring(
                    registrationId.length.minus(6).coerceAtLeast(0) until registrationId.length
                )
            }
        // The access ID is the literal shown here, passed together with the name and account id
        // derived above.
        kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", name, accountId)
    }

    /**
     * The popup is requested only when AppPreferences.getCouponDialog() differs from CommonUtils.getCurrentDate() and AppPreferences.getNeverNoCouponDialog() is false.
     * Pull-to-refresh never requests it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The three requests start without waiting on each other, so their responses can arrive
        // and update views in any order.
        loadCategories()
        loadCityRecommend()//获取城市推荐

        getIndexCover()   //首页图片轮播
        // Both preferences tested here are written only by the dialog callback in getMarketDialog.
        if (!TextUtils.equals(AppPreferences.getCouponDialog(), CommonUtils.getCurrentDate())) {
            if (!AppPreferences.getNeverNoCouponDialog()) {
                getMarketDialog()
            }

        }
    }

    /**
     * Registers broadcast actions, wires refresh, sizes the toolbar to the header image, and sets
     * up the grid, the city banner and the shared click listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Broadcasts for these two actions are delivered to a(intent, action) further down.
        registerActions("LOGOUT", "REFRESH_CART_NUMBER_SUCCESS")
        // Refresh reruns three of initData's loads. Only loadCategories calls finishRefresh, so
        // the other two responses do not affect when the spinner stops.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadCategories()
                loadCityRecommend()//获取城市推荐
                getIndexCover()
            }

        })
        val aivTopHead = requireView().findViewById<AppCompatImageView>(R.id.homepage_top_img_head)
        // The header height is known only after layout, so this waits for the first global layout
        // and removes itself right away, resizing just once.
        aivTopHead.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                requireView().findViewById<AppCompatImageView>(R.id.homepage_top_img_head).viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = requireView().findViewById<AppCompatImageView>(R.id.homepage_top_img_head).height
                val homeBtnToolbar = requireView().findViewById<ConstraintLayout>(R.id.homeBtnToolbar)
                // The button bar, the background image and the collapsing layout's minimum height
                // all take the header's measured height, so the collapsed bar stays as tall as the
                // header.
                val btnLp = homeBtnToolbar.layoutParams
                btnLp.height = height
                val homeBgToolbar = requireView().findViewById<AppCompatImageView>(R.id.homeBgToolbar)
                val bgLp = homeBgToolbar.layoutParams
                bgLp.height = height
                val toolbarLayout = requireView().findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)
                toolbarLayout.minimumHeight = height
            }

        })
        // The list takes no part in nested scrolling, and the layout manager arranges it in two
        // vertical columns.
        requireView().findViewById<RecyclerView>(R.id.goodsList).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.goodsList).layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.goodsList).adapter = goodsAdapter
        var bannerLp = requireView().findViewById<XBanner>(R.id.scenicBanner).layoutParams
        // Integer division happens before multiplication. A width of 1080 gives 135 * 5 = 675, and
        // 1001 gives 125 * 5 = 625.
        bannerLp.height = AppPreferences.getScreenWidth() / 8 * 5
        // Only HomepageRecity slides react, opening the city page with the slide's uid as city_id.
        requireView().findViewById<XBanner>(R.id.scenicBanner).setOnItemClickListener { banner, model, view, position ->
            if (model is HomepageRecity) {
                startActivity(
                    Intent(
                        activity,
                        CityRecommendActivity::class.java
                    ).putExtra("city_id", model.uid)
                )
            }
        }
        requireView().findViewById<XBanner>(R.id.scenicBanner).setIsClipChildrenMode(true) // 剪切子view
        requireView().findViewById<XBanner>(R.id.scenicBanner).setOverlapStyle(false) // 不会重叠
        requireView().findViewById<XBanner>(R.id.scenicBanner).loadImage(RecityBannerLoader)

        // The redDot text is set from userId here and again in the REFRESH_CART_NUMBER_SUCCESS
        // branch of a().
        if (ProjectApplication.isLoggedIn()) {
            requireView().findViewById<AppCompatTextView>(R.id.redDot).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.redDot).text =
                ProjectApplication.userId
        }

        // A single listener serves every clickable view. when compares the clicked view with views
        // looked up again on each click, and the first matching branch runs.
        val onClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                when (view) {
                    // Both "more" views open the classified list for the currently selected tab's
                    // category.
                    requireView().findViewById<AppCompatTextView>(R.id.moreGoods), requireView().findViewById<AppCompatTextView>(R.id.goodsMore) -> if (::tabData.isInitialized) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                ClassifyProductActivity::class.java
                            ).putExtra("classify_uid", tabData[requireView().findViewById<TabLayout>(R.id.addressTabs).selectedTabPosition].uid.toString())
                        )
                    }

                    requireView().findViewById<AppCompatImageView>(R.id.classifyImg) -> {
                        startActivity(Intent(requireActivity(), ClassifyActivity::class.java))
                    }

                    requireView().findViewById<AppCompatImageView>(R.id.cartImg) -> {
                        // The cart is not opened here. A local HOME_PAGE broadcast carries
                        // MainActivity.cartTabIndex as index.
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("HOME_PAGE").putExtra("index", MainActivity.cartTabIndex))
                    }

                    requireView().findViewById<AppCompatTextView>(R.id.searchEdit) -> {
                        //启动搜索页
                        startActivity(Intent(requireActivity(), SearchHistoryActivity::class.java))
                    }

                    // Buttons 1, 2 and 4 open the same PopularFoodActivity with different url,
                    // title, subtitle, header image and cover_cate_id extras. Button 3 opens
                    // messages instead.
                    requireView().findViewById<AppCompatTextView>(R.id.homepage_btn_1) -> {
                        startActivity(
                            Intent(requireActivity(), PopularFoodActivity::class.java)
                                .putExtra("url", ApiUrls.o0)
                                .putExtra("title_text", getString(R.string.country_south))
                                .putExtra("subtitle_text", getString(R.string.folk_family_taste))
                                .putExtra("head_image", R.drawable.img_top_head_1)
                                .putExtra("cover_cate_id", "2")
                        )
                    }

                    requireView().findViewById<AppCompatTextView>(R.id.homepage_btn_2) -> {
                        startActivity(
                            Intent(requireActivity(), PopularFoodActivity::class.java)
                                .putExtra("url", ApiUrls.H)
                                .putExtra("title_text", getString(R.string.middle_earth))
                                .putExtra("subtitle_text", getString(R.string.folk_family_taste_2))
                                .putExtra("head_image", R.drawable.img_top_head_2)
                                .putExtra("cover_cate_id", "3")
                        )
                    }

                    requireView().findViewById<AppCompatTextView>(R.id.homepage_btn_3) -> {
                        startActivity(Intent(requireActivity(), MessageActivity::class.java))
                    }

                    requireView().findViewById<AppCompatTextView>(R.id.homepage_btn_4) -> {
                        startActivity(
                            Intent(requireActivity(), PopularFoodActivity::class.java)
                                .putExtra("url", ApiUrls.I)
                                .putExtra("title_text", getString(R.string.hometown_flavor))
                                .putExtra("subtitle_text", getString(R.string.folk_family_taste_2))
                                .putExtra("head_image", R.drawable.img_top_head_2_1)
                                .putExtra("cover_cate_id", "4")
                        )
                    }

                    requireView().findViewById<AppCompatTextView>(R.id.homepage_btn_5) -> {
                        // Chat starts at once when PermissionHelper.a returns true for these permissions.
                        // Otherwise it starts only if the privacy dialog returns true; false or
                        // null does nothing.
                        if (PermissionHelper.a(
                                requireActivity(),
                                arrayOf(
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            )
                        ) {
                            initKfChat()
                        } else {
                            CustomDialog.showPrivacyDialog(requireActivity(), R.string.kefu_qx, object : RequestCallback<Boolean> {
                                override fun b(result: Boolean?) {
                                    if (result == true)
                                        initKfChat()
                                }

                            })
                        }

                    }

                    // Nothing happens until a featured product has been stored.
                    requireView().findViewById<View>(R.id.include_view) -> {
                        if (bigProductData != null) {
                            startActivity(
                                Intent(requireActivity(), ProductDetailsActivity::class.java)
                                    .putExtra("uid", bigProductData!!.uid)
                                    .putExtra("supplier_id", bigProductData!!.supplier_id)
                            )
                        }
                    }

                    // Scrolls the content to the top over 500 ms. If the app bar behavior has a
                    // nonzero offset, the offset is set to 1 and the bar is expanded with
                    // animation.
                    requireView().findViewById<AppCompatImageView>(R.id.scrollTop) -> {
                        requireView().findViewById<NestedScrollView>(R.id.scrollview).smoothScrollTo(0, 0, 500)
                        val appBar = requireView().findViewById<AppBarLayout>(R.id.app_bar)
                        val lp = appBar.layoutParams as CoordinatorLayout.LayoutParams
                        val behavior = lp.behavior
                        if (behavior is AppBarLayout.Behavior) {
                            val barBehavior = behavior as AppBarLayout.Behavior
                            if (barBehavior.topAndBottomOffset != 0) {
                                barBehavior.setTopAndBottomOffset(1)
                                appBar.setExpanded(true, true)
                            }
                        }
                    }
                }
            }

        }
        // Twelve views share the listener. moreGoods and goodsMore fall into the same branch.
        requireView().findViewById<AppCompatImageView>(R.id.classifyImg).setOnClickListener(onClickListener)
        requireView().findViewById<AppCompatImageView>(R.id.cartImg).setOnClickListener(onClickListener)
        requireView().findViewById<AppCompatTextView>(R.id.searchEdit).setOnClickListener(onClickListener)
        requireView().findViewById<AppCompatTextView>(R.id.homepage_btn_1).setOnClickListener(onClickListener)
        requireView().findViewById<AppCompatTextView>(R.id.homepage_btn_2).setOnClickListener(onClickListener)
        requireView().findViewById<AppCompatTextView>(R.id.homepage_btn_3).setOnClickListener(onClickListener)
        requireView().findViewById<AppCompatTextView>(R.id.homepage_btn_4).setOnClickListener(onClickListener)
        requireView().findViewById<AppCompatTextView>(R.id.homepage_btn_5).setOnClickListener(onClickListener)
        requireView().findViewById<View>(R.id.include_view).setOnClickListener(onClickListener)
        requireView().findViewById<AppCompatTextView>(R.id.goodsMore).setOnClickListener(onClickListener)
        requireView().findViewById<AppCompatImageView>(R.id.scrollTop).setOnClickListener(onClickListener)
        requireView().findViewById<AppCompatTextView>(R.id.moreGoods).setOnClickListener(onClickListener)
        // The chat image loader is set here, during view setup, before any chat start from
        // homepage_btn_5.
        helper.setImageLoader(ChatImageLoader())
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST) //设置SDK上报地址，这里设置使用腾讯服务器
    }

    /**
     * The layout must contain every id looked up through requireView() in this class.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_homepage
    }

    /**
     * LOGOUT hides redDot. REFRESH_CART_NUMBER_SUCCESS shows it with userId as text, matching the
     * logged-in setup in initView. Other actions are ignored.
     */
    override fun a(intent: Intent, action: String) {
        when (action) {
            "REFRESH_CART_NUMBER_SUCCESS" -> {
                requireView().findViewById<AppCompatTextView>(R.id.redDot).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.redDot).text =
                    ProjectApplication.userId
            }

            "LOGOUT" -> {
                requireView().findViewById<AppCompatTextView>(R.id.redDot).visibility = View.GONE
            }
        }
    }

    /**
     * A negative position, the default, appends the tab. Zero or more inserts it at that index.
     * loadCategories always appends.
     */
    private fun addCategoryTab(name: String, selected: Boolean, position: Int = -1) {
        val addressTabs = requireView().findViewById<TabLayout>(R.id.addressTabs)
        val tab = addressTabs.newTab()
        tab.setCustomView(R.layout.item_cuisine_tab_layout)
        // The tab's own background is made transparent, leaving the custom layout's look in place.
        tab.view.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        val tabView = tab.customView?.findViewById<AppCompatTextView>(R.id.categoryText)
        tabView?.text = name
        val lp = tabView?.layoutParams
        // Integer steps: width 1080 gives 1080 / 5 = 216, then 216 / 35 = 6, then 6 * 18 = 108.
        // Width 720 gives 144, then 4, then 72.
        lp?.height = AppPreferences.getScreenWidth() / 5 / 35 * 18
        if (position >= 0) {
            addressTabs.addTab(tab, position, selected)
        } else {
            addressTabs.addTab(tab, selected)
        }
    }

    /**
     * Binds the featured product into include_view with the same visibility and price rules as the
     * grid adapter, but the views are looked up through the fragment root.
     */
    private fun loadBigProduct(cate_uid: String) {
        CoreEngineKt.instance.homepage_shop_index(cate_uid, object : RequestCallback<HomeBigProductEntity> {
            override fun b(entity: HomeBigProductEntity?) {
                val product = entity?.data
                if (product == null) {
                    // A null entity or null data hides the block. bigProductData keeps its
                    // previous value.
                    requireView().findViewById<View>(R.id.include_view).visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.include_view).visibility = View.VISIBLE
                    // Stored before binding, so the include_view click opens this product as soon
                    // as the block becomes visible.
                    bigProductData = product
                    requireView().findViewById<AppCompatTextView>(R.id.original_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    requireView().findViewById<AppCompatTextView>(R.id.original_price).paint.isAntiAlias = true
                    GlideEngine.h(requireView().findViewById<AppCompatImageView>(R.id.item_goods_img), product.goods_file1)
                    if (!TextUtils.isEmpty(product.detail.index_spces)) {
                        requireView().findViewById<AppCompatTextView>(R.id.item_subtitle).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatTextView>(R.id.item_subtitle).text = product.detail.index_spces
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.item_subtitle).visibility = View.GONE
                    }
                    requireView().findViewById<AppCompatTextView>(R.id.item_title).text = product.goods_name
                    val price = String.format(
                        getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(product.money_type),
                        product.price
                    )
                    requireView().findViewById<AppCompatTextView>(R.id.current_price).text = price
                    if (!TextUtils.isEmpty(product.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(product.money_type)))
                        && CommonUtils.parseDouble(product.detail.goods_market_price_org) != 0.0
                    ) {
                        requireView().findViewById<AppCompatTextView>(R.id.original_price).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatTextView>(R.id.original_price).text = String.format(
                            getString(R.string.price_2_s),
                            CommonUtils.getCurrencySymbol(product.money_type),
                            product.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(product.money_type))
                        )
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.original_price).visibility = View.GONE
                    }
                    requireView().findViewById<AppCompatTextView>(R.id.price_unit).text =
                        String.format(getString(R.string.rmb_s_about), product.rmb)
                }
            }

        })

    }

    /**
     * Only delegates to the superclass. No views or listeners are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
