/*
 * Shows an order's details screen. initView sets a dark-font status bar, attaches
 * OrderDetailsAdapter to productList with a vertical LinearLayoutManager, and wires one shared
 * click listener to the toolbar and the order-number copy button. The copy branch puts the text
 * orderNoContent shows at click time on the system clipboard and then shows a short success toast.
 * initData does nothing, so the screen's content comes only from the layout and from what initView
 * sets up.
 */
package com.jalrevio.wuyoda.ui.activity.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.BaseRecyclerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_order_details.*

/**
 * 订单详情
 */
class OrderDetailsActivity : BaseActivity() {

    private lateinit var adapter: BaseRecyclerAdapter<String>

    override fun getLayoutId2(): Int {
        return R.layout.activity_order_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        adapter = OrderDetailsAdapter()
        productList.layoutManager = LinearLayoutManager(this)
        productList.isNestedScrollingEnabled = false
        productList.adapter = adapter
        // Supplies a two-element list to k, and the adapter's h leaves each row unbound.
        adapter.k(arrayListOf("", ""))

        // One listener serves both views and branches on the id of the clicked view.
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.orderNoCopy -> {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // "Label" is the clip's description; only the plain text of orderNoContent is
                    // copied, not any formatting.
                    val clip = ClipData.newPlainText("Label", orderNoContent.text.toString())
                    clipboard.setPrimaryClip(clip)// 将ClipData内容放到系统剪贴板里。
                    ToastUnits.showShortResToast(R.string.copy_success)
                }
                R.id.toolbar_return -> finish()
            }
        }
        // 关闭当前页面
        toolbar.setOnClickListener(listener)
        orderNoCopy.setOnClickListener(listener)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

}
