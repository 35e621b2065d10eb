/*
 * Shows an invite screen with the user's invitation code, a copy button, reward amounts and a
 * paged list of invited users. initData attaches the adapter and sends three independent requests
 * through CoreEngineKt.instance. Each request hands its entity to a callback that writes into
 * views looked up by id. The list shares the page field with the pull-to-refresh and load-more
 * listeners set up in initView. reloadPage stores a page number only after a non-null response for
 * it arrives.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.CommonUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.ColoredText
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.MyInvitationEntity
import com.jalrevio.wuyoda.entity.SubordinateEntity
import com.jalrevio.wuyoda.entity.SysInvitationEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class InviteFriendActivity : BaseActivity() {

    /**
     * Created on first access in initData. The same instance receives every page delivered to
     * reloadPage.
     */
    private val inviteFriendAdapter: InviteFriendAdapter by lazy {
        InviteFriendAdapter()
    }
    /**
     * One-based page counter, sent as a string and parsed back in reloadPage; refresh resets it to
     * 1 and load-more raises it once the next page arrives.
     */
    private var page = 1

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.inviteList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.inviteList).adapter = inviteFriendAdapter
        // page is still 1 here, so the first request asks for "1".
        reloadPage(page.toString())
        loadInviteCode()
        loadMoneyInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        val clickListener = View.OnClickListener {
            when (it.id) {
                R.id.invite_copy -> {
                    val clipboard =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies whatever invite_code shows at click time. Before loadInviteCode's
                    // response arrives, that is the layout's initial text.
                    val clip = ClipData.newPlainText("Label", findViewById<AppCompatTextView>(R.id.invite_code).text.toString())
                    clipboard.setPrimaryClip(clip)
                    ToastUnits.showShortResToast(R.string.copy_success)
                }

                // Both ids close the screen, but only the toolbar view is given this listener
                // below.
                R.id.toolbar, R.id.toolbar_return -> {
                    finish()
                }
            }
        }
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.invite_copy).setOnClickListener(clickListener)
        // Refresh resets page to 1 before requesting, so its response goes down the first-page
        // branch in reloadPage.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refresh: RefreshLayout) {
                page = 1
                reloadPage(page.toString())
            }
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refresh: RefreshLayout) {
                // page is not advanced here. For example, with page 2 this sends "3", and page
                // becomes 3 only in reloadPage's callback. A null response leaves page at 2, so
                // the next load-more asks for "3" again.
                reloadPage((page + 1).toString())
            }
        })
    }

    private fun loadInviteCode(){
        CoreEngineKt.instance.loadMyInvitation(object : RequestCallback<MyInvitationEntity>{
            override fun b(entity: MyInvitationEntity?) {
                // A null entity leaves the code view as it was.
                entity?.let {
                    findViewById<TextView>(R.id.invite_code).text = entity.data.invitation
                }
            }
        })
    }

    private fun reloadPage(pageNo: String){
        CoreEngineKt.instance.getSubordinates(pageNo,object : RequestCallback<SubordinateEntity>{
            override fun b(entity: SubordinateEntity?) {
                entity?.let {
                    // Commits the requested page only now that data for it has arrived.
                    page = pageNo.toInt()
                    // The total count of invited users is formatted into the heading string.
                    findViewById<TextView>(R.id.invite_friend).text = String.format(getString(R.string.invite_friend_success_1_s),entity.data.count)
                    // the first page replaces the list, later pages are appended
                    if(pageNo.toInt() == 1){
                        inviteFriendAdapter.k(entity.data.info)
                    } else {
                        inviteFriendAdapter.c(entity.data.info)
                    }
                }
                // Runs even when entity is null, so both the refresh and load-more indicators are
                // finished whichever one started the request.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }
        })
    }

    private fun loadMoneyInfo(){
        CoreEngineKt.instance.sysInvitation(object : RequestCallback<SysInvitationEntity>{
            override fun b(entity: SysInvitationEntity?) {
                entity?.let {
                    findViewById<TextView>(R.id.yourMoneyNumber).text = entity.data.mm_invite_price
                    // Builds the sentence from invite_friend_1_s. That sentence goes to
                    // CommonUtils.createColoredText together with a ColoredText pairing the same
                    // price with color_price.
                    findViewById<TextView>(R.id.inviteMoney).text = CommonUtils.createColoredText(
                        String.format(getString(R.string.invite_friend_1_s), entity.data.mm_invite_price), ColoredText(
                            entity.data.mm_invite_price, resources.getColor(R.color.color_price)))
                    // mm_full_price fills the threshold text, separate from the three price
                    // fields.
                    findViewById<TextView>(R.id.yourMoneyThreshold).text = String.format(
                        getString(R.string.threshold_1_s), entity.data.mm_full_price)
                    findViewById<TextView>(R.id.friendMoneyNumber).text = entity.data.mm_friend_price
                }
            }
        })
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_invite_friend
    }
}
