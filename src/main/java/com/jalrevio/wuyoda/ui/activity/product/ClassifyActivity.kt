/*
 * Shows a two-pane category browser, with top-level categories in a plain list on the left and, on
 * the right, a vlayout list in which each subcategory gets a header row followed by a four-column
 * grid of leaf items. initData fetches the category index, fills the left adapter and loads
 * subcategories for the first entry. Tapping a left row moves the selection flag there and reloads
 * the right pane through loadSubcategories, which clears the DelegateAdapter and rebuilds it from
 * the response. subcategoryAdapter is lateinit and assigned only in initView, so initView must
 * have run before a subcategory response is handled.
 */
package com.jalrevio.wuyoda.ui.activity.product

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import androidx.RequestCallback
import androidx.CommonUtils
import com.alibaba.android.vlayout.DelegateAdapter
import androidx.BaseRecyclerAdapter
import androidx.BaseVLayoutAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.BroadcastHandler
import androidx.GlideEngine
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.CategoryIndexData
import com.jalrevio.wuyoda.entity.CategoryIndexEntity
import com.jalrevio.wuyoda.entity.SubcategoryCategory
import com.jalrevio.wuyoda.entity.SubcategoryData
import com.jalrevio.wuyoda.entity.SubcategoryEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_classify.*

/**
 * 分组界面
 */
class ClassifyActivity : BaseActivity(), BroadcastHandler {

    // These view type ids are shared by the sub-adapters and the recycled view pool in initView:
    // header rows use 0 and grid cells use 1.
    private val primaryViewType: Int = 0 // 一级分类
    private val secondaryViewType: Int = 1 // 二级分类

    // Lazy, so the same instance is used whether initView binding or the initData callback touches
    // it first.
    private val primaryAdapter by lazy { PrimaryCategoryAdapter() }
    // Reading this before initView assigns it throws UninitializedPropertyAccessException.
    private lateinit var subcategoryAdapter: DelegateAdapter

    override fun getLayoutId2(): Int {
        return R.layout.activity_classify
    }

    override fun initData(savedInstanceState: Bundle?) {
        CoreEngineKt.instance.getCategoryIndex(object : RequestCallback<CategoryIndexEntity> {
            // A null entity leaves the left list empty and loads nothing.
            override fun b(categoryIndexEntity: CategoryIndexEntity?) {
                categoryIndexEntity?.let {
                    primaryAdapter.k(categoryIndexEntity.data)
                    // The first category is shown as selected by default, matching the flag
                    // PrimaryCategoryAdapter.k sets at index 0, so its subcategories load straight
                    // away.
                    var uid = categoryIndexEntity.data[0].uid.toString()
                    loadSubcategories(uid)
                }

            }
        })
        // The red dot is only shown for a logged-in user, and its text is the user id.
        if (ProjectApplication.isLoggedIn()) {
            redDot.visibility = View.VISIBLE
            redDot.text = ProjectApplication.userId
        }
    }

    /**
     * 以二级分类为核心，添加到说有的二级分类中
     * @param data SubcategoryData
     */
    private fun addSubcategory(data: SubcategoryData) {
        // Builds the header row for one SubcategoryData with view type 0, so it draws from the
        // pool capped at 6.
        val viewAdapter = object : BaseVLayoutAdapter<SubcategoryData>(
            LinearLayoutHelper(), primaryViewType
        ) {
            override fun h(): Int {
                return R.layout.item_classify_secondary
            }

            override fun j(
                holder: BaseVLayoutAdapter.a_2,
                model: SubcategoryData?,
                position: Int
            ) {
                model?.let {
                    holder.h(R.id.secondary_text).text = model.category_name
                }
            }
        }
        // Each SubcategoryData gets its own one-item header adapter. The order of addAdapter calls
        // sets the display order: a header, then its grid, following the response list.
        viewAdapter.m(listOf(data))
        subcategoryAdapter.addAdapter(viewAdapter)
        // The grid is added only when category_list is non-null and non-empty; otherwise the
        // header stands alone.
        data.category_list?.let {
            if (it.isNotEmpty()) {
                val gridLayoutHelper = GridLayoutHelper(4)
                // With auto-expand off, a last row holding fewer than four items keeps the normal
                // cell width instead of stretching to fill the row.
                gridLayoutHelper.setAutoExpand(false)
                val itemAdapter: BaseVLayoutAdapter<SubcategoryCategory> =
                    object : BaseVLayoutAdapter<SubcategoryCategory>(
                        gridLayoutHelper,
                        secondaryViewType
                    ) {
                        override fun j(
                            holder: BaseVLayoutAdapter.a_2,
                            model: SubcategoryCategory?,
                            position: Int
                        ) {
                            model?.let { item ->
                                if (item.category_file1 != null) {
                                    GlideEngine.i(
                                        holder.e(R.id.classify_img),
                                        item.category_file1,
                                        RoundedCorners(CommonUtils.dpToPx(4))
                                    )
                                } else {
                                    GlideEngine.a(holder.e(R.id.classify_img))
                                }
                                holder.h(R.id.classify_name).text = item.category_name

                                // The listener is set again on every bind, so a recycled cell
                                // opens the item it currently shows. The uid travels as the string
                                // extra "classify_uid".
                                holder.itemView.setOnClickListener {
                                    startActivity(
                                        Intent(
                                            this@ClassifyActivity,
                                            ClassifyProductActivity::class.java
                                        ).putExtra(
                                            "classify_uid", item.uid.toString()
                                        )
                                    )
                                }
                            }
                        }

                        override fun h(): Int {
                            return R.layout.item_classify_grid
                        }

                    }
                itemAdapter.m(it)
                subcategoryAdapter.addAdapter(itemAdapter)
            }
        }
    }

