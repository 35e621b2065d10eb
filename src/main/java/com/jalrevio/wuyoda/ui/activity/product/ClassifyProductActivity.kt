/*
 * Shows the products of one category, whose id arrives as the "classify_uid" intent extra, as a
 * two-column staggered grid that loads page by page, with a banner image fetched separately for
 * the same category. The search box, the producing-area picker and the price-sort picker each call
 * resetAndLoad, which starts again from page 1 under a new request generation. loadProducts reads
 * its filters from the search text and the two spinners' tags. It uses productList.tag as an
 * in-flight flag, and a near-bottom scroll uses that flag together with loadable to decide whether
 * to ask for the next page.
 */
package com.jalrevio.wuyoda.ui.activity.product

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.CommonUtils
import androidx.SpanText
import androidx.RequestCallback
import androidx.BaseRecyclerAdapter
import androidx.AppPreferences
import androidx.BroadcastHandler
import androidx.GlideEngine
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.CateFileEntity
import com.jalrevio.wuyoda.entity.ProductListData
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_classify_product.*

class ClassifyProductActivity : BaseActivity(), BroadcastHandler {
    override fun getLayoutId2() = R.layout.activity_classify_product

    // Next page number to request, starting at 1; it only moves forward after a 200 response.
    private var page = 1
    // Cleared once a 200 response brings an empty or null page; while false, scrolling near the
    // bottom asks for nothing more.
    private var loadable = true
    // Bumped on every reset so that a response to a request sent before the reset can be
    // recognised and dropped.
    private var requestGeneration = 0
    private val adapter by lazy { ProductAdapter() }

    private fun loadProducts() {
        // the list's tag marks a request in flight
        productList.tag = true
        // Captured now and compared in the callback. For example, a request is sent at generation
        // 0 and the user then picks a sort, which makes the generation 1; when the old response
        // arrives, 0 != 1 and it is ignored, so it neither touches the list nor advances the page.
        val generation = requestGeneration
        val classifyId = intent.getStringExtra("classify_uid") ?: ""
        val text = searchEdit.text.toString()
        // Holds the picked city name, or "" for all areas as set in initData.
        val tmp = originSpinner.tag.toString()
        // picker index of the price sort mapped to the server's sort value
        val origin = when (priceSpinner.tag) {
            // Picker index 1 sends "2" and index 2 sends "1"; index 0 or any other tag sends an
            // empty string.
            1 -> "2"
            2 -> "1"
            else -> ""
        }
        CoreEngineKt.instance.fetchCatProducts(
            classifyId,
            text,
            tmp,
            origin,
            page.toString(),
            object : RequestCallback<ProductListEntity?> {
                override fun b(entity: ProductListEntity?) {
                    // A dropped stale response leaves the tag true, but the newer request has
                    // already set it and its own callback clears it.
                    if (generation != requestGeneration) return
                    productList.tag = false
                    // The page advances only on a 200 response, so a failed page is asked for
                    // again on the next load.
                    entity?.let {
                        if (it.code == 200) {
                            page++
                            if (it.data.isNullOrEmpty()) {
                                loadable = false
                            } else {
                                // Picks between two adapter calls depending on whether g() already
                                // holds items.
                                if (adapter.g().size > 0) {
                                    adapter.c(it.data)
                                } else {
                                    adapter.k(it.data)
                                }
                            }
                        }
                    } ?: ToastUnits.showShortResToast(R.string.server_error)
                }
            })
    }

    // Filters must be stored in the spinner tags or the search box before this is called, because
    // loadProducts reads them from there.
    private fun resetAndLoad() {
        requestGeneration++
        page = 1
        loadable = true
        adapter.d()
        loadProducts()
    }

