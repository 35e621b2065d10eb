/*
 * Shows the tracking timeline for an order. initView wires pull-to-refresh, a click listener that
 * copies expressNo's text to the clipboard, and an inline adapter for the expressProcess list;
 * initData then starts the first load through onRefresh. onRefresh asks CoreEngineKt for the
 * progress of the "ordersn" intent extra and branches on the response's msg field. "yuncheng" and
 * "zhyz" responses parse into LogisticsProgressEntity, whose numeric state is mapped to Chinese
 * status text. "pledge" responses parse into PledgeEntity, whose tracking list is rebuilt as
 * LogisticsProgressDataX rows. Any other msg is shown as a toast.
 */
package com.jalrevio.wuyoda.ui.activity.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.BaseRecyclerAdapter
import androidx.GlideEngine
import androidx.GsonUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.LogisticsProgressDataX
import com.jalrevio.wuyoda.entity.LogisticsProgressEntity
import com.jalrevio.wuyoda.entity.PledgeEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_view_logistics.*
import org.json.JSONObject

class ViewLogisticsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in initView and used inside the request callback, so a result arriving before
     * initView has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseRecyclerAdapter<LogisticsProgressDataX>

    override fun getLayoutId2(): Int {
        return R.layout.activity_view_logistics
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first load reuses the pull-to-refresh handler, so the initial load and a manual
        // refresh run the same request and parsing path.
        onRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // A swipe calls onRefresh on this activity, and the callback sets isRefreshing back to
        // false.
        refreshLayout.setOnRefreshListener(this)

        var listener = View.OnClickListener {
            when (it.id) {
                R.id.expressCopy -> {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Label", expressNo.text.toString())
                    clipboard.setPrimaryClip(clip)// 将ClipData内容放到系统剪贴板里。
                    ToastUnits.showShortResToast(R.string.copy_success)
                }
                R.id.toolbar_return -> finish()
            }
        }
        // 关闭当前页面
        toolbar.setOnClickListener(listener)
        expressCopy.setOnClickListener(listener)

        adapter = object : BaseRecyclerAdapter<LogisticsProgressDataX>() {

            // The two view-type codes: f maps 0 to the header layout, and maps 1 or any other
            // value to the item layout.
            val headerType: Int = 0
            val itemType: Int = 1

            override fun f(index: Int): Int {
                return when (index) {
                    headerType -> R.layout.item_view_logistics_header_list
                    itemType -> R.layout.item_view_logistics_list
                    else -> R.layout.item_view_logistics_list
                }
            }

            // Every position reports itemType, so f receives 1 and h takes the itemType branch for
            // each row.
            override fun getItemViewType(index: Int): Int {
                return itemType
            }

            override fun h(position: BaseRecyclerAdapter.a_2, item: LogisticsProgressDataX?, index: Int) {
                val itemType = getItemViewType(index)
                when (itemType) {
                    headerType -> {
                        // The header row shows the "receiving_address" intent extra rather than
                        // anything from item.
                        position.h(R.id.expressContent).text = intent.getStringExtra("receiving_address")
                    }
                    this.itemType -> {
                        if (item != null) {
                            position.h(R.id.expressTime).text = item.time
                            position.h(R.id.expressContent).text = item.context
                            // The status label is hidden when status is null or empty. VISIBLE is
                            // set explicitly in the other case because a recycled row view may
                            // have been hidden by an earlier row.
                            if (item.status.isNullOrEmpty()) {
                                position.h(R.id.expressStateText).visibility = View.GONE
                            } else {
                                position.h(R.id.expressStateText).visibility = View.VISIBLE
                                position.h(R.id.expressStateText).text = item.status
                            }
                            // The connector line is hidden only on the last row. For example, with
                            // 5 entries returned by g(), lastIndex is 4, so only index 4 loses its
                            // line.
                            position.i(R.id.lineImg).visibility = if (index == g().lastIndex) View.GONE else View.VISIBLE
                        }
                    }
                }
            }

        }
        expressProcess.layoutManager = LinearLayoutManager(this)
        expressProcess.adapter = adapter
    }

    override fun onRefresh() {
        val intent = intent
        CoreEngineKt.instance.getLogisticsProgress(intent.getStringExtra("ordersn") ?: "", object : RequestCallback<String> {
            override fun b(result: String?) {
                // The spinner stops first, so it stops whether the result is null, malformed or of
                // an unknown msg.
                refreshLayout.isRefreshing = false
                if (result != null) {
                    val jsonObject = JSONObject(result)
                    val data = jsonObject.optJSONObject("data")
                    val msg = jsonObject.optString("msg")
                    // msg picks the response format: two values share one entity layout, "pledge"
                    // uses another, and anything else is reported.
                    when (msg) {
                        "yuncheng", "zhyz" -> {
                            // optBoolean defaults to true, so a data object without a "result" key
                            // counts as success. A missing data object makes the comparison false
                            // and leads to the message toast.
                            if (data?.optBoolean("result", true) == true) {
                                // The whole response string is parsed again into the typed entity,
                                // and its data.data list is passed to k.
                                val entity = GsonUtils.c(result, LogisticsProgressEntity::class.java) as LogisticsProgressEntity
                                adapter.k(entity.data.data)
                                // Both msg values get the same fixed carrier name; the tracking
                                // number comes from nu.
                                expressName.text = "邮政快递"
                                expressNo.text = entity.data.nu
                                // Loads the product image from file with corners rounded by 10 dp
                                // converted to pixels.
                                GlideEngine.i(productImage, entity.data.file, RoundedCorners(CommonUtils.dpToPx(10)))
                                // A state outside the listed codes, for example 9, falls to else
                                // and leaves the status text blank.
                                logisticsState.text = when (entity.data.state.toInt()) {
                                    // 物流状态: 0：在途，1：揽收，2：疑难，3：签收，4：退签，5：派件，6：退回，7：转投，8：清关，14：拒签 ,10:待清关,11:清关中,12:已清关,13:清关异常。
                                    0 -> "快件在途中"
                                    1 -> "快件揽件"
                                    2 -> "快件存在疑难"
                                    3 -> "快件已签收"
                                    4 -> "此快件单已退签"
                                    5 -> "快件正在派件"
                                    6 -> "快件正处于返回发货人的途中"
                                    7 -> "快件转给其他快递公司邮寄"
                                    8 -> "快件清关"
                                    10 -> "快件等待清关"
                                    11 -> "快件正在清关流程中"
                                    12 -> "快件已完成清关流程"
                                    13 -> "货物在清关过程中出现异常"
                                    14 -> "收件人拒签快件"
                                    101 -> "已经下快件单"
                                    102 -> "待快递公司揽收"
                                    103 -> "快递公司已经揽收"
                                    201 -> "快件长时间派件后未签收"
                                    202 -> "快件长时间没有派件或签收"
                                    203 -> "收件人发起拒收快递,待发货方确认"
                                    204 -> "快件派件时遇到异常情况"
                                    205 -> "快件在快递柜或者驿站长时间未取"
                                    206 -> "无法联系到收件人"
                                    207 -> "超出快递公司的服务区范围"
                                    208 -> "快件滞留在网点，没有派送"
                                    209 -> "快件破损"
                                    301 -> "收件人正常签收"
                                    302 -> "快件显示派件异常，但后续正常签收"
                                    303 -> "快件已被代签"
                                    304 -> "快件已由快递柜或者驿站签收"
                                    401 -> "此快件单已撤销"
                                    501 -> "快件已经投递到快递柜或者快递驿站"
                                    1001 -> "快件到达收件人城市"
                                    1002 -> "快件处于运输过程中"
                                    1003 -> "快件发往到新的收件地址"
                                    else -> ""
                                }
                            } else {
                                ToastUnits.showShortToast(data?.optString("message") ?: "")
                            }
                        }
                        "pledge" -> {
                            // Same default-true rule as above, but the key checked is "success".
                            if (data?.optBoolean("success", true) == true) {
                                val entity = GsonUtils.c(result, PledgeEntity::class.java) as PledgeEntity
                                // Each tracking entry is copied in order into
                                // LogisticsProgressDataX, with action first, an empty second field
                                // and updateTime third, so the same timeline adapter can render
                                // both formats.
                                val newList = ArrayList<LogisticsProgressDataX>(entity.data.trackingList.size)
                                for (i in 0 until entity.data.trackingList.size) {
                                    newList.add(LogisticsProgressDataX(entity.data.trackingList[i].action, "", entity.data.trackingList[i].updateTime))
                                }
                                adapter.k(newList)
                                expressName.text = entity.data.expressType
                                expressNo.text = entity.data.orderNum
                                GlideEngine.i(productImage, entity.data.file, RoundedCorners(CommonUtils.dpToPx(10)))
                                // Here the status text comes straight from the response, with no
                                // code-to-text mapping.
                                logisticsState.text = entity.data.status
                            } else {
                                ToastUnits.showShortToast(data?.optString("message") ?: "")
                            }
                        }
                        // 暂未支持
                        else -> {
                            // The toast shows the unknown msg itself; the data_anomaly text is
                            // used only when the "msg" key is absent.
                            ToastUnits.showShortToast(jsonObject.optString("msg", getString(R.string.data_anomaly)))
                        }
                    }
                } else {
                    // A null result means nothing came back, so only the generic data error is
                    // shown and the list and header stay as they were.
                    ToastUnits.showShortResToast(R.string.data_anomaly)
                }
            }
        })
    }

}