    private fun loadSubcategories(uid: String) {
        CoreEngineKt.instance.getCategorySecondary(
            uid, object :
                RequestCallback<SubcategoryEntity> {
                override fun b(subcategoryEntity: SubcategoryEntity?) {
                    // Clearing first means each primary tap replaces the right pane rather than
                    // appending to it. A null entity still clears, but no notify is issued.
                    subcategoryAdapter.clear()
                    subcategoryEntity?.let {
                        for (data: SubcategoryData in subcategoryEntity.data) {
                            addSubcategory(data)
                        }
                        subcategoryAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Makes the status bar icons dark.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // 注册广播
        registerActions("REFRESH_CART_NUMBER_SUCCESS")
        primaryList.layoutManager = LinearLayoutManager(this)
        primaryList.adapter = primaryAdapter

        val virtualLayoutManager = VirtualLayoutManager(this)
        // Passing true lets sub-adapters that report the same view type share ViewHolders, which
        // the per-type pool below relies on.
        subcategoryAdapter = DelegateAdapter(virtualLayoutManager, true)
        val viewPool = RecyclerView.RecycledViewPool()
        // Pool sizes are per view type: a few headers against many grid cells. These ids must
        // match the types given to the BaseVLayoutAdapter adapters.
        viewPool.setMaxRecycledViews(primaryViewType, 6)
        viewPool.setMaxRecycledViews(secondaryViewType, 40)
        secondaryList.setRecycledViewPool(viewPool)
        secondaryList.layoutManager = virtualLayoutManager
        secondaryList.adapter = subcategoryAdapter

        // BottomListenerRecyclerView reports when the scroll-to-top button should appear, and
        // scrollTop fades in or out to match.
        secondaryList.setShowScrollTopButtonListener(object :
            BottomListenerRecyclerView.OnShowScrollTopButtonListener {
            override fun onShowScrollTopButton(isShow: Boolean) {
                if (isShow) {
                    CommonUtils.showWithFade(scrollTop)
                } else {
                    CommonUtils.hideWithFade(scrollTop)
                }
            }
        })

        // One listener is shared by the four views and dispatches on the clicked view's id.
        var clickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    R.id.toolbar_return -> {
                        finish()
                    }
                    // Opens MainActivity with "index" set to cartTabIndex so it lands on the cart
                    // tab.
                    R.id.classifyCart -> startActivity(
                        Intent(this@ClassifyActivity, MainActivity::class.java).putExtra(
                            "index", MainActivity.cartTabIndex
                        )
                    )
                    R.id.classifySearch -> {
                        startActivity(
                            Intent(
                                this@ClassifyActivity,
                                SearchHistoryActivity::class.java
                            )
                        )
                    }
                    R.id.scrollTop -> {
                        // Smoothly scrolls the right pane back to its first header.
                        secondaryList.smoothScrollToPosition(0)
                    }
                }
            }
        }
        classifySearch.setOnClickListener(clickListener)
        classifyCart.setOnClickListener(clickListener)
        toolbar.setOnClickListener(clickListener)
        scrollTop.setOnClickListener(clickListener)
    }

    inner class PrimaryCategoryAdapter : BaseRecyclerAdapter<CategoryIndexData>() {
        /**
         * Holds one flag per primary item, parallel to the data list by position. After a load,
         * only index 0 is true.
         */
        private val selectedFlags = ArrayList<Boolean>()

        /**
         * The flags are filled before super.k so they already exist when binding starts.
         */
        override fun k(data: List<CategoryIndexData>) {
            for (i in data.indices) {
                selectedFlags.add(i == 0)
            }
            super.k(data)
        }

        override fun h(
            holder: BaseRecyclerAdapter.a_2,
            model: CategoryIndexData?,
            position: Int
        ) {
            model?.let {
                // Unselected rows use 14sp, normal weight. For a selected row, applyDimension with
                // COMPLEX_UNIT_PX returns 16 unchanged, and that 16 is then applied as sp: the row
                // shows 16sp bold with isSelected true.
                var textSize = 14F
                if (selectedFlags[position]) {
                    var appliedValue =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX,
                            16F, resources.displayMetrics
                        )
                    textSize = appliedValue
                }
                holder.h(R.id.primary_text).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize
                )
                holder.h(R.id.primary_text).setTypeface(
                    Typeface.defaultFromStyle(
                        if (selectedFlags[position]) Typeface.BOLD else Typeface.NORMAL
                    )
                )
                holder.h(R.id.primary_text).isSelected = selectedFlags[position]
                // A new listener is made on each bind, capturing this row's position and data.
                holder.itemView.setOnClickListener(PrimaryItemClickListener(holder, position, it))
                holder.h(R.id.primary_text).text = it.category_name
            }

        }

        override fun f(viewType: Int): Int {
            return R.layout.item_classify_primary
        }

        inner class PrimaryItemClickListener(
            private val holder: BaseRecyclerAdapter.a_2,
            private val position: Int,
            private val data: CategoryIndexData
        ) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // All flags are cleared and then this one set, leaving exactly one true.
                // notifyDataSetChanged rebinds every row to restyle it, then the right pane
                // reloads for this category's uid.
                for (i in selectedFlags.indices) {
                    selectedFlags[i] = false
                }
                selectedFlags[position] = true
                notifyDataSetChanged()
                loadSubcategories(data.uid.toString())
            }
        }
    }

    // Broadcast callback for the action registered in initView. On a cart refresh it shows redDot
    // with the user id, without the login check that initData applies.
    override fun a(intent: Intent, action: String) {
        when (action) {
            "REFRESH_CART_NUMBER_SUCCESS" -> {
                redDot.visibility = View.VISIBLE
                redDot.text = ProjectApplication.userId
            }
        }
    }

}
