/*
 * Shows the user's bank cards in a list and lets them delete several at once. Bank data is fetched
 * through CoreEngineKt.instance into BankCardAdapter, both when the screen opens and whenever a
 * "BANK_CARD_LIST_REFRESH" broadcast arrives. The toolbar menu switches a management mode: it
 * flips the adapter flag through adapter.t, swaps the menu text and shows or hides adminGroup.
 * adminGroup holds the select-all box and the delete button. A successful delete calls adapter.m
 * and shows a toast.
 */
package com.jalrevio.wuyoda.ui.activity.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.BroadcastHandler
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BankIndexEntity
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar

class BankCardActivity : BaseActivity(), BroadcastHandler {

    /**
     * Lazy so that the adapter is built on first use and receives this activity, which it uses to
     * start the add and detail screens.
     */
    private val adapter: BankCardAdapter by lazy { BankCardAdapter(this) }

    override fun getLayoutId2(): Int = R.layout.bank_card_activity

    override fun initData(savedInstanceState: Bundle?) {
        loadBankList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // This string must match the action tested in a() and the one BankCardInfoActivity sends
        // after a successful edit, or edits will not reload the list.
        registerActions("BANK_CARD_LIST_REFRESH")
        // One listener is shared by the toolbar, the delete text and the select-all box, so it
        // dispatches on the clicked view's id.
        object : View.OnClickListener {
            override fun onClick(view: View?) {
                when (view?.id) {
                    R.id.toolbar_return -> finish()
                    R.id.delete -> {
                        // Nothing is sent when adapter.n() is empty. A response with a code other
                        // than 200 changes nothing and shows no toast, while a null response shows
                        // the request error toast.
                        if (adapter.n().size > 0) {
                            // Checked card uids, each followed by a comma
                            CoreEngineKt.instance
                                .deleteBank(adapter.n().joinToString("") { it.uid.toString() + "," },
                                    object : RequestCallback<BasicsEntity> {
                                    override fun b(data: BasicsEntity?) {
                                        if (null != data) {
                                            if (200 == data.code) {
                                                adapter.m()
                                                ToastUnits.showLongToast(data.msg, ToastUnits.ShowType.AddressDelete)
                                            }
                                        } else {
                                            ToastUnits.showShortResToast(R.string.request_error)
                                        }
                                    }
                                })
                        }
                    }
                    // The branch depends on adapter.p(). The flag passed to adapter.t, the menu
                    // text and adminGroup's visibility change together, so the menu reads "cancel"
                    // exactly while adminGroup is visible.
                    R.id.toolbar_menu_tv -> {
                        if (adapter.p()) {
                            adapter.t(false)
                            this@BankCardActivity.findViewById<SimpleToolbar>(R.id.toolbar).setMenuText(getString(R.string.setting))
                            this@BankCardActivity.findViewById<Group>(R.id.adminGroup).visibility = View.GONE
                        } else {
                            adapter.t(true)
                            this@BankCardActivity.findViewById<SimpleToolbar>(R.id.toolbar).setMenuText(getString(R.string.cancel))
                            this@BankCardActivity.findViewById<Group>(R.id.adminGroup).visibility = View.VISIBLE
                        }
                    }
                    R.id.allCheck -> adapter.r(findViewById<AppCompatCheckBox>(R.id.allCheck).isChecked)
                }
            }
        }.also {
            findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(it)
            findViewById<AppCompatTextView>(R.id.delete).setOnClickListener(it)
            findViewById<AppCompatCheckBox>(R.id.allCheck).setOnClickListener(it)
        }
        // The Boolean delivered through adapter.s sets the select-all box. The non-null assertion
        // throws if null is ever delivered.
        adapter.s(object : RequestCallback<Boolean> {
            override fun b(data: Boolean?) {
                findViewById<AppCompatCheckBox>(R.id.allCheck).isChecked = data!!
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@BankCardActivity)
            adapter = this@BankCardActivity.adapter
        }
    }

    /**
     * Called from initData and again from a() on every refresh broadcast. Only a code of 200
     * passes data.data to adapter.k. A null response shows the request error toast, and a non-200
     * code leaves the list as it was.
     */
    fun loadBankList() {
        CoreEngineKt.instance.getBankIndex(object : RequestCallback<BankIndexEntity> {
            override fun b(data: BankIndexEntity?) {
                if (null != data) {
                    if (200 == data.code) {
                        adapter.k(data.data)
                    }
                } else {
                    ToastUnits.showShortResToast(R.string.request_error)
                }
            }
        })
    }

    /**
     * BroadcastHandler callback for actions registered in initView. Only the refresh action
     * triggers a reload; any other action is ignored.
     */
    override fun a(intent: Intent, action: String) {
        if ("BANK_CARD_LIST_REFRESH" == action) {
            loadBankList()
        }
    }

}
