/*
 * Shows a banner header above a two-column staggered grid of products, both driven by one vlayout
 * DelegateAdapter on a VirtualLayoutManager. initView sets up the status bar, registers for a
 * broadcast action and wires one shared click listener; initData builds the RecyclerView, attaches
 * the banner adapter before the product adapter, and starts the first banner and product requests.
 * Paging state is shared across calls: page counts requested pages, canLoadMore stops paging once
 * an empty page arrives, and productList.tag holds a Boolean in-flight flag that loadProducts sets
 * and its callback clears. The near-bottom scroll listener reads both flags before it calls
 * loadProducts again.
 */
package com.jalrevio.wuyoda.ui.activity.product

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.SpanText
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import androidx.appcompat.widget.AppCompatImageView
import androidx.RequestCallback
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import androidx.CommonUtils
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import androidx.BaseVLayoutAdapter
import androidx.ApiUrls
import androidx.recyclerview.widget.RecyclerView
import androidx.BroadcastHandler
import androidx.GlideEngine
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.IndexCoverData
import com.jalrevio.wuyoda.entity.IndexCoverEntity
import com.jalrevio.wuyoda.entity.ProductListData
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.stx.xhb.androidx.XBanner
import kotlinx.android.synthetic.main.activity_popularfood.*

/**
 * 热品
 */
class PopularFoodActivity : BaseActivity(), BroadcastHandler {

    // Only the "REFRESH_CART_NUMBER_SUCCESS" action, registered in initView, is handled; it shows
    // redDot with ProjectApplication.userId as its text, and any other action is ignored.
    override fun a(intent: Intent, action: String) {
        when (action) {
            "REFRESH_CART_NUMBER_SUCCESS" -> {
                redDot.visibility = View.VISIBLE
                redDot.text = ProjectApplication.userId
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The toolbar title comes from the "title_text" extra of the launching intent.
        toolbar.setTitleText(intent.getStringExtra("title_text"))

        val layoutManager = VirtualLayoutManager(this)
        // The true flag tells DelegateAdapter that sub-adapters keep their own item view types
        // instead of having them remapped, so the shared view pool below can key on productType.
        delegateAdapter = DelegateAdapter(layoutManager, true)
        val viewPool = RecyclerView.RecycledViewPool()
        // Keeps up to 12 recycled views of type 1, the productType value also passed to
        // ProductListAdapter.
        viewPool.setMaxRecycledViews(productType, 12)

        productList.setRecycledViewPool(viewPool)
        productList.layoutManager = layoutManager
        productList.adapter = delegateAdapter

        productList.setOnScrollBottomListener(object : BottomListenerRecyclerView.OnScrollBottomListener {
            override fun onNearBottom() {
                // The cast needs tag to already hold a Boolean, which the assignment right after
                // this listener provides; a load starts only when none is in flight and paging has
                // not ended.
                if (!(productList.tag as Boolean) && canLoadMore) {
                    loadProducts()
                }
            }

            override fun onBottom() {

            }
        })
        // Starts the in-flight flag as false so the first near-bottom event can trigger a load.
        productList.tag = false
        productList.setShowScrollTopButtonListener(object : BottomListenerRecyclerView.OnShowScrollTopButtonListener {
            override fun onShowScrollTopButton(showScrollTopButton: Boolean) {
                if (showScrollTopButton) {
                    CommonUtils.showWithFade(scrollTop)
                } else {
                    CommonUtils.hideWithFade(scrollTop)
                }
            }
        })

        delegateAdapter.addAdapter(titleAdapter)
        delegateAdapter.addAdapter(productAdapter)
        // Order matters: the banner adapter goes in first so its row sits above the product grid.
        delegateAdapter.notifyDataSetChanged()

        loadProducts()
        getIndexCover()

        // Logged-in users see redDot at once instead of waiting for the broadcast handled in a().
        if (ProjectApplication.isLoggedIn()) {
            redDot.visibility = View.VISIBLE
            redDot.text = ProjectApplication.userId
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // Registers the action string that a() matches on.
        registerActions("REFRESH_CART_NUMBER_SUCCESS")

        // One listener serves all four views and picks its action by view id; an id with no
        // matching case does nothing.
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.scrollTop -> {
                        productList.smoothScrollToPosition(0)
                    }
                    R.id.toolbar_return -> {
                        finish()
                    }
                    R.id.toolbarSearch -> {
                        startActivity(Intent(this@PopularFoodActivity, SearchHistoryActivity::class.java))
                    }
                    R.id.toolbarCart -> {
                        // Opens MainActivity with the "index" extra set to
                        // MainActivity.cartTabIndex.
                        startActivity(Intent(this@PopularFoodActivity, MainActivity::class.java).putExtra("index", MainActivity.cartTabIndex))
                    }
                }
            }
        }

        toolbar.setOnClickListener(onClickListener)
        toolbarSearch.setOnClickListener(onClickListener)
        toolbarCart.setOnClickListener(onClickListener)
        scrollTop.setOnClickListener(onClickListener)

    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_popularfood
    }

