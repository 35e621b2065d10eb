/*
 * Shows a help screen with a three-row list and a contact-service button. Each row pairs an icon
 * from icons with a title from titles by position, and tapping it opens HelpDetailsActivity with
 * its own httpUrl extra. The contact button checks four runtime permissions through
 * PermissionHelper, falls back to a privacy dialog when needed, and then starts customer-service
 * chat through the shared KfStartHelper instance. initView sets that helper's image loader and
 * request type, and initChat runs only from a click, so chat setup always comes after view setup.
 */
package com.jalrevio.wuyoda.ui.activity.help

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.PermissionHelper
import androidx.BaseRecyclerAdapter
import androidx.ApiUrls
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.ChatImageLoader
import cn.jpush.android.api.JPushInterface
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.IMChatManager
import com.moor.imkf.requesturl.RequestUrl
import org.json.JSONException
import org.json.JSONObject

class HelpActivity : BaseActivity() {
    override fun getLayoutId2(): Int {
        return R.layout.activity_help
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()


        // One listener serves both the toolbar and the contact button and branches on the clicked
        // view's id, so a new clickable view needs both a setOnClickListener call below and a case
        // here.
        val clickListener: View.OnClickListener = View.OnClickListener {
            when (it.id) {
                R.id.contactService -> {
                    // When PermissionHelper.a returns true for the four permissions, chat starts
                    // at once. Otherwise the privacy dialog shows the reason string, and chat
                    // starts only if its callback delivers true, so false or null leaves the
                    // screen unchanged.
                    if (PermissionHelper.a(
                            this, arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    ) {
                        initChat()
                    } else {
                        CustomDialog.showPrivacyDialog(
                            this,
                            R.string.tyro_im_request_group_permissions_reason,
                            object : RequestCallback<Boolean> {
                                override fun b(result: Boolean?) {
                                    if (result == true) {
                                        initChat()
                                    }
                                }
                            }
                        )
                    }
                }
                R.id.ivLeft, R.id.toolbar_return -> {
                    finish()
                }
            }
        }
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.contactService).setOnClickListener(clickListener)


        adapter = object : BaseRecyclerAdapter<Int>() {
            override fun f(viewType: Int): Int {
                return R.layout.item_help_layout
            }

            // The icon comes from the item and the title from titles at the same index, so icons
            // and titles must keep the same length and order. A null item throws at the !!
            // assertion.
            override fun h(holder: BaseRecyclerAdapter.a_2, item: Int?, position: Int) {
                holder.e(R.id.icon).setImageResource(item!!)
                holder.h(R.id.itemTitle).setText(titles[position])
                holder.itemView.setOnClickListener {
                    // Positions 0 to 2 each open HelpDetailsActivity with a different httpUrl
                    // constant. Any further position would get no click action.
                    when (position) {
                        0 -> {
                            startActivity(
                                Intent(this@HelpActivity, HelpDetailsActivity::class.java)
                                    .putExtra("httpUrl", ApiUrls.Z)
                            )
                        }
                        1 -> {
                            startActivity(
                                Intent(this@HelpActivity, HelpDetailsActivity::class.java)
                                    .putExtra("httpUrl", ApiUrls.a0)
                            )
                        }
                        2 -> {
                            startActivity(
                                Intent(this@HelpActivity, HelpDetailsActivity::class.java)
                                    .putExtra("httpUrl", ApiUrls.b0)
                            )
                        }
                    }
                }
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        // The icon resource ids are the row items. Titles are looked up separately by position
        // inside h.
        adapter.k(icons)

        //设置自定义图片加载器
        helper.setImageLoader(ChatImageLoader())
        //设置请求类型
        //设置为腾讯云请求
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Extra user parameters are added only when loginUser is set. A JSONException while building
     * them is only printed, so the SDK call below still runs. A logged-in user is named by
     * member_name, or by member_id when member_name is empty, and identified by uid. A guest gets
     * the tourist_1_s format filled with a six-character suffix of the push registration id, and
     * that suffix is also the guest's id.
     */
    private fun initChat() {

        try {
            val userParam = JSONObject()
            if (ProjectApplication.loginUser != null) {
                userParam.put("系统", "Android")
                userParam.put("SDK", "4.8.0")
            }
            var userOther = JSONObject()
            IMChatManager.getInstance().setUserOtherParams("", userParam, true, userOther)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Guests are identified by the last six characters of their push registration id
        helper.initSdkChat(
            "YOUR_7MOOR_ACCESS_ID",
            if (ProjectApplication.isLoggedIn()) if (!TextUtils.isEmpty(ProjectApplication.loginUser?.member_name)) ProjectApplication.loginUser?.member_name else ProjectApplication.loginUser?.member_id else String.format(
                getString(R.string.tourist_1_s),
                JPushInterface.getRegistrationID(this).run {
                    // This keeps the last six characters. For a 10-character id the range is 4
                    // until 10. For an id shorter than six, coerceAtLeast(0) starts the range at
                    // 0, so the whole id is kept.
                    substring((length - 6).coerceAtLeast(0) until length)
                }
            ),
            if (ProjectApplication.isLoggedIn()) ProjectApplication.loginUser?.uid.toString() else JPushInterface.getRegistrationID(
                this
            ).run { substring((length - 6).coerceAtLeast(0) until length) }
        )
    }

    /**
     * Assigned in initView, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseRecyclerAdapter<Int>

    /**
     * Created on first access, which is the setImageLoader call in initView, and reused by
     * initChat.
     */
    private val helper: KfStartHelper by lazy {
        KfStartHelper.getInstance()

    }

    /**
     * Row titles in display order. Each index must match icons and the position cases in the row
     * click handler.
     */
    private val titles = listOf<String>("购物指南", "配送说明", "售后服务")
    private val icons = listOf<Int>(
        R.mipmap.icon_help_1,
        R.mipmap.icon_help_2,
        R.mipmap.icon_help_3,
    )

}
