/*
 * Shows a paged, two-column staggered grid of products for one city, taking the city id and
 * toolbar title from the "city_id" and "city_text" Intent extras. loadProducts sends the city id
 * and pageIndex, and sets the list's view tag to true while a request is in flight. Its callback
 * sets the tag back, moves to the next page and passes any non-empty page to the adapter. The
 * near-bottom listener calls loadProducts only while the tag is false and hasMore is true, so one
 * request runs at a time and paging stops after the first empty page.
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
import androidx.GlideEngine

import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ProductListData
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView
import com.gyf.immersionbar.ImmersionBar

class CityProductActivity : BaseActivity() {
    private lateinit var adapter: BaseRecyclerAdapter<ProductListData>

    /**
     * Sent as limit_num. It starts at 1 and goes up by one on every 200 response, whether or not that
     * response held items.
     */
    private var pageIndex = 1
    /**
     * Becomes false on the first 200 reply whose data is null or empty. Nothing sets it back, so
     * every later near-bottom event is ignored for the life of this screen.
     */
    private var hasMore = true
    override fun getLayoutId2(): Int = R.layout.activity_city_product

    override fun initData(bundle: Bundle?) {
        loadProducts()
        val city_text = intent.getStringExtra("city_text")
        findViewById<SimpleToolbar>(R.id.toolbar).setTitleText(city_text)
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // Holders are reused, so each branch below sets visibility both ways. Otherwise a cell
        // that last showed a sold-out item would keep its badge for the next one.
        adapter = object : BaseRecyclerAdapter<ProductListData>() {
            override fun f(viewType: Int): Int {
                return R.layout.item_city_product
            }

            override fun h(holder: BaseRecyclerAdapter.a_2, item: ProductListData?, position: Int) {
                item?.let {
                    val tvOriginalPrice = holder.h(R.id.original_price)
                    // Assigning flags replaces the paint's whole flag set with strike-through plus
                    // anti-alias, so the original price is always drawn crossed out.
                    tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    holder.h(R.id.original_price).paint.isAntiAlias = true

                    // Only a stock of exactly 0 shows the sold-out badge. Any other value,
                    // negatives included, hides it.
                    holder.h(R.id.sellOut).visibility = if (item.goods_stock == 0) View.VISIBLE else View.GONE
                    // Stock from 1 to 10 shows a low-stock hint. For stock 5, the "5" in the
                    // formatted text is underlined and drawn 1.2 times larger. Stock 0 or 11 hides
                    // the hint.
                    if (item.goods_stock in 1..10) {
                        holder.h(R.id.inventoryHint).visibility = View.VISIBLE
                        holder.h(R.id.inventoryHint)
                            .text = CommonUtils.applySpans(
                            String.format(
                                holder.itemView.context.getString(R.string.inventory_hint_1_s),
                                item.goods_stock.toString()
                            ),
                            SpanText(item.goods_stock.toString(), UnderlineSpan()),
                            SpanText(item.goods_stock.toString(), RelativeSizeSpan(1.2F))
                        )
                    } else {
                        holder.h(R.id.inventoryHint).visibility = View.GONE
                    }

                    GlideEngine.h(holder.e(R.id.item_goods_img), item.goods_file1)
                    // The subtitle is GONE when index_spces is null or empty, so it takes no
                    // height in the staggered cell.
                    if (!TextUtils.isEmpty(item.detail.index_spces)) {
                        holder.h(R.id.item_subtitle).visibility = View.VISIBLE
                        holder.h(R.id.item_subtitle).text = item.detail.index_spces
                    } else {
                        holder.h(R.id.item_subtitle).visibility = View.GONE
                    }
                    holder.h(R.id.item_title).text = item.goods_name
                    holder.h(R.id.current_price).text = String.format(
                        getString(R.string.price_2_s), CommonUtils.getCurrencySymbol(
                            item.money_type
                        ), item.get_price()
                    )

                    // The struck-through market price shows only when two checks pass: the
                    // formatted market price is non-empty, and CommonUtils.parseDouble of the raw
                    // goods_market_price_org is not 0.0. Otherwise the view is GONE.
                    if (!TextUtils.isEmpty(item.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(item.money_type))) && CommonUtils.parseDouble(
                            item.detail.goods_market_price_org
                        ) != 0.0
                    ) {
                        holder.h(R.id.original_price).visibility = View.VISIBLE
                        holder.h(R.id.original_price)
                            .text = String.format(
                            getString(R.string.price_2_s),
                            CommonUtils.getCurrencySymbol(item.money_type),
                            item.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(item.money_type))
                        )
                    } else {
                        holder.h(R.id.original_price).visibility = View.GONE
                    }
                    // Filled with item.rmb on every row, with no visibility check.
                    holder.h(R.id.price_unit).text =
                        String.format(getString(R.string.rmb_s_about), item.rmb)

                    // Set on each bind so the listener captures the current item. A reused cell
                    // therefore opens the details of the item it now shows, passed as "uid" and
                    // "supplier_id".
                    holder.itemView.setOnClickListener {
                        startActivity(
                            Intent(
                                this@CityProductActivity,
                                ProductDetailsActivity::class.java
                            ).putExtra(
                                "uid", item.uid
                            ).putExtra(
                                "supplier_id", item.supplier_id
                            )
                        )
                    }
                }
            }
        }

        findViewById<BottomListenerRecyclerView>(R.id.productList).setOnScrollBottomListener(object :
            BottomListenerRecyclerView.OnScrollBottomListener {
            override fun onNearBottom() {
                // The view tag is the in-flight flag: it is true from the start of loadProducts
                // until its callback runs. This keeps scrolling during a request from sending the
                // same page twice.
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
        // The tag must hold a Boolean before any scroll event, since onNearBottom casts it with as
        // Boolean.
        findViewById<BottomListenerRecyclerView>(R.id.productList).tag = false
        findViewById<BottomListenerRecyclerView>(R.id.productList).layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<BottomListenerRecyclerView>(R.id.productList).adapter = adapter

        findViewById<BottomListenerRecyclerView>(R.id.productList).setShowScrollTopButtonListener(object :
            BottomListenerRecyclerView.OnShowScrollTopButtonListener {
            override fun onShowScrollTopButton(show: Boolean) {
                if (show) {
                    CommonUtils.showWithFade(findViewById<AppCompatImageView>(R.id.scrollTop))
                } else {
                    CommonUtils.hideWithFade(findViewById<AppCompatImageView>(R.id.scrollTop))
                }
            }
        })

        val clickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // scrollTop smoothly returns to the first item. classifyCart opens MainActivity
                // with the "index" extra set to MainActivity.cartTabIndex.
                when (v!!.id) {
                    R.id.scrollTop -> {
                        findViewById<BottomListenerRecyclerView>(R.id.productList).smoothScrollToPosition(0)
                    }
                    R.id.toolbar_return -> finish()
                    R.id.classifySearch -> {
                        startActivity(Intent(this@CityProductActivity, SearchHistoryActivity::class.java))
                    }
                    R.id.classifyCart -> {
                        startActivity(
                            Intent(
                                this@CityProductActivity,
                                MainActivity::class.java
                            ).putExtra("index", MainActivity.cartTabIndex)
                        )
                    }
                }
            }

        }
        findViewById<AppCompatImageView>(R.id.classifySearch).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.classifyCart).setOnClickListener(clickListener)
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.scrollTop).setOnClickListener(clickListener)
    }

    private fun loadProducts() {

        // Set before the request so onNearBottom skips further loads until the callback clears the
        // flag.
        findViewById<BottomListenerRecyclerView>(R.id.productList).tag = true

        CoreEngineKt.instance.fetchCityProducts(
            city_id = intent.getStringExtra("city_id") ?: "",
            page = pageIndex.toString(),
            callback = object : RequestCallback<ProductListEntity> {
                override fun b(entity: ProductListEntity?) {
                    // Cleared first, on every outcome including null and error replies, so
                    // scrolling can trigger a new load after a failure.
                    findViewById<BottomListenerRecyclerView>(R.id.productList).tag = false

                    if (entity != null) {
                        if (entity.code == 200) {
                            // A non-200 or null reply never reaches this line, so pageIndex stays
                            // where it was. For example, a failed request for page 3 leaves it at
                            // 3, and the next near-bottom event asks for page 3 again.
                            pageIndex++
                            if (entity.data != null && entity.data.isNotEmpty()) {
                                // Where the page goes depends on adapter.g(): if it already holds
                                // items the data goes to c, and if it is empty the data goes to k.
                                if (adapter.g().size > 0) {
                                    adapter.c(entity.data)
                                } else {
                                    adapter.k(entity.data)
                                }

                            } else {
                                // An empty page ends paging, and the list keeps what it already
                                // shows.
                                hasMore = false
                            }
                        } else {
                            ToastUnits.showShortResToast(R.string.load_fail)
                        }
                    } else {
                        // A null entity shows the same toast as a non-200 code.
                        ToastUnits.showShortResToast(R.string.load_fail)
                    }
                }

            }
        )
    }
}
