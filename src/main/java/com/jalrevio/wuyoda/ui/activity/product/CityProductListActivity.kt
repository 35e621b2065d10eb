/*
 * Shows a paged two-column grid of products for the city named in the "city_text" extra. That name
 * is sent as belong_city to getProductList and also fills the toolbar title. loadProducts sets the
 * list tag to true and its callback sets it back to false. The callback also advances pageIndex on
 * a 200 reply and clears hasMore after an empty page. onNearBottom loads only while the tag is
 * false and hasMore is true. Each cell opens the product details when tapped.
 */
package com.jalrevio.wuyoda.ui.activity.product

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.GlideEngine

import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ProductListData
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView
import com.gyf.immersionbar.ImmersionBar

class CityProductListActivity : BaseActivity() {
    private lateinit var adapter: BaseRecyclerAdapter<ProductListData>

    /**
     * Sent as limit_num. It goes up after every 200 response.
     */
    private var pageIndex = 1
    /**
     * Set false by the first 200 reply with null or empty data. Nothing sets it back, so paging
     * ends for the screen's lifetime.
     */
    private var hasMore = true
    override fun getLayoutId2(): Int = R.layout.activity_city_product_list

    override fun initData(bundle: Bundle?) {
        loadProducts()
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // Every cell shows the original price without a visibility check. It also clears the
        // subtitle to empty text and sets a star level of 4 whatever the item.
        adapter = object : BaseRecyclerAdapter<ProductListData>() {
            override fun f(viewType: Int): Int {
                return R.layout.item_city_product_grid
            }

            override fun h(holder: BaseRecyclerAdapter.a_2, item: ProductListData?, position: Int) {
                item?.let {
                    val tvOriginalPrice = holder.h(R.id.originalPrice)
                    tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    holder.h(R.id.originalPrice).paint.isAntiAlias = true

                    holder.g(R.id.starView).starLevel = 4
                    // Bound per item so a reused cell opens the item it currently shows, passing
                    // "uid" and "supplier_id".
                    holder.itemView.setOnClickListener {


                        startActivity(
                            Intent(
                                this@CityProductListActivity,
                                ProductDetailsActivity::class.java
                            ).putExtra("uid", item.uid).putExtra(
                                "supplier_id", item.supplier_id
                            )
                        )
                    }

                    GlideEngine.h(holder.e(R.id.itemGoodsImage), item.goods_file1)
                    holder.h(R.id.itemSubtitle).text = ""
                    holder.h(R.id.itemTitle).text = item.goods_name
                    holder.h(R.id.currentPrice).text = String.format(
                        getString(R.string.price_2_s), CommonUtils.getCurrencySymbol(
                            item.money_type
                        ), item.get_price()
                    )
                    holder.h(R.id.originalPrice)
                        .text = String.format(
                        getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(item.money_type),
                        item.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(item.money_type))
                    )
                    // A unit of "kg" shows as "/kg". The string "0" leaves the field empty.
                    holder.h(R.id.priceUnit).text = if (item.unit != "0") "/${item.unit}" else ""
                    holder.h(R.id.address).text = item.belong_city
                }
            }
        }

        findViewById<BottomListenerRecyclerView>(R.id.productList).setOnScrollBottomListener(object :
            BottomListenerRecyclerView.OnScrollBottomListener {
            override fun onNearBottom() {
                if (findViewById<BottomListenerRecyclerView>(R.id.productList).tag as Boolean) {
                    return
                }
                if (hasMore) {
                    loadProducts()
                }
            }

            override fun onBottom() {

            }

        })
        // The tag must be a Boolean before scrolling starts, because onNearBottom casts it with as
        // Boolean.
        findViewById<BottomListenerRecyclerView>(R.id.productList).tag = false
        findViewById<BottomListenerRecyclerView>(R.id.productList).layoutManager = GridLayoutManager(this, 2)
        findViewById<BottomListenerRecyclerView>(R.id.productList).adapter = adapter

        // The listener sits on the toolbar itself, so the view's id is always R.id.toolbar and any
        // tap the toolbar handles finishes the activity.
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener {
            when (it.id) {
                R.id.toolbar -> finish()
            }
        }
        // A missing "city_text" fills the preferential_goods_s title with an empty string.
        findViewById<SimpleToolbar>(R.id.toolbar).setTitleText(
            String.format(
                getString(R.string.preferential_goods_s), intent.getStringExtra("city_text") ?: ""
            )
        )
        findViewById<AppCompatImageView>(R.id.scrollTop).setOnClickListener {
            findViewById<BottomListenerRecyclerView>(R.id.productList).smoothScrollToPosition(0)
        }
    }

    private fun loadProducts() {

        // Marks a request in flight, so onNearBottom returns early until the callback sets the tag
        // back to false.
        findViewById<BottomListenerRecyclerView>(R.id.productList).tag = true

        CoreEngineKt.instance.getProductList(
            belong_city = intent.getStringExtra("city_text") ?: "",
            page = pageIndex.toString(),
            callback = object : RequestCallback<ProductListEntity> {
                override fun b(entity: ProductListEntity?) {
                    // Cleared on every reply, including null, so one failed load does not block
                    // later ones.
                    findViewById<BottomListenerRecyclerView>(R.id.productList).tag = false

                    if (entity != null) {
                        // A non-200 reply shows no toast and leaves pageIndex unchanged, so the
                        // next near-bottom event retries the same page. Only a null reply shows
                        // load_fail.
                        if (entity.code == 200) {
                            pageIndex++
                            if (entity.data != null && entity.data.isNotEmpty()) {
                                // If adapter.g() already holds items the page goes to c; otherwise
                                // it goes to k.
                                if (adapter.g().size > 0) {
                                    adapter.c(entity.data)
                                } else {
                                    adapter.k(entity.data)
                                }

                            } else {
                                hasMore = false
                            }
                        }
                    } else {
                        ToastUnits.showShortResToast(R.string.load_fail)
                    }
                }

            }
        )
    }
}
