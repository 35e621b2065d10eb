/*
 * Shows a paged product list from a server query, filtered by the chosen city and ordered by a
 * price sort choice, and loads more as the user scrolls. initView builds the static labels, the
 * list adapter, the scroll listeners and three option pickers, and initData then starts the first
 * load. loadProducts sends the current page, the city text and the price sort, then appends or
 * sets the results. refreshProducts resets paging and bumps a generation counter so that replies
 * to older requests are dropped. productList.tag holds a Boolean in-flight flag, which the
 * near-bottom listener checks before it asks for the next page.
 */
package com.jalrevio.wuyoda.ui.activity.product

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.AppPreferences
import androidx.BaseListAdapter
import androidx.ImageLoader
import androidx.ResultCallback
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import androidx.ServerHttpUrl
import androidx.CommonUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ProductListData
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_taiwan_famous.*

class TaiwanFamousActivity : BaseActivity() {

    // initView inflates one item_f_label view per entry and adds it to productBox.
    private val labels = listOf("凤梨酥", "高山茶", "手工皂")
    // A 1-based page number, sent as a string; refreshProducts resets it to 1 and each code-200
    // reply increments it.
    private var page = 1
    // Cleared when a code-200 reply has null or empty data, which stops near-bottom loads until
    // refreshProducts sets it again.
    private var hasMore = true
    // Each loadProducts captures this value and refreshProducts increments it; for example, a
    // request sent at 0 that answers after a city pick made it 1 fails the check and changes
    // nothing.
    private var requestGeneration = 0

    private lateinit var adapter: BaseListAdapter<ProductListData>
    // Reassigned by every showOptionsPicker call, so the done-button handler always acts on the
    // latest picker.
    private lateinit var pvOptions: OptionsPickerView<String>

    private fun loadProducts() {
        // Marks a request in flight, so onNearBottom starts no second load until the callback
        // clears it.
        productList.tag = true
        val generation = requestGeneration
        // Price sort option index mapped to the server's sort parameter
        CoreEngineKt.instance.queryProductList(intent.getStringExtra("url") ?: ServerHttpUrl.twmpProductScreen, "$page", addressSpinner.text.toString(), "", when (priceSpinner.tag) {
            // Index 0 sends an empty string, index 1 sends "2" and index 2 sends "1"; any other
            // tag value falls through to an empty string.
            0 ->""
            1 ->"2"
            2 ->"1"
            else ->""
        }, object : ResultCallback<ProductListEntity>{
            override fun onResult(entity: ProductListEntity?) {
                // Replies from a request made before the latest refresh return here without
                // touching the adapter, page or flags.
                if (generation != requestGeneration) return
                // Cleared before the reply is inspected, so a null or non-200 reply still lets the
                // next scroll retry.
                productList.tag = false
                if (entity != null) {
                    // A non-200 code leaves page and hasMore unchanged and shows nothing, so the
                    // next near-bottom call asks for the same page again.
                    if (entity.code == 200) {
                        // Advances on a successful response, so the next load asks for the
                        // following page.
                        page++
                        if (entity.data == null || entity.data!!.isEmpty()) {
                            hasMore = false
                        }else{
                            // Appends when the list already has items; after refreshProducts
                            // clears the adapter, the first page goes through setData instead.
                            if (adapter.list.size > 0) {
                                adapter.addData(entity.data)
                            }else{
                                adapter.setData(entity.data)
                            }
                        }
                    }
                }else{
                    // Only a null entity shows this toast.
                    ToastUnits.showShortResToast(R.string.server_err)
                }
            }
        })
    }

    private fun refreshProducts() {
        // The counter is bumped and the adapter cleared before the new request, so late replies
        // are discarded and the new first page replaces the list.
        requestGeneration++
        page = 1
        hasMore = true
        adapter.clear()
        loadProducts()
    }

    private fun showOptionsPicker(dataList: List<String>, onOptionsSelectListener: OnOptionsSelectListener) {
        // The custom layout's done image passes the current selection to the listener and then
        // closes the picker.
        pvOptions = OptionsPickerBuilder(this, onOptionsSelectListener)
            .setLayoutRes(R.layout.layout_picker_view_custom2) { v ->
                v.findViewById<View>(R.id.imageViewDone)
                    .setOnClickListener {
                        pvOptions.returnData()
                        pvOptions.dismiss()
                    }
            }.build()
        pvOptions.setPicker(dataList)
        pvOptions.show()
    }

    override fun getLayoutId2(): Int = R.layout.activity_taiwan_famous