    /**
     * 加载Banner
     */
    private fun getIndexCover() {
        // Without a "cover_cate_id" extra the banner request uses category "2".
        var cateId = intent.getStringExtra("cover_cate_id")
        if (cateId == null) {
            cateId = "2"
        }
        CoreEngineKt.instance.loadIndexCover(cateId) { entity ->
            if (entity != null) {
                // A non-null reply is wrapped in a one-element list; a null reply leaves the
                // banner adapter unchanged.
                titleAdapter.m(listOf(entity))
            }
        }
    }

    /**
     * 加载商品列表
     */
    private fun loadProducts() {
        // Marks a request as in flight so onNearBottom will not start a second one.
        productList.tag = true
        // If the caller passes no "url" extra, the list falls back to ApiUrls.o0.
        var url = intent.getStringExtra("url")
        if (url == null) {
            url = ApiUrls.o0
        }
        // The page number goes out as a string, e.g. page 3 becomes "3"; the other three arguments
        // are empty strings.
        CoreEngineKt.instance.queryProductList(url, "" + page, "", "", "", object : RequestCallback<ProductListEntity> {
            override fun b(entity: ProductListEntity?) {
                // Cleared on every reply, including a null one, so a failed request does not block
                // later scroll-triggered loads.
                productList.tag = false
                if (entity != null) {
                    if (entity.code == 200) {
                        // Advances only on a 200 reply, so a failed page is requested again.
                        page++
                        if (entity.data != null && entity.data.isNotEmpty()) {
                            // Chooses f when i() already holds items, otherwise m, so the first
                            // page and later pages take different calls.
                            if (productAdapter.i().size > 0) {
                                productAdapter.f(entity.data)
                            } else {
                                productAdapter.m(entity.data)
                            }
                        } else {
                            // A null or empty page ends paging for good. A non-200 code leaves
                            // canLoadMore true, so a later scroll tries that page again.
                            canLoadMore = false
                        }
                    }
                } else {
                    // page and canLoadMore stay unchanged here, so the next near-bottom scroll
                    // asks for the same page again.
                    ToastUnits.showShortResToast(R.string.network_request_failed)
                }
            }
        })
    }

    private inner class TitleBannerAdapter(helper: LayoutHelper, layoutId: Int) : BaseVLayoutAdapter<IndexCoverEntity>(helper, layoutId) {

        override fun j(holder: BaseVLayoutAdapter.a_2, item: IndexCoverEntity?, position: Int) {
            if (item != null && item.data != null) {
                holder.k(R.id.popular_banner).visibility = View.VISIBLE
                holder.k(R.id.popular_banner).setBannerData(R.layout.item_xbanner, item.data)
                // Auto-play and manual looping turn on only when there are at least two images;
                // with one image the banner stays still.
                holder.k(R.id.popular_banner).setAutoPlayAble(item.data.size > 1)
                holder.k(R.id.popular_banner).setHandLoop(item.data.size > 1)
                holder.k(R.id.popular_banner).loadImage(BannerImageLoader.IMAGE_LOADER)
                holder.k(R.id.popular_banner).setOnItemClickListener(BannerItemClickListener())
            } else {
                // A null item or null data hides the banner row entirely.
                holder.k(R.id.popular_banner).visibility = View.GONE
            }

        }

        override fun h(): Int {
            return R.layout.com_banner
        }

        /**
         * Type "category" opens ClassifyProductActivity with the uid as "classify_uid", and
         * "goods" opens ProductDetailsActivity with uid and supplier_id; other types and
         * non-IndexCoverData models do nothing.
         */
        private inner class BannerItemClickListener : XBanner.OnItemClickListener {
            override fun onItemClick(banner: XBanner, model: Any?, view: View, position: Int) {
                if (model is IndexCoverData) {
                    val curIndexCoverData = model as IndexCoverData?
                    when (curIndexCoverData!!.type) {
                        "category" -> {//到产品专区
                            startActivity(
                                Intent(
                                    this@PopularFoodActivity,
                                    ClassifyProductActivity::class.java
                                ).putExtra("classify_uid", curIndexCoverData.uid)
                            )
                        }
                        "goods" -> {//到商品详情
                            startActivity(
                                Intent(
                                    this@PopularFoodActivity,
                                    ProductDetailsActivity::class.java
                                ).putExtra("uid", curIndexCoverData.uid)
                                    .putExtra("supplier_id", curIndexCoverData.supplier_id)
                            )
                        }
                    }
                }
            }
        }
    }

