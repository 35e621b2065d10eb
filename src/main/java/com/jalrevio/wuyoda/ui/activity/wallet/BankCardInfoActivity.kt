/*
 * Shows one bank card, parsed from the "bank_data" JSON extra, in six text fields that start
 * disabled. The toolbar menu enters edit mode: it shows adminGroup and enables only the bank name,
 * remarks and card number fields. The confirm button validates all six fields, then sends every
 * value through editBank. On success it broadcasts "BANK_CARD_LIST_REFRESH" so BankCardActivity
 * reloads, locks the fields again and finishes.
 */
package com.jalrevio.wuyoda.ui.activity.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.constraintlayout.widget.Group
import androidx.CommonUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.GsonUtils
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BankIndexData
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar

class BankCardInfoActivity : BaseActivity() {

    /**
     * Because this is lazy, parsing happens on first access in initData. If GsonUtils.c yields null, the
     * non-null cast throws there.
     */
    private val bankData: BankIndexData by lazy {
        GsonUtils.c(intent.getStringExtra("bank_data"), BankIndexData::class.java) as BankIndexData
    }

    override fun getLayoutId2(): Int = R.layout.bank_card_info_activity

    /**
     * Fills each field from the parsed card. is_buy == 1 both checks the default box and shows the
     * default label.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<AppCompatEditText>(R.id.bankNameContent).setText(bankData.bank_name)
        findViewById<AppCompatEditText>(R.id.remarksContent).setText(bankData.remarks)
        findViewById<AppCompatEditText>(R.id.bankNumberContent).setText(bankData.bank)
        findViewById<AppCompatEditText>(R.id.realNameContent).setText(bankData.name)
        findViewById<AppCompatEditText>(R.id.idNumberContent).setText(bankData.card)
        findViewById<AppCompatEditText>(R.id.phoneContent).setText(bankData.mobile)
        findViewById<AppCompatCheckBox>(R.id.defaultCheckBox).isChecked = bankData.is_buy == 1
        findViewById<AppCompatTextView>(R.id.defaultBankCard).setVisibility(
            if (bankData.is_buy == 1) View.VISIBLE else View.GONE
        )
    }

    /**
     * One listener serves the toolbar and the confirm button, dispatching on view id. All six
     * fields are disabled here, so the screen opens read-only.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        object : View.OnClickListener {
            override fun onClick(view: View?) {
                when (view?.id) {
                    R.id.toolbar_return -> finish()
                    // Only three fields become editable. Real name, ID number and phone stay
                    // disabled, but their current text is still sent on confirm. INVISIBLE keeps
                    // the default label's space in the layout, unlike GONE. Clearing the menu text
                    // hides the edit entry while editing.
                    R.id.toolbar_menu_tv -> {
                        findViewById<Group>(R.id.adminGroup).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.defaultBankCard).visibility = View.INVISIBLE
                        findViewById<AppCompatEditText>(R.id.bankNameContent).isEnabled = true
                        findViewById<AppCompatEditText>(R.id.remarksContent).isEnabled = true
                        findViewById<AppCompatEditText>(R.id.bankNumberContent).isEnabled = true
                        findViewById<SimpleToolbar>(R.id.toolbar).setMenuText("")
                    }
                    R.id.confirmBtn -> {
                        val verify = CommonUtils.validateFields(
                            findViewById<AppCompatEditText>(R.id.bankNameContent),
                            findViewById<AppCompatEditText>(R.id.remarksContent),
                            findViewById<AppCompatEditText>(R.id.bankNumberContent),
                            findViewById<AppCompatEditText>(R.id.realNameContent),
                            findViewById<AppCompatEditText>(R.id.idNumberContent),
                            findViewById<AppCompatEditText>(R.id.phoneContent)
                        )
                        // The request is sent only when CommonUtils.validateFields returns true for the six fields
                        // passed.
                        if (verify) {
                            // Arguments are passed in a fixed order: uid, default flag ("1" if
                            // checked, else "0"), real name, ID number, phone, remarks, card
                            // number, bank name. This order must match editBank's parameters.
                            CoreEngineKt.instance.editBank(bankData.uid.toString(),
                                if (findViewById<AppCompatCheckBox>(R.id.defaultCheckBox).isChecked) "1" else "0",
                                findViewById<AppCompatEditText>(R.id.realNameContent).text.toString(),
                                findViewById<AppCompatEditText>(R.id.idNumberContent).text.toString(),
                                findViewById<AppCompatEditText>(R.id.phoneContent).text.toString(),
                                findViewById<AppCompatEditText>(R.id.remarksContent).text.toString(),
                                findViewById<AppCompatEditText>(R.id.bankNumberContent).text.toString(),
                                findViewById<AppCompatEditText>(R.id.bankNameContent).text.toString(),
                                object : RequestCallback<BasicsEntity> {
                                    override fun b(data: BasicsEntity?) {
                                        // A null response and a non-200 code both lead to the
                                        // error toast, and the screen stays in edit mode.
                                        if (data != null && data.code == 200) {
                                            // BankCardActivity registers this action and reloads
                                            // its list when it arrives.
                                            LocalBroadcastManager.getInstance(this@BankCardInfoActivity).sendBroadcast(Intent("BANK_CARD_LIST_REFRESH"))
                                            findViewById<Group>(R.id.adminGroup).visibility = View.GONE
                                            // Visibility comes from bankData.is_buy, the value
                                            // parsed from the extra, not from the checkbox the
                                            // user may have changed.
                                            findViewById<AppCompatTextView>(R.id.defaultBankCard).visibility =
                                                if (bankData.is_buy == 1) View.VISIBLE else View.GONE
                                            findViewById<AppCompatEditText>(R.id.bankNameContent).isEnabled = false
                                            findViewById<AppCompatEditText>(R.id.remarksContent).isEnabled = false
                                            findViewById<AppCompatEditText>(R.id.bankNumberContent).isEnabled = false
                                            findViewById<AppCompatEditText>(R.id.realNameContent).isEnabled = false
                                            findViewById<AppCompatEditText>(R.id.idNumberContent).isEnabled = false
                                            findViewById<AppCompatEditText>(R.id.phoneContent).isEnabled = false
                                            findViewById<SimpleToolbar>(R.id.toolbar).setMenuText(getString(R.string.edit))
                                            ToastUnits.showShortResToast(
                                                R.string.bank_modify,
                                                ToastUnits.ShowType.Wish,
                                                R.drawable.ic_tick_bold
                                            )
                                            // The view resets above run just before the activity
                                            // closes.
                                            finish()
                                        } else {
                                            ToastUnits.showShortResToast(
                                                R.string.bank_modify_err,
                                                ToastUnits.ShowType.Wish,
                                                R.drawable.ic_error_info
                                            )
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        }.also {
            findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(it)
            findViewById<AppCompatButton>(R.id.confirmBtn).setOnClickListener(it)
        }
        findViewById<AppCompatEditText>(R.id.bankNameContent).isEnabled = false
        findViewById<AppCompatEditText>(R.id.remarksContent).isEnabled = false
        findViewById<AppCompatEditText>(R.id.bankNumberContent).isEnabled = false
        findViewById<AppCompatEditText>(R.id.realNameContent).isEnabled = false
        findViewById<AppCompatEditText>(R.id.idNumberContent).isEnabled = false
        findViewById<AppCompatEditText>(R.id.phoneContent).isEnabled = false
    }

}
