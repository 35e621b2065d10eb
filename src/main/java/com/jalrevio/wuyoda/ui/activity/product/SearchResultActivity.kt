/*
 * Runs a paged product search screen. The search box, a city picker and two sort pickers feed
 * loadProducts, which requests one page and adds the results to a two-column staggered grid.
 * refreshProducts resets paging for a new query, and scrolling near the bottom loads the next
 * page. The list view's tag, pageNum, hasMore and requestGeneration together allow only one page
 * to load at a time and drop replies to an outdated query.
 */
package com.jalrevio.wuyoda.ui.activity.product

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.AppPreferences
import androidx.BroadcastHandler
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView
import com.gyf.immersionbar.ImmersionBar

class SearchResultActivity : BaseActivity(), BroadcastHandler {

    /**
     * Reassigned on each showOptionsPicker call. The submit button's click handler reads this
     * field when tapped, after build() has returned and the field has been set.
     */
    private lateinit var pvOptions: OptionsPickerView<String>

    /**
     * The next page to request, starting at 1. It goes up by one after each non-null reply.
     */
    private var pageNum = 1
    /**
     * Set to false when a 200 reply carries no data. Near-bottom scrolling then stops loading
     * until refreshProducts sets it back to true.
     */
    private var hasMore = true
    /**
     * Incremented by refreshProducts. Each request keeps the value it had when sent, and its reply
     * is ignored once the value has moved on, so a slow reply to an old query can't add rows to
     * the new list.
     */
    private var requestGeneration = 0
    /**
     * Read and reset by SearchTextWatcher. Code sets it to false just before calling setText on
     * the search box, so that change fetches no suggestions.
     */
    var suggestEnabled = true

    val associationAdapter by lazy { AssociationAdapter(this) }
    private val adapter by lazy { ProductListAdapter(this) }

    // The product list's tag marks a request in flight
    private fun loadProducts() = findViewById<BottomListenerRecyclerView>(R.id.productList).let {
        it.tag = true
        val generation = requestGeneration
        // Sends the page number, the search text, the city as shown in the address spinner's text,
        // and codes for the two sort pickers taken from their tags.
        CoreEngineKt.instance.searchGoods(pageNum.toString(),
                findViewById<AppCompatEditText>(R.id.searchEdit).text.toString(),
                findViewById<AppCompatTextView>(R.id.addressSpinner).text.toString(),
                when (findViewById<AppCompatTextView>(R.id.classifySpinner).tag) {
                    1 -> "6"
                    2 -> "7"
                    3 -> "8"
                    else -> ""
                },
                when (findViewById<AppCompatTextView>(R.id.priceSpinner).tag) {
                    1 -> "2"
                    2 -> "1"
                    else -> ""
                },
                object : RequestCallback<ProductListEntity?> {
                    override fun b(entity: ProductListEntity?) {
                        // A reply from before the latest refreshProducts is dropped without
                        // clearing the busy tag, because the newer request has already set it.
                        if (generation != requestGeneration) return
                        findViewById<BottomListenerRecyclerView>(R.id.productList).tag = false
                        // pageNum moves on for any non-null reply, whatever its code. For example,
                        // after a reply for page 1, the next load asks for page 2.
                        if (entity != null) pageNum += 1
                        if (entity != null) {
                            if (entity.code == 200) when {
                                entity.data != null && entity.data.isNotEmpty() -> when {
                                    // If the adapter's g() list already has items, the page goes
                                    // to adapter.c, and otherwise to adapter.k. An empty or null
                                    // data list with code 200 ends paging.
                                    adapter.g().size > 0 -> adapter.c(entity.data)
                                    else -> adapter.k(entity.data)
                                }
                                else -> hasMore = false
                            }
                        } else {
                            // A null entity counts as a network failure. pageNum and hasMore stay
                            // as they are, so the next near-bottom scroll asks for the same page
                            // again.
                            ToastUnits.showShortResToast(R.string.tips_network_error)
                        }
                    }
                })
    }

    /**
     * Starts a new query from page 1. Incrementing requestGeneration first makes any pending reply
     * stale, then adapter.d() runs before loadProducts sends page 1.
     */
    fun refreshProducts() {
        requestGeneration++
        pageNum = 1
        hasMore = true
        adapter.d()
        loadProducts()
    }