    private inner class ProductListAdapter(helper: LayoutHelper, layoutId: Int) :
        BaseVLayoutAdapter<ProductListData>(helper, layoutId) {

        override fun j(holder: BaseVLayoutAdapter.a_2, item: ProductListData?, position: Int) {
            // A null item leaves the holder's views as they were.
            if (item == null) {
                return
            }
            // Assigning flags replaces all other paint flags with just strike-through and
            // anti-aliasing.
            holder.h(R.id.original_price)
                .paint
                .flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            holder.h(R.id.original_price)
                .paint
                .isAntiAlias = true

            // Only a stock of exactly 0 shows the sold-out marker.
            holder.h(R.id.sellOut).visibility =
                if (item.goods_stock == 0) View.VISIBLE else View.GONE
            // Stock from 1 to 10 shows the hint, e.g. stock 7 formats "7" into inventory_hint_1_s,
            // and both spans target that "7" to underline it and enlarge it 1.2 times; stock of 0,
            // below 0 or above 10 hides it.
            if (1 <= item.goods_stock && 10 >= item.goods_stock) {
                holder.h(R.id.inventoryHint).visibility = View.VISIBLE
                holder.h(R.id.inventoryHint).text =
                    CommonUtils.applySpans(
                        String.format(
                            holder.itemView.context.getString(R.string.inventory_hint_1_s),
                            item.goods_stock.toString() + ""
                        ),
                        SpanText(item.goods_stock.toString() + "", UnderlineSpan()),
                        SpanText(item.goods_stock.toString() + "", RelativeSizeSpan(1.2f))
                    )
            } else {
                holder.h(R.id.inventoryHint).visibility = View.GONE
            }

            GlideEngine.h(holder.e(R.id.item_goods_img), item.goods_file1)
            // The subtitle row collapses when index_spces is null or empty.
            if (!TextUtils.isEmpty(item.detail.index_spces)) {
                holder.h(R.id.item_subtitle).visibility = View.VISIBLE
                holder.h(R.id.item_subtitle).text = item.detail.index_spces
            } else {
                holder.h(R.id.item_subtitle).visibility = View.GONE
            }

            holder.h(R.id.item_title).text = item.goods_name
            // Uses the currency symbol for item.money_type together with get_price() in the
            // price_2_s format.
            holder.h(R.id.current_price).text =
                String.format(
                    getString(R.string.price_2_s),
                    CommonUtils.getCurrencySymbol(item.money_type), item.get_price()
                )
            // The original price shows only when the formatted market price is non-empty and CommonUtils.parseDouble
            // of goods_market_price_org is not 0.0.
            if (!TextUtils.isEmpty(item.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(item.money_type))) && 0.0 != CommonUtils.parseDouble(
                    item.detail.goods_market_price_org
                )
            ) {
                holder.h(R.id.original_price).visibility = View.VISIBLE
                holder.h(R.id.original_price).text =
                    String.format(
                        getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(item.money_type),
                        item.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(item.money_type))
                    )

            } else {
                holder.h(R.id.original_price).visibility = View.GONE
            }

            // The price_unit text comes from item.rmb in the rmb_s_about format.
            holder.h(R.id.price_unit).text =
                String.format(getString(R.string.rmb_s_about), item.rmb)

            // A new listener is made on each bind so a recycled holder opens the product it
            // currently shows.
            holder.itemView.setOnClickListener(ProductItemClickListener(holder, item))
        }

        override fun h(): Int {
            return R.layout.item_census_product
        }

        private inner class ProductItemClickListener constructor(
            holder: BaseVLayoutAdapter.a_2,
            private val data: ProductListData
        ) : View.OnClickListener {
            /**
             * Opens ProductDetailsActivity with this item's uid and supplier_id.
             */
            override fun onClick(v: View) {
                startActivity(
                    Intent(
                        this@PopularFoodActivity,
                        ProductDetailsActivity::class.java
                    ).putExtra("uid", data.uid)
                        .putExtra("supplier_id", data.supplier_id)
                )
            }
        }
    }

    private class BannerImageLoader : XBanner.XBannerAdapter {
        /**
         * Models that are not IndexCoverData are skipped, leaving the view's image as it was.
         */
        override fun loadBanner(banner: XBanner, model: Any?, view: View, position: Int) {
            if (model is IndexCoverData) {
                GlideEngine.h(
                    view.findViewById<AppCompatImageView>(R.id.home_banner_img),
                    (model as IndexCoverData).xBannerUrl
                )

            }
        }

        companion object {
            /**
             * One shared instance is handed to every banner bind.
             */
            val IMAGE_LOADER = BannerImageLoader()
        }
    }

    // Lazy, so it is first built when initData adds it; the linear helper gives the banner a
    // full-width row.
    private val titleAdapter by lazy { TitleBannerAdapter(LinearLayoutHelper(), titleType) }

    private val productAdapter by lazy { ProductListAdapter(staggeredGridLayoutHelper, productType) }

    // Assigned in initData; any access before that throws.
    private lateinit var delegateAdapter: DelegateAdapter

    private var titleType = 0

    private val productType = 1

    // Starts at 1 and moves forward one page per successful reply.
    private var page = 1

    // Once false it is never set back to true.
    private var canLoadMore = true

    /**
     * 瀑布流布局
     */
    private val staggeredGridLayoutHelper: StaggeredGridLayoutHelper by lazy {
        // Two columns, with a 10dp top margin converted to pixels to separate the grid from the
        // banner.
        val helper = StaggeredGridLayoutHelper(2)
        helper.setMargin(0, CommonUtils.dpToPx(10), 0, 0)
        helper
    }
}