    override fun initData(bundle: Bundle?) {
        val classifyId = intent.getStringExtra("classify_uid") ?: ""
        CoreEngineKt.instance.fetchCateFile(classifyId, object : RequestCallback<CateFileEntity> {
            override fun b(entity: CateFileEntity?) {
                // A null or non-200 response leaves the banner's visibility as it is in the
                // layout.
                entity?.let {
                    if (it.code == 200) {
                        if (it.data.category_file2.isNullOrEmpty())
                            banner_img.visibility = View.GONE
                        else {
                            banner_img.visibility = View.VISIBLE
                            GlideEngine.h(banner_img, it.data.category_file2)
                        }
                    }
                }
            }
        })
        val cityList = AppPreferences.cityList
        val sortPriceList = CommonUtils.getStringArray(this, R.array.popup_item_list)
        // One listener is shared by all the clickable views and dispatches on the clicked view's
        // id.
        val l = View.OnClickListener {
            when (it?.id) {
                R.id.toolbar_return -> finish()
                R.id.scrollTop -> productList.smoothScrollToPosition(0)
                R.id.classifyCart -> {
                    startActivity(
                        Intent(
                            this@ClassifyProductActivity,
                            MainActivity::class.java
                        ).putExtra("index", MainActivity.cartTabIndex)
                    )
                }
                R.id.originSpinner -> {
                    showPicker(cityList, object : OnOptionsSelectListener {
                        override fun onOptionsSelect(
                            options1: Int,
                            options2: Int,
                            options3: Int,
                            v: View?
                        ) {
                            originSpinner.text = String.format(
                                getString(R.string.producing_area_1_s),
                                cityList[options1]
                            )
                            // The tag, not the displayed text, is what loadProducts sends as the
                            // origin filter.
                            originSpinner.tag = cityList[options1]
                            resetAndLoad()
                        }
                    })
                }
                R.id.priceSpinner -> {
                    showPicker(
                        sortPriceList,
                        object : OnOptionsSelectListener {
                            override fun onOptionsSelect(
                                options1: Int,
                                options2: Int,
                                options3: Int,
                                v: View?
                            ) {
                                priceSpinner.text = sortPriceList[options1]
                                // Stores the picker index, which loadProducts maps to the server's
                                // sort value.
                                priceSpinner.tag = options1
                                resetAndLoad()
                            }
                        })
                }
            }
        }
        originSpinner.setOnClickListener(l)
        priceSpinner.setOnClickListener(l)
        toolbar.setOnClickListener(l)
        classifyCart.setOnClickListener(l)
        scrollTop.setOnClickListener(l)
        // Both tags get defaults here because the first loadProducts call below reads them.
        priceSpinner.tag = 0
        priceSpinner.text = sortPriceList[0]
        originSpinner.tag = ""
        originSpinner.text = String.format(
            getString(R.string.producing_area_1_s),
            getString(R.string.all)
        )
        loadProducts()
        // redDot is shown with the user id only for a logged-in user; it is also updated when the
        // cart broadcast arrives.
        if (ProjectApplication.isLoggedIn()) {
            redDot.visibility = View.VISIBLE
            redDot.text = ProjectApplication.userId
        }
    }

    // Rebuilt on each showPicker call; the finish button's click handler reads this field, so it
    // acts on the picker that is currently shown.
    private lateinit var pickerView: OptionsPickerView<String>

