/*
 * Shows an order's payment screen with two tabs, a debit-card tab and a credit-card tab. Each tab
 * is a fragment placed in one frame. On start it writes the order number from the intent and
 * requests the bank list. A 200 response stores the two card lists as strings, opens the debit tab
 * and enables both tab buttons. Each fragment is created on its first selection, using the stored
 * string and the order extras. Later switches only hide and show fragments that already exist.
 */
package com.jalrevio.wuyoda.ui.activity.wallet

import android.os.Bundle
import android.view.View
import androidx.GsonUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BankListEntity
import androidx.CreditCardFragment
import androidx.BankCardPaymentFragment as UnionPayFragment
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_payment_info.*

class PaymentInfoActivity : BaseActivity() {

    // Index 0 is the tab opened after the bank list loads; setTabSelection compares against it by
    // value.
    private var unionPayTab = 0 //付款

    private val creditCardTab = 1

    // Both fragments stay null until their tab is first chosen, then the same instance is reused.
    private var unionPayFragment: UnionPayFragment? = null

    private var creditCardFragment: CreditCardFragment? = null

    private lateinit var fragmentManager: FragmentManager


    override fun initData(bundle: Bundle?) {
        val mOrderNoContent = findViewById<AppCompatTextView>(R.id.order_no_content)
        mOrderNoContent.text = intent.getStringExtra("order_id")


        CoreEngineKt.instance.fetchBankList(object : RequestCallback<BankListEntity> {
            override fun b(result: BankListEntity?) {
                // A null result shows an error toast, while a non-200 code silently leaves no tab
                // open.
                if (null == result) {
                    ToastUnits.showShortResToast(R.string.request_error)
                } else {
                    val code: Int = result.code
                    if (code == 200) {

                        creditCardJson = GsonUtils.a(result.data.CREDIT_CARD)//信用卡
                        debitCardJson = GsonUtils.a(result.data.DEBIT_CARD)//借记卡

                        // The tab is opened only after both strings are set, because a fragment
                        // receives its card string once, when it is created.
                        setTabSelection(unionPayTab)

                        // Both buttons are enabled only here, on a 200 response.
                        unionPayBtn.isEnabled = true
                        creditCardBtn.isEnabled = true
                    }
                }
            }
        })

    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        fragmentManager = supportFragmentManager
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.unionPayBtn -> {
                        setTabSelection(unionPayTab)
                    }
                    R.id.creditCardBtn -> {
                        setTabSelection(creditCardTab)
                    }
                    R.id.toolbar_return -> {
                        finish()
                    }
                }
            }
        }
        unionPayBtn.setOnClickListener(onClickListener)
        creditCardBtn.setOnClickListener(onClickListener)
        toolbar.setOnClickListener(onClickListener)
    }

    private var creditCardJson = ""
    private var debitCardJson = ""

    // Hides every fragment the manager holds, not only these two, and skips ones already hidden.
    private fun hideFragments(transaction: FragmentTransaction) {
        for (i in 0 until fragmentManager.fragments.size) {
            if (!fragmentManager.fragments[i].isHidden) {
                transaction.hide(fragmentManager.fragments[i])
            }
        }
    }

    // Hiding everything and then adding or showing one fragment in a single transaction leaves
    // only that fragment visible after commit. For example, the first press of index 1 hides the
    // debit fragment and adds a new credit fragment built from creditCardJson. An index matching
    // neither tab just hides all fragments.
    private fun setTabSelection(index: Int) {
        val transaction = fragmentManager.beginTransaction()
        // 先隐藏掉所有的Fragment
        hideFragments(transaction)
        if (index == unionPayTab) {
            if (unionPayFragment == null) {
                // Missing extras become empty strings rather than null.
                val orderID = intent.getStringExtra("order_id") ?: ""
                val totalPrice = intent.getStringExtra("total_price") ?: ""
                unionPayFragment =
                    UnionPayFragment.newInstance(debitCardJson, orderID, totalPrice)
                // The class name is used as the fragment tag.
                unionPayFragment?.let { it ->
                    transaction.add(
                        R.id.frameLayout,
                        it,
                        UnionPayFragment::class.java.name
                    )
                }
            } else {
                unionPayFragment?.let { it ->
                    transaction.show(it)
                }
            }
        } else if (index == creditCardTab) {
            if (creditCardFragment == null) {
                val orderID = intent.getStringExtra("order_id") ?: ""
                val totalPrice = intent.getStringExtra("total_price") ?: ""
                creditCardFragment =
                    CreditCardFragment.newInstance(creditCardJson, orderID, totalPrice)
                creditCardFragment?.let { it ->
                    transaction.add(
                        R.id.frameLayout,
                        it,
                        CreditCardFragment::class.java.name
                    )
                }
            } else {
                creditCardFragment?.let { it ->
                    transaction.show(it)
                }
            }
        }
        transaction.commit()
    }

    // Supplies the layout that holds frameLayout, the tab buttons and the toolbar.
    override fun getLayoutId2(): Int {
        return R.layout.activity_payment_info
    }


}
