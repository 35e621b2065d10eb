/*
 * Shows discounted goods in a two-column staggered grid that loads page by page from
 * CoreEngineKt.instance.fetchPreferentialGoods. loadProducts sets productList.tag to true while a
 * request runs. The scroll listener set up in initView calls loadProducts again near the bottom
 * only when that flag is false and hasMore still holds. Each 200 response advances page and either
 * passes the rows to the adapter or, when the data is empty, ends paging. The cart badge redDot is
 * filled from ProjectApplication.userId at start for a logged-in user and again whenever the
 * REFRESH_CART_NUMBER_SUCCESS broadcast arrives.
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.BroadcastHandler
import androidx.GlideEngine
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ProductListData
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_preferential_goods.*

/**
 * @describe 优惠商品
 */
class PreferentialGoodsActivity : BaseActivity(), BroadcastHandler {
    override fun getLayoutId2(): Int = R.layout.activity_preferential_goods
    // Next page number to request, sent as a string; it starts at 1 and grows by one with each 200
    // response.
    private var page = 1
    // Turns false after a 200 response with null or empty data, after which the scroll listener
    // stops requesting pages.
    private var hasMore = true
    private lateinit var adapter: BaseRecyclerAdapter<ProductListData>

    // Handles the actions registered in initView. Only REFRESH_CART_NUMBER_SUCCESS is acted on: it
    // shows redDot with ProjectApplication.userId as its text, and any other action is ignored.
    override fun a(intent: Intent, action: String) {
        when (action) {
            "REFRESH_CART_NUMBER_SUCCESS" -> {
                redDot.visibility = View.VISIBLE
                redDot.text = ProjectApplication.userId
            }
            else -> {}
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadProducts()
        // The badge is filled here only for a logged-in user; otherwise it keeps its layout
        // visibility until the broadcast arrives.
        if (ProjectApplication.isLoggedIn()) {
            redDot.visibility = View.VISIBLE
            redDot.text = ProjectApplication.userId
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        registerActions("REFRESH_CART_NUMBER_SUCCESS")
        adapter = object : BaseRecyclerAdapter<ProductListData>() {
            override fun f(i: Int): Int = R.layout.item_tmall_product
            override fun h(holder: BaseRecyclerAdapter.a_2, b: ProductListData?, position: Int) {
                if (b == null) return
                // Strike-through is set again on every bind, because the assignment replaces the
                // paint flags instead of adding to them.
                holder.h(R.id.original_price).paint.apply {
                    flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    isAntiAlias = true//抗锯齿
                }
                holder.h(R.id.sellOut).visibility = if (b.goods_stock == 0) View.VISIBLE else View.GONE

                // For goods_stock 5, the hint string is formatted with "5", and the two SpanText
                // entries underline "5" and make it 1.2 times larger. Stock 0 shows sellOut
                // instead, while stock of 11 or more, or below 0, hides the hint.
                if (b.goods_stock in 1..10) {
                    holder.h(R.id.inventoryHint).visibility = View.VISIBLE
                    val spannableString = SpanText(b.goods_stock.toString(), UnderlineSpan())
                    val spannableString2 = SpanText(b.goods_stock.toString(), RelativeSizeSpan(1.2f))
                    holder.h(R.id.inventoryHint).text = CommonUtils.applySpans(
                        String.format(
                            holder.itemView.context.getString(R.string.inventory_hint_1_s),
                            b.goods_stock.toString()
                        ),
                        spannableString,
                        spannableString2
                    )
                } else {
                    holder.h(R.id.inventoryHint).visibility = View.GONE
                }
                val view: AppCompatImageView = holder.e(R.id.item_goods_img)
                GlideEngine.h(view, b.goods_file1)
                // The subtitle shows only when detail.index_spces is non-empty; the ?: "" fallback
                // below keeps the text non-null.
                if (!TextUtils.isEmpty(b.detail.index_spces)) {
                    holder.h(R.id.item_subtitle).visibility = View.VISIBLE
                    holder.h(R.id.item_subtitle).text = b.detail.index_spces ?: ""
                } else
                    holder.h(R.id.item_subtitle).visibility = View.GONE
                holder.h(R.id.item_title).text = b.goods_name ?: ""
                // Combines the currency symbol for money_type with get_price() through price_2_s;
                // price_unit further down shows rmb through rmb_s_about.
                holder.h(R.id.current_price).text = String.format(
                    getString(R.string.price_2_s),
                    CommonUtils.getCurrencySymbol(b.money_type),
                    b.get_price()
                )

                //显示 划线价 如果有 划线价
                if (!TextUtils.isEmpty(
                        b.detail.getGoodsMarketPriceOrg(
                            CommonUtils.getCurrencySymbol(
                                b.money_type
                            )
                        )
                    )
                    && CommonUtils.parseDouble(b.detail.goods_market_price_org) != 0.0
                ) {
                    // The struck-through market price appears only when its formatted text is
                    // non-empty and CommonUtils.parseDouble of goods_market_price_org isn't 0.0.
                    holder.h(R.id.original_price).visibility = View.VISIBLE
                    holder.h(R.id.original_price).text = String.format(
                        getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(b.money_type),
                        b.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(b.money_type))
                    )
                } else {
                    holder.h(R.id.original_price).visibility = View.GONE
                }
                holder.h(R.id.price_unit).text =
                    String.format(getString(R.string.rmb_s_about), b.rmb)
                // Opens the detail screen for the bound row, passing its uid and supplier_id.
                holder.itemView.setOnClickListener {
                    startActivity(
                        Intent(this@PreferentialGoodsActivity, ProductDetailsActivity::class.java)
                            .putExtra("uid", b.uid)
                            .putExtra("supplier_id", b.supplier_id)
                    )
                }
            }
        }
        productList.setOnScrollBottomListener(object : BottomListenerRecyclerView.OnScrollBottomListener {
            override fun onNearBottom() {
                // Returns early while a request is in flight (tag true) or after the list has run
                // out, so repeated near-bottom events can't send duplicate requests for the same
                // page.
                if (productList.tag as Boolean || !hasMore)
                    return
                loadProducts()
            }

            override fun onBottom() {
            }
        })
        // The listener above casts tag to Boolean, so tag is given a Boolean value here before any
        // scroll can reach onNearBottom.
        productList.tag = false
        productList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        productList.adapter = adapter
        productList.setShowScrollTopButtonListener(object : BottomListenerRecyclerView.OnShowScrollTopButtonListener {
            // When b is true the scroll-to-top button fades in; when it is false the button fades
            // out.
            override fun onShowScrollTopButton(b: Boolean) {
                if (b)
                    CommonUtils.showWithFade(scrollTop)
                else
                    CommonUtils.hideWithFade(scrollTop)
            }
        })
        // One listener serves all four clickable views and dispatches on view id; the cart button
        // opens MainActivity on the tab given by MainActivity.cartTabIndex.
        val onClickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.toolbar -> {
                    finish()
                }
                R.id.classifySearch -> {
                    startActivity(Intent(this@PreferentialGoodsActivity, SearchHistoryActivity::class.java))
                }
                R.id.classifyCart -> {
                    startActivity(Intent(this@PreferentialGoodsActivity, MainActivity::class.java).putExtra("index", MainActivity.cartTabIndex))
                }
                R.id.scrollTop -> {
                    productList.smoothScrollToPosition(0)
                }
                else -> {}
            }
        }
        classifySearch.setOnClickListener(onClickListener)
        classifyCart.setOnClickListener(onClickListener)
        toolbar.setOnClickListener(onClickListener)
        scrollTop.setOnClickListener(onClickListener)
    }

    private fun loadProducts() {
        // Set before the request starts, so onNearBottom skips while this page is loading.
        productList.tag = true
        CoreEngineKt.instance.fetchPreferentialGoods(page.toString(), object : RequestCallback<ProductListEntity> {
            override fun b(entity: ProductListEntity?) {
                // The in-flight flag is cleared on every response, whatever its code or content.
                productList.tag = false
                // A null entity shows the network error toast. A non-null response with any other
                // code is dropped without a message and leaves page unchanged.
                if (entity != null) {
                    if (entity.code == 200) {
                        // Advances only on a 200 response, so a failed page is requested again.
                        page++
                        if (entity.data.isNullOrEmpty())
                            hasMore = false
                        else {
                            // When the adapter's g() list already holds rows, the new page goes to
                            // c; otherwise it goes to k, so the first page and later pages use
                            // different adapter calls.
                            if (adapter.g().size > 0)
                                adapter.c(entity.data!!)
                            else
                                adapter.k(entity.data!!)
                        }
                    }
                } else
                    ToastUnits.showShortResToast(R.string.net_work_err)

            }
        })
    }
}
