/*
 * Shows one notice's details: a header with author, date and cover image, and an article body
 * rendered into a WebView by ArticleWebHelper. initData reads the "uid" extra, passes a single
 * empty string to the adapter and calls CoreEngineKt.getNewNotice. On code 200 it fills the views;
 * otherwise it shows a toast with the message or a network error. MessageDetailsAdapter adds one
 * footer row beyond its items and binds nothing, so its rows show their layouts as inflated.
 */
package com.jalrevio.wuyoda.ui.activity.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import androidx.ArticleWebHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.GlideEngine
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.MessageDetailsEntity
import com.jalrevio.wuyoda.ui.activity.order.OrderDetailsActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar

class MessageDetailsActivity : BaseActivity() {
    override fun getLayoutId2(): Int {
        return R.layout.activity_message_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        val clickListener: View.OnClickListener = View.OnClickListener {
            when (it.id) {
                R.id.ivLeft, R.id.toolbar_return -> {
                    finish()
                }
                // Opens OrderDetailsActivity with no extras.
                R.id.order_details -> {
                    startActivity(
                        Intent(this, OrderDetailsActivity::class.java)
                    )
                }
            }
        }
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.order_details).setOnClickListener(clickListener)

        (findViewById<ConstraintLayout>(R.id.parentView).layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Shifts the parent view up by the value of CommonUtils.getTopBarHeight. The params are assigned back so the
            // new margin takes effect.
            topMargin = -CommonUtils.getTopBarHeight(this@MessageDetailsActivity)
            findViewById<ConstraintLayout>(R.id.parentView).layoutParams = this
        }

        adapter = MessageDetailsAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }


    }

    override fun initData(savedInstanceState: Bundle?) {
        // The empty string is never read, because MessageDetailsAdapter.h binds nothing.
        adapter.k(listOf(""))
        // A missing "uid" extra is sent as an empty string rather than null.
        CoreEngineKt.instance.getNewNotice(intent.getStringExtra("uid") ?: "", object :
            RequestCallback<MessageDetailsEntity> {
            override fun b(entity: MessageDetailsEntity?) {
                if (entity != null) {
                    // On code 200 the header views and the WebView are filled. Other codes show
                    // entity.msg in a toast, and a null entity shows the network error, leaving
                    // the views as inflated.
                    if (entity.code == 200) {
                        findViewById<AppCompatTextView>(R.id.productName).setText(entity.data.author)
                        findViewById<AppCompatTextView>(R.id.orderTime).setText(entity.data.register_date)
                        GlideEngine.h(findViewById<AppCompatImageView>(R.id.productImage), entity.data.cover)
                        ArticleWebHelper.getInstance()
                            .loadArticle(findViewById<WebView>(R.id.webView), entity.data.board_body)
                    } else {
                        ToastUnits.showShortToast(entity.msg)
                    }
                } else {
                    ToastUnits.showShortResToast(R.string.error_network_request)
                }
            }
        })
    }


    lateinit var adapter: BaseRecyclerAdapter<String>

    /**
     * Adds a footer after the base adapter's rows. normalViewType and footerViewType choose
     * between two layouts, neither of which gets bound data.
     */
    class MessageDetailsAdapter : BaseRecyclerAdapter<String>() {

        val normalViewType: Int = 0
        val footerViewType: Int = 1

        // Maps a view type to its layout, and any unknown type falls back to the normal layout.
        override fun f(viewType: Int): Int {
            return when (viewType) {
                normalViewType -> {
                    R.layout.item_message_details
                }
                footerViewType -> {
                    R.layout.item_message_details2
                }
                else -> R.layout.item_message_details
            }
        }


        override fun getItemCount(): Int {
            // One more than the base count, which reserves the last index for the footer.
            return super.getItemCount() + 1
        }

        // The extra last position shows the footer layout
        override fun getItemViewType(position: Int): Int {
            return if (position == b_4.size) footerViewType else normalViewType
        }


        // Binds nothing, so both layouts display exactly as inflated.
        override fun h(holder: BaseRecyclerAdapter.a_2, item: String?, position: Int) {

        }

    }


}