    // loadProducts reads adapter and addressSpinner, so initView must have set both before this
    // runs.
    override fun initData(savedInstanceState: Bundle?) {
        toolbar.setTitleText(intent.getStringExtra("title_text"))
        loadProducts()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        labels.forEach {
            val label = LayoutInflater.from(this).inflate(R.layout.item_f_label, null)
            label.findViewById<AppCompatTextView>(R.id.labelTextView).text = it
            productBox.addView(label)
        }

        adapter = object : BaseListAdapter<ProductListData>(){
            override fun getItemLayout(viewType: Int): Int {
                return R.layout.item_product_list
            }

            override fun bindItem(holder: ViewHolder, data: ProductListData?, position: Int) {
                if (data == null) return

                with(holder){
                    with(getTextView(R.id.productOriginalPrice)){
                        // Assigning flags replaces the paint's existing flags, so anti-aliasing is
                        // set here together with the strike-through.
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        paint.isAntiAlias = true
                        text = String.format(getString(R.string.price_2_s), CommonUtils.getCurrencySymbol(data.money_type), data.detail.getGoodsMarketPriceOrg(CommonUtils.getCurrencySymbol(data.money_type)))
                    }
                    getTextView(R.id.productName).text = data.goods_name
                    ImageLoader.loadImage(getImageView(R.id.productImage), data.goods_file1, RoundedCornersTransform(CommonUtils.dpToPx(6)))
                    getTextView(R.id.productPrice).text = String.format(getString(R.string.price_2_s), CommonUtils.getCurrencySymbol(data.money_type), data.get_price())

                    itemView.setOnClickListener {
                        // Opens the detail screen with this item's uid and supplier_id as extras.
                        startActivity(Intent(this@TaiwanFamousActivity, ProductDetailsActivity::class.java).putExtra("uid", data.uid).putExtra("supplier_id", data.supplier_id))
                    }
                }
            }
        }

        productList.apply {
            setOnScrollBottomListener(object : BottomListenerRecyclerView.OnScrollBottomListener{
                override fun onBottom() {
                }

                override fun onNearBottom() {
                    if (!(productList.tag as Boolean) && hasMore) {
                        loadProducts()
                    }
                }

            })
            setShowScrollTopButtonListener{
                if (it) {
                    CommonUtils.showWithFade(scrollTop)
                }else{
                    CommonUtils.hideWithFade(scrollTop)
                }
            }
            // Starts with no request in flight, so the first near-bottom event can load.
            tag = false
            layoutManager = LinearLayoutManager(this@TaiwanFamousActivity)
            adapter = this@TaiwanFamousActivity.adapter
        }

        val cityList = AppPreferences.cityList
        val sortClassifyList = CommonUtils.getStringArray(this, R.array.product_classify)
        val sortPriceList = CommonUtils.getStringArray(this, R.array.product_price)

        val onClick = View.OnClickListener {
            when(it.id){
                R.id.addressSpinner -> showOptionsPicker(cityList, object : OnOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        addressSpinner.text = cityList[options1]
                        // The picked index is stored on the view, and the displayed city text is
                        // what loadProducts sends.
                        addressSpinner.tag = options1
                        refreshProducts()
                    }
                })

                R.id.classifySpinner -> showOptionsPicker(sortClassifyList, object : OnOptionsSelectListener{
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        classifySpinner.text = sortClassifyList[options1]
                        classifySpinner.tag = options1
                        refreshProducts()
                    }
                })

                R.id.priceSpinner -> showOptionsPicker(sortPriceList, object : OnOptionsSelectListener{
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        priceSpinner.text = sortPriceList[options1]
                        // This index is what loadProducts maps to the server's price sort value.
                        priceSpinner.tag = options1
                        refreshProducts()
                    }
                })

                R.id.back -> finish()

                R.id.scrollTop -> {
                    productList.smoothScrollToPosition(0)
                }
            }
        }
        toolbar.setOnClickListener(onClick)
        addressSpinner.setOnClickListener(onClick)
        classifySpinner.setOnClickListener(onClick)
        priceSpinner.setOnClickListener(onClick)
        scrollTop.setOnClickListener(onClick)

        // indexOf gives -1 when the city extra is missing or not in cityList.
        addressSpinner.tag = cityList.indexOf(intent.getStringExtra("city_text"))
        classifySpinner.tag = 0
        priceSpinner.tag = 0

        // The city filter for the first load comes from this text.
        addressSpinner.text = intent.getStringExtra("city_text")
        // The first entries are shown by default, matching the tags of 0 set above.
        classifySpinner.text = sortClassifyList[0]
        priceSpinner.text = sortPriceList[0]
    }
}
