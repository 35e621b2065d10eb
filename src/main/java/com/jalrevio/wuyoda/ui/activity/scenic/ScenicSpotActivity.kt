/*
 * Loads the scenic spots for the ps_id extra into a vertical list and keeps a cart badge beside a
 * cart shortcut. initView wires the list, the clicks and the cart-refresh action. initData starts
 * the request and sets the badge for logged-in users, and a then resets the badge each time that
 * action arrives.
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
import kotlinx.android.synthetic.main.activity_scenic_spot.*

/**
 * 景点
 */
class ScenicSpotActivity : BaseActivity(), BroadcastHandler {

    override fun getLayoutId2(): Int = R.layout.activity_scenic_spot

    private val adapter: ScenicSpotAdapter by lazy { ScenicSpotAdapter(this) }

    override fun initView(savedInstanceState: Bundle?) {
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // Must match the action name handled in a; any other action reaching a changes nothing.
        registerActions("REFRESH_CART_NUMBER_SUCCESS")

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Shared by the toolbar and the cart view; the cart opens MainActivity with the index
        // extra set to MainActivity.cartTabIndex.
        val clickListener = View.OnClickListener {
            when (it.id) {
                R.id.scenicCart -> {
                    startActivity(
                        Intent(this, MainActivity::class.java)
                            .putExtra("index", MainActivity.cartTabIndex)
                    )
                }
                R.id.backBtn, R.id.toolbar_return -> finish()
            }
        }

        toolbar.setOnClickListener(clickListener)
        scenicCart.setOnClickListener(clickListener)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing ps_id becomes an empty string. A null result shows api_request_error, a
        // non-200 code shows the response msg, and only code 200 hands data to the adapter.
        CoreEngineKt.instance.getHotScenic(
            intent.getStringExtra("ps_id") ?: "",
            object : RequestCallback<ScenicSpotEntity> {
                override fun b(result: ScenicSpotEntity?) {
                    result?.let {
                        if (it.code == 200) {
                            adapter.k(it.data)
                        } else {
                            ToastUnits.showShortToast(it.msg)
                        }
                    } ?: run {
                        ToastUnits.showShortResToast(R.string.api_request_error)
                    }
                }
            })


        // When logged out, the badge keeps its layout visibility until the action arrives.
        if (ProjectApplication.isLoggedIn()) {
            redDot.visibility = View.VISIBLE
            redDot.text = ProjectApplication.userId
        }
    }

    override fun a(intent: Intent, action: String) {
        when (action) {
            "REFRESH_CART_NUMBER_SUCCESS" -> {
                redDot.visibility = View.VISIBLE
                redDot.text = ProjectApplication.userId
            }
        }
    }
}