    /**
     * Builds a new picker over list each time. The custom layout's submit button passes the
     * selection to listener and then closes the picker.
     */
    private fun showOptionsPicker(list: List<String>, listener: OnOptionsSelectListener) {
        pvOptions = OptionsPickerBuilder(this, listener)
                .setLayoutRes(R.layout.pickerview_options, object : CustomListener {
                    override fun customLayout(v: View) {
                        v.findViewById<View>(R.id.btnSubmit).setOnClickListener {
                            pvOptions.returnData()
                            pvOptions.dismiss()
                        }
                    }
                })
                .build()
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    override fun a(intent: Intent, action: String) {
        when (action) {
            "LOGOUT" -> findViewById<AppCompatTextView>(R.id.redDot).visibility = View.GONE
            "REFRESH_CART_NUMBER_SUCCESS" -> {
                findViewById<AppCompatTextView>(R.id.redDot).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.redDot).text = ProjectApplication.userId
            }
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_search_result
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        registerActions("LOGOUT", "REFRESH_CART_NUMBER_SUCCESS")
        CommonUtils.showKeyboard(findViewById<AppCompatEditText>(R.id.searchEdit))
        findViewById<BottomListenerRecyclerView>(R.id.productList).setOnScrollBottomListener(object : BottomListenerRecyclerView.OnScrollBottomListener {
            override fun onBottom() {}

            override fun onNearBottom() {
                // Fetches the next page only when no request is in flight and the last page was
                // not empty.
                if (!(findViewById<BottomListenerRecyclerView>(R.id.productList).tag as Boolean) && hasMore) loadProducts()
            }
        })
        // Gives the Boolean cast in onNearBottom a value to read before the first load sets the
        // tag.
        findViewById<BottomListenerRecyclerView>(R.id.productList).tag = false
        findViewById<BottomListenerRecyclerView>(R.id.productList).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<BottomListenerRecyclerView>(R.id.productList).adapter = adapter
        findViewById<BottomListenerRecyclerView>(R.id.productList).setShowScrollTopButtonListener(object : BottomListenerRecyclerView.OnShowScrollTopButtonListener {
            override fun onShowScrollTopButton(show: Boolean) {
                if (show) CommonUtils.showWithFade(findViewById<AppCompatImageView>(R.id.scrollTop))
                else CommonUtils.hideWithFade(findViewById<AppCompatImageView>(R.id.scrollTop))
            }
        })
        findViewById<RecyclerView>(R.id.associationList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.associationList).adapter = associationAdapter
        // The keyboard's search action starts a new query and consumes the event. Other actions
        // return false and are left to default handling.
        findViewById<AppCompatEditText>(R.id.searchEdit).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshProducts()
                CommonUtils.hideKeyboard(this@SearchResultActivity)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Text set later in initData also passes through this watcher, which is why suggestEnabled
        // is cleared there first.
        findViewById<AppCompatEditText>(R.id.searchEdit).addTextChangedListener(SearchTextWatcher(this))
        if (ProjectApplication.isLoggedIn()) {
            findViewById<AppCompatTextView>(R.id.redDot).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.redDot).text = ProjectApplication.userId
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val cityList = AppPreferences.cityList
        val sortClassifyList = CommonUtils.getStringArray(this, R.array.sort_classify)
        val sortPriceList = CommonUtils.getStringArray(this, R.array.sort_price)
        val clickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.toolbar_return,
                    R.id.llBack -> finish()
                    // Each picker writes the chosen label to its text view and the index to its
                    // tag, then starts a new search. loadProducts reads the city from the text and
                    // the sort codes from the tags.
                    R.id.addressSpinner -> showOptionsPicker(cityList, object : OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            findViewById<AppCompatTextView>(R.id.addressSpinner).text = cityList[options1]
                            findViewById<AppCompatTextView>(R.id.addressSpinner).tag = options1
                            refreshProducts()
                        }
                    })
                    R.id.classifySpinner -> showOptionsPicker(sortClassifyList, object : OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            findViewById<AppCompatTextView>(R.id.classifySpinner).text = sortClassifyList[options1]
                            findViewById<AppCompatTextView>(R.id.classifySpinner).tag = options1
                            refreshProducts()
                        }
                    })
                    R.id.priceSpinner -> showOptionsPicker(sortPriceList, object : OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            findViewById<AppCompatTextView>(R.id.priceSpinner).text = sortPriceList[options1]
                            findViewById<AppCompatTextView>(R.id.priceSpinner).tag = options1
                            refreshProducts()
                        }
                    })
                    R.id.shopCart -> startActivity(Intent(this@SearchResultActivity, MainActivity::class.java)
                            .putExtra("index", MainActivity.cartTabIndex))
                    R.id.scrollTop -> findViewById<BottomListenerRecyclerView>(R.id.productList).smoothScrollToPosition(0)
                    R.id.clearEdit -> findViewById<AppCompatEditText>(R.id.searchEdit).setText("")
                }
            }
        }
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.addressSpinner).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.classifySpinner).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.priceSpinner).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.shopCart).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.scrollTop).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.clearEdit).setOnClickListener(clickListener)

        // The tag holds the index in cityList of the passed city_text, or of the taibei string
        // when the extra is missing. indexOf gives -1 if the name isn't in the list.
        findViewById<AppCompatTextView>(R.id.addressSpinner).tag = cityList.indexOf(intent.getStringExtra("city_text") ?: getString(R.string.taibei))
        // Index 0 on both sort pickers makes loadProducts send empty sort codes.
        findViewById<AppCompatTextView>(R.id.classifySpinner).tag = 0
        findViewById<AppCompatTextView>(R.id.priceSpinner).tag = 0
        findViewById<AppCompatTextView>(R.id.addressSpinner).text = intent.getStringExtra("city_text")
        findViewById<AppCompatTextView>(R.id.classifySpinner).text = sortClassifyList[0]
        findViewById<AppCompatTextView>(R.id.priceSpinner).text = sortPriceList[0]

        // Stops the watcher from fetching suggestions for the preset goods_name, so the first
        // search runs at once with that text.
        suggestEnabled = false
        findViewById<AppCompatEditText>(R.id.searchEdit).setText(intent.getStringExtra("goods_name"))
        loadProducts()
    }
}
