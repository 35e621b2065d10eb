/*
 * Collects a payer's name, phone, ID number, bank and card number for a debit-card payment, using
 * the bank list, order id and total price passed in as arguments by newInstance. A single click
 * listener serves two views. The code view sends the details to payAndSendVerCode, and a "0000"
 * reply stores paymentId and starts a countdown on that view. The submit button also requires the
 * code field, then calls requestJuhePay. On code 200 it opens WebPaymentActivity with the returned
 * msg as the pay URL and finishes the host activity. The timer is kept in a field so that
 * onDestroy can cancel it.
 */
package androidx

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseFragment
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BankListCREDITCARD
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.GetVerCodeEntity
import com.jalrevio.wuyoda.ui.activity.wallet.WebPaymentActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import org.angmarch.views.NiceSpinner

/**
 * 银行卡
 */
class BankCardPaymentFragment : BaseFragment() {
    /**
     * Set in initView from the "bank_list" argument; reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bankListEntity: BankListCREDITCARD
    private var paymentId: String? = null
    /**
     * Holds the timer from the most recent successful code request so that onDestroy can cancel
     * it.
     */
    var countDownTimer: CountDownTimer? = null

    companion object {

        /**
         * The three bundle keys must match the ones read in initView and in the click listener;
         * bankList must be JSON that converts to BankListCREDITCARD.
         */
        fun newInstance(
            bankList: String,
            order_id: String,
            total_price: String
        ): BankCardPaymentFragment {
            val bankCardPaymentFragment = BankCardPaymentFragment()
            val bundle = Bundle()
            bundle.putString("bank_list", bankList)
            bundle.putString("order_id", order_id)
            bundle.putString("total_price", total_price)
            bankCardPaymentFragment.arguments = bundle
            return bankCardPaymentFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_card_payment
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The non-null cast throws if the call returns null or an object of another type, so a
        // missing "bank_list" argument fails here.
        bankListEntity = GsonUtils.c(
            requireArguments().getString("bank_list"),
            BankListCREDITCARD::class.java
        ) as BankListCREDITCARD
        // Spinner entries follow the order of banks, so the spinner's selected index also picks
        // the matching entry in banks when the bank code is read.
        val bankList: MutableList<String> = ArrayList()
        for (banks in bankListEntity.banks) {
            bankList.add(banks.name_zh)
        }
        requireView().findViewById<NiceSpinner>(R.id.bank_content).attachDataSource(bankList)

        // Both views share this listener. The when compares the tapped view with views found again
        // by id, so the branch taken depends on which of the two was clicked.
        val listener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v) {
                    requireView().findViewById<AppCompatTextView>(R.id.get_ver_code) -> {
                        // The code request checks only these four inputs, since no verification
                        // code has been entered yet.
                        val checkAry: Array<TextView> = arrayOf(
                            requireView().findViewById<AppCompatEditText>(R.id.name_content),
                            requireView().findViewById<AppCompatEditText>(R.id.phone_content),
                            requireView().findViewById<AppCompatEditText>(R.id.id_number_content),
                            requireView().findViewById<AppCompatEditText>(R.id.bank_number_content),
                        )
                        // The request is sent only when validateFields returns true for these
                        // views; otherwise nothing happens.
                        if (CommonUtils.validateFields(*checkAry)) {
                            // A missing key gives an empty string rather than null.
                            val reqOnlyOrdersn = requireArguments().getString("order_id", "")
                            val reqOnlyOrdersnPrice =
                                requireArguments().getString("total_price", "")
                            val reqOnlyName = requireView().findViewById<AppCompatEditText>(
                                R.id.name_content
                            ).text.toString()
                            val reqOnlyPhone = requireView().findViewById<AppCompatEditText>(
                                R.id.phone_content
                            ).text.toString()
                            val reqOnlyIdNumber = requireView().findViewById<AppCompatEditText>(
                                R.id.id_number_content
                            ).text.toString()
                            // Depends on the spinner order matching banks; an index outside banks
                            // throws IndexOutOfBoundsException.
                            val reqOnlyBankCode = bankListEntity.banks[requireView().findViewById<NiceSpinner>(
                                    R.id.bank_content
                                ).getSelectedIndex()].code
                            val reqOnlyCardNumber = requireView().findViewById<AppCompatEditText>(
                                R.id.bank_number_content
                            ).text.toString()
                            // The payment type is sent as the fixed "DEBIT_CARD", followed by two
                            // empty string arguments and the callback.
                            CoreEngineKt.instance.payAndSendVerCode(
                                reqOnlyOrdersn,
                                reqOnlyOrdersnPrice,
                                "DEBIT_CARD",
                                reqOnlyName,
                                reqOnlyPhone,
                                reqOnlyIdNumber,
                                reqOnlyBankCode,
                                reqOnlyCardNumber,
                                "", "",
                                callback = object : ResultCallback<GetVerCodeEntity> {
                                    override fun onResult(result: GetVerCodeEntity?) {
                                        if(null != result){
                                            // Only the exact string "0000" counts as success; any
                                            // other code shows the server's ret_msg to the user.
                                            if (result.meta.ret_code == "0000") {
                                                paymentId = result.paymentumf_id.toString()
                                                // The countdown length comes from
                                                // ProjectApplication.maxCount.
                                                createCountDownTimer(ProjectApplication.maxCount)
                                            } else {
                                                ToastUnits.showShortToast(result.meta.ret_msg)
                                            }
                                        }else{
                                            // A null result, when no response was parsed, shows
                                            // the generic load_fail string.
                                            ToastUnits.showShortResToast(R.string.load_fail)
                                        }

                                    }
                                }
                            )
                        }
                    }
                    requireView().findViewById<AppCompatButton>(R.id.submitPayBtn) -> {
                        // Same checks as the code request, plus the verification code field.
                        val checkAry: Array<TextView> = arrayOf(
                            requireView().findViewById<AppCompatEditText>(R.id.name_content),
                            requireView().findViewById<AppCompatEditText>(R.id.phone_content),
                            requireView().findViewById<AppCompatEditText>(R.id.id_number_content),
                            requireView().findViewById<AppCompatEditText>(R.id.bank_number_content),
                            requireView().findViewById<AppCompatEditText>(R.id.ver_code_content)
                        )
                        if (CommonUtils.validateFields(*checkAry)) {
                            val reqOnlyOrdersn =
                                requireArguments().getString("order_id", "")
                            val reqOnlyOrdersnPrice =
                                requireArguments().getString("total_price", "")
                            // Sends the order id, the price, the fixed type "5" and an empty
                            // string; the entered card details are not part of this call.
                            CoreEngineKt.instance.requestJuhePay(
                                reqOnlyOrdersn,
                                reqOnlyOrdersnPrice,
                                "5",
                                "",
                                object : ResultCallback<BasicsEntity> {
                                    override fun onResult(result: BasicsEntity?) {
                                        // A null result shows the same fixed string resource as
                                        // the code request does on null.
                                        if (null != result) {
                                            // Only code 200 opens the payment page, and msg is
                                            // passed on as its "payUrl" extra.
                                            if (result.code == 200) {
                                                // activity is null if the fragment is detached when
                                                // the response arrives, and the page is then not opened.
                                                val host = activity ?: return
                                                host.startActivity(
                                                    Intent(
                                                        host,
                                                        WebPaymentActivity::class.java
                                                    ).putExtra(
                                                        "payUrl",
                                                        result.msg
                                                    ).putExtra(
                                                        "ordersn",
                                                        requireArguments().getString(
                                                            "order_id",
                                                            ""
                                                        )
                                                    )
                                                )
                                                // Finishing the host removes the form from the back
                                                // stack once the web payment page opens.
                                                host.finish()
                                            } else {
                                                // Non-200 codes show the same generic string as a
                                                // null result and do not use msg.
                                                ToastUnits.showShortResToast(R.string.load_fail)
                                            }
                                        } else {
                                            ToastUnits.showShortResToast(R.string.load_fail)
                                        }

                                    }
                                })
                        }
                    }
                }
            }
        }
        // The same listener is attached to both views, matching the two branches of its when.
        requireView().findViewById<AppCompatTextView>(R.id.get_ver_code).setOnClickListener(
            listener
        )
        requireView().findViewById<AppCompatButton>(R.id.submitPayBtn).setOnClickListener(
            listener
        )
    }

    private fun createCountDownTimer(downTime: Int) {
        // If the view is already gone when the response arrives, no timer is started and
        // countdownTimer is left unchanged.
        val codeView = view?.findViewById<AppCompatTextView>(R.id.get_ver_code) ?: return
        countDownTimer = CommonUtils.startCountdown(
            activity,
            downTime,
            codeView
        )
    }

    /**
     * Cancelling here stops the countdown from updating the view after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != countDownTimer) {
            countDownTimer?.cancel()
        }
    }
}
