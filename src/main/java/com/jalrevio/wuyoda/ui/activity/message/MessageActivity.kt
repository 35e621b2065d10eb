/*
 * Shows a paged list of notices fetched through CoreEngineKt.getHomeNotice, and tapping one opens
 * MessageDetailsActivity with that item's uid. The RecyclerView's tag acts as the in-flight flag.
 * requestMessages sets it to true and its callback sets it back to false, and onNearBottom asks
 * for more only while the flag is false and canLoadMore holds. page and canLoadMore change only on
 * a code-200 response, and initData makes the first request.
 */
package com.jalrevio.wuyoda.ui.activity.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.RequestCallback
import androidx.core.content.ContextCompat
import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.GlideEngine
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.MessageListData
import com.jalrevio.wuyoda.entity.MessageListEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.BottomListenerRecyclerView
import com.gyf.immersionbar.ImmersionBar

class MessageActivity : BaseActivity() {
    override fun getLayoutId2(): Int {
        return R.layout.activity_message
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
            }
        }
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(clickListener)
        adapter = object : BaseRecyclerAdapter<MessageListData>() {
            override fun f(viewType: Int): Int {
                return R.layout.item_message_layout
            }

            override fun h(holder: BaseRecyclerAdapter.a_2, item: MessageListData?, position: Int) {
                if (item == null) {
                    return
                }

                // The row at one less than g().size gets a flat F9FAFC background, a grey nickname
                // and a hidden order time. Every other row gets the rounded drawable, a black
                // nickname and a visible order time. Both branches set all three properties
                // because RecyclerView reuses holders, and a recycled row would otherwise keep the
                // other style.
                if (position == g().size - 1) {
                    holder.b(R.id.item_parent)
                        .setBackgroundColor(ContextCompat.getColor(this@MessageActivity, R.color.color_F9FAFC));
                    holder.h(R.id.nickname).setTextColor(
                        ContextCompat.getColor(
                            this@MessageActivity,
                            R.color.color_CCCCCC
                        )
                    )
                    val log_time = holder.h(R.id.message_order_time)
                    log_time.visibility = View.GONE
                } else {
                    var bg =
                        ContextCompat.getDrawable(this@MessageActivity, R.drawable.shape_f2f3f5_10)
                    holder.b(R.id.item_parent).setBackground(bg);
                    holder.h(R.id.nickname).setTextColor(
                        ContextCompat.getColor(
                            this@MessageActivity,
                            R.color.black_3
                        )
                    )
                    val log_time = holder.h(R.id.message_order_time)
                    log_time.visibility = View.VISIBLE
                }
                holder.h(R.id.nickname).setText(item.author)
                val portraitImg = holder.e(R.id.portraitImg)
                GlideEngine.h(portraitImg, item.cover)

                // Appending "000" to the string multiplies its number by 1000 before
                // formatTimestamp sees it. For example, "1700" becomes "1700000".
                holder.h(R.id.message_time).setText(
                    CommonUtils.formatTimestamp(
                        item.od + "000"
                    )
                )
                holder.h(R.id.message_content).setText(item.board_body)
                // Each row opens the details screen, passing its uid as the "uid" extra.
                holder.itemView.setOnClickListener {
                    startActivity(
                        Intent(
                            this@MessageActivity,
                            MessageDetailsActivity::class.java
                        ).putExtra("uid",item.uid)
                    )
                }

            }

        }
        findViewById<BottomListenerRecyclerView>(R.id.recyclerView).let {
            it.setOnScrollBottomListener(object : BottomListenerRecyclerView.OnScrollBottomListener {
                override fun onNearBottom() {
                    // The unchecked cast needs the tag to hold a Boolean, which the tag = false
                    // assignment below provides before any scrolling.
                    var isLoading = findViewById<BottomListenerRecyclerView>(R.id.recyclerView).tag as Boolean
                    if (!isLoading && canLoadMore) {
                        requestMessages()
                    }
                }

                override fun onBottom() {

                }
            })
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            // Starts as not loading. A null tag would make the cast in onNearBottom throw.
            it.tag = false
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        requestMessages()
    }

    lateinit var adapter: BaseRecyclerAdapter<MessageListData>
    /**
     * The next page to request, starting at 1.
     */
    var page = 1
    /**
     * Becomes false once a page comes back empty, which stops further near-bottom loads.
     */
    var canLoadMore = true
    private fun requestMessages() {
        // Marks a request as in flight, so scrolling near the bottom does not start a second one.
        findViewById<BottomListenerRecyclerView>(R.id.recyclerView).tag = true
        CoreEngineKt.instance.getHomeNotice(page.toString(), object : RequestCallback<MessageListEntity> {
            override fun b(entity: MessageListEntity?) {
                // The flag is cleared before the result is checked, so after any failure the next
                // near-bottom scroll can retry.
                findViewById<BottomListenerRecyclerView>(R.id.recyclerView).tag = false
                if (entity != null) {
                    if (entity.code == 200) {
                        // On code 200, page advances, the new data goes to adapter.c, and
                        // canLoadMore records whether that data was non-empty. On other codes or a
                        // null entity, page and canLoadMore stay as they were, so the same page is
                        // requested again.
                        page++
                        adapter.c(entity.data)
                        canLoadMore = entity.data.isNotEmpty()

                    } else {
                        ToastUnits.showShortToast(entity.msg)
                    }
                } else {
                    ToastUnits.showShortResToast(R.string.error_network_request)
                }
            }
        })
    }


}
