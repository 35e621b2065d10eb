/*
 * Shows a list of food spots for the id passed as the "ps_id" extra, together with a cart red dot.
 * initView attaches the shared lazy adapter, registers for the "REFRESH_CART_NUMBER_SUCCESS"
 * broadcast and wires toolbar and cart clicks. initData requests the spots and fills that same
 * adapter. Both the broadcast handler a and the login check in initData write
 * ProjectApplication.userId into the red dot.
 */
package com.jalrevio.wuyoda.ui.activity.scenic

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.RequestCallback
import androidx.BroadcastHandler
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.ScenicSpotEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_delicious_food.*

/**
 * 台湾美食
 */
class DeliciousFoodActivity : BaseActivity(), BroadcastHandler {

    // Lazy, so initView (which attaches it) and the request callback (which fills it through k)
    // use one instance.
    val adapter by lazy {
        DeliciousFoodAdapter(this)
    }

    override fun getLayoutId2(): Int = R.layout.activity_delicious_food

    // Receives actions registered in initView. Only REFRESH_CART_NUMBER_SUCCESS is handled, and
    // any other action is ignored.
    override fun a(intent: Intent, action: String) {
        when (action) {
            "REFRESH_CART_NUMBER_SUCCESS" -> {
                // 更新购物车数字
                redDot.visibility = View.VISIBLE
                redDot.text = ProjectApplication.userId
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        searchEdit.setHint(R.string.product_search_hint)

        // A missing "ps_id" extra is sent as an empty string, not null.
        CoreEngineKt.instance.getHotScenic(intent.getStringExtra("ps_id") ?: "", object : RequestCallback<ScenicSpotEntity> {
            // A null result shows the network-failed toast. A non-200 code shows the server's msg,
            // and the list stays as it was.
            override fun b(result: ScenicSpotEntity?) {
                if (result != null) {
                    if (result.code == 200) {
                        adapter.k(result.data)
                    } else ToastUnits.showShortToast(result.msg)
                } else ToastUnits.showShortResToast(R.string.network_failed)
            }
        })

        // 更新购物车数量红点
        if (ProjectApplication.isLoggedIn()) {
            // Runs only when logged in; otherwise redDot keeps whatever visibility the layout
            // gives it until the broadcast arrives.
            redDot.visibility = View.VISIBLE
            redDot.text = ProjectApplication.userId
        }
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        registerActions("REFRESH_CART_NUMBER_SUCCESS")
        //设置列表
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // One listener for both views. Close ids finish the screen. Cart ids open MainActivity
        // with "index" set to MainActivity.cartTabIndex.
        val onClickListener = View.OnClickListener {
            when (it.id) {
                R.id.toolbarLeftTextView, R.id.toolbar_return -> finish()
                R.id.toolbarRightView, R.id.scenicCart -> startActivity(
                        Intent(this, MainActivity::class.java).putExtra("index", MainActivity.cartTabIndex)
                )
            }
        }
        toolbar.setOnClickListener(onClickListener)
        scenicCart.setOnClickListener(onClickListener)
    }

}