    private fun showPicker(data: List<String>, listener: OnOptionsSelectListener) {
        // returnData passes the current wheel selection to the listener, so the spinner tag is
        // updated and a reload starts before the picker closes.
        pickerView = OptionsPickerBuilder(this, listener)
            .setLayoutRes(
                R.layout.pickerview_custom_options
            ) {
                it.findViewById<View>(R.id.tv_finish).setOnClickListener {
                    pickerView.returnData()
                    pickerView.dismiss()
                }
            }.build()
        pickerView.setPicker(data)
        pickerView.show()
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        CommonUtils.showKeyboard(searchEdit)

        // This action is handled in a() below.
        registerActions("REFRESH_CART_NUMBER_SUCCESS")
        productList.setOnScrollBottomListener(object : BottomListenerRecyclerView.OnScrollBottomListener {
            override fun onBottom() {

            }

            override fun onNearBottom() {
                // Does nothing while a request is in flight, which stops repeated near-bottom
                // events from firing duplicate page requests.
                if (productList.tag as Boolean) {
                } else if (loadable) {
                    loadProducts()
                }
            }
        })
        productList.setShowScrollTopButtonListener(object :
            BottomListenerRecyclerView.OnShowScrollTopButtonListener {
            override fun onShowScrollTopButton(show: Boolean) {
                if (show) {
                    CommonUtils.showWithFade(scrollTop)
                } else {
                    CommonUtils.hideWithFade(scrollTop)
                }
            }
        })
        // Starts as false so the Boolean cast in onNearBottom has a value before the first request
        // sets it.
        productList.tag = false
        productList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        productList.adapter = adapter
        // Only the IME search action restarts the list and consumes the event; other actions
        // return false so their default handling goes ahead.
        searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                false
            } else {
                resetAndLoad()
                true
            }
        }
    }

    inner class ProductAdapter : BaseRecyclerAdapter<ProductListData>() {
        /**
         * Every item uses the same layout whatever the view type.
         */
        override fun f(viewType: Int) = R.layout.item_product_list

        /**
         * Binds one product card. Rows are recycled, so each view whose visibility depends on the
         * data is set in both branches.
         */
        override fun h(
            holder: BaseRecyclerAdapter.a_2,
            data: ProductListData?,
            positions: Int
        ) {
            data?.let {
                holder.getTextView(R.id.original_price).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                holder.getTextView(R.id.original_price).paint.isAntiAlias = true
                // Sold-out marker only at exactly zero stock.
                holder.getTextView(R.id.sellOut).visibility =
                    if (it.goods_stock == 0) View.VISIBLE else View.GONE
                // Low-stock hint for stock 1 through 10, with the number underlined and enlarged
                // 1.2 times; for example, a stock of 5 shows the hint with "5" styled. Stock of 0,
                // above 10 or below 0 hides it.
                if (it.goods_stock in 1..10) {
                    holder.getTextView(R.id.inventoryHint).visibility = View.VISIBLE
                    holder.getTextView(R.id.inventoryHint).text = CommonUtils.applySpans(
                        String.format(
                            holder.itemView.context.getString(R.string.inventory_hint_1_s),
                            it.goods_stock.toString()
                        ),
                        SpanText(
                            it.goods_stock.toString(),
                            UnderlineSpan()
                        ),
                        SpanText(
                            it.goods_stock.toString(),
                            RelativeSizeSpan(1.2f)
                        )
                    )
                } else {
                    holder.getTextView(R.id.inventoryHint).visibility = View.GONE
                }
                GlideEngine.h(holder.getImageView(R.id.item_goods_img), it.goods_file1)
                if (TextUtils.isEmpty(it.detail.index_spces)) {
                    holder.getTextView(R.id.item_subtitle).visibility = View.GONE
                } else {
                    holder.getTextView(R.id.item_subtitle).visibility = View.VISIBLE
                    holder.getTextView(R.id.item_subtitle).text = it.detail.index_spces
                }
                holder.getTextView(R.id.item_title).text = it.goods_name
                holder.getTextView(R.id.current_price).text =
                    String.format(
                        getString(R.string.price_2_s),
                        CommonUtils.getCurrencySymbol(it.money_type),
                        it.get_price()
                    )


                // The struck-through market price is hidden when its formatted value is empty or
                // goods_market_price_org parses to 0.0, for example "0.00", so no zero original
                // price appears beside the current price.
                if (TextUtils.isEmpty(it.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(it.money_type)))
                    || CommonUtils.parseDouble(it.detail.goods_market_price_org) == 0.0
                ) {
                    holder.getTextView(R.id.original_price).visibility = View.GONE
                } else {
                    holder.getTextView(R.id.original_price).visibility = View.VISIBLE
                    holder.getTextView(R.id.original_price).text =
                        String.format(
                            getString(R.string.price_2_s),
                            CommonUtils.getCurrencySymbol(it.money_type),
                            it.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(it.money_type))
                        )
                }
                holder.getTextView(R.id.price_unit).text = String.format(
                    getString(R.string.rmb_s_about),
                    it.rmb
                )
                // Opens the detail screen with the product's uid and supplier_id as extras.
                holder.itemView.setOnClickListener {
                    startActivity(
                        Intent(this@ClassifyProductActivity, ProductDetailsActivity::class.java)
                            .putExtra("uid", data.uid)
                            .putExtra("supplier_id", data.supplier_id)
                    )
                }
            }
        }
    }

    // Only REFRESH_CART_NUMBER_SUCCESS, the action registered in initView, changes anything: it
    // shows redDot with the user id, and every other action is ignored.
    override fun a(intent: Intent, action: String) {
        //处理本界面相关广播
        when (action) {
            "REFRESH_CART_NUMBER_SUCCESS" -> {
                redDot.visibility = View.VISIBLE
                redDot.text = ProjectApplication.userId
            }
            else -> {
            }
        }
    }
}
