package androidx

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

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

class CreditCardFragment : BaseFragment() {

    private lateinit var bankListEntity: BankListCREDITCARD
    private var paymentId: String? = null

    var countDownTimer: CountDownTimer? = null

    // Views looked up by id, kept until the view is destroyed
    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        /**
         * 创建q80实例
         */
        fun newInstance(bankList: String, order_id: String, total_price: String): CreditCardFragment {
            val fragment = CreditCardFragment()
            val args = Bundle()
            args.putString("bank_list", bankList)
            args.putString("order_id", order_id)
            args.putString("total_price", total_price)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_credit_card
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Spinner items keep the order of banks, so the spinner's selectedIndex indexes banks
        // directly in the request below.
        bankListEntity = GsonUtils.c(requireArguments().getString("bank_list"), BankListCREDITCARD::class.java) as BankListCREDITCARD
        val bankContent = bankListEntity.banks.map { it.name_zh }.toMutableList()
        (findCachedViewById(R.id.bank_content) as NiceSpinner).attachDataSource(bankContent)

        // One listener serves both buttons, and the click target is matched against the cached
        // views.
        val clickListener = View.OnClickListener { v ->
            when (v) {
                findCachedViewById(R.id.get_ver_code) -> {
                    if (CommonUtils.validateFields(findCachedViewById(R.id.name_content) as AppCompatEditText, findCachedViewById(R.id.phone_content) as AppCompatEditText, findCachedViewById(R.id.id_number_content) as AppCompatEditText, findCachedViewById(R.id.bank_number_content) as AppCompatEditText)) {
                        // The expiry sent is the year item followed by the month item, e.g. "2026"
                        // and "03" give "202603".
                        CoreEngineKt.instance.payAndSendVerCode(requireArguments().getString("order_id", ""), requireArguments().getString("total_price", ""), "CREDIT_CARD", (findCachedViewById(R.id.name_content) as AppCompatEditText).text.toString(), (findCachedViewById(R.id.phone_content) as AppCompatEditText).text.toString(), (findCachedViewById(R.id.id_number_content) as AppCompatEditText).text.toString(), bankListEntity.banks[(findCachedViewById(R.id.bank_content) as NiceSpinner).selectedIndex].code, (findCachedViewById(R.id.bank_number_content) as AppCompatEditText).text.toString(), (findCachedViewById(R.id.yearSpinner) as NiceSpinner).selectedItem.toString() + (findCachedViewById(R.id.monthSpinner) as NiceSpinner).selectedItem.toString(), (findCachedViewById(R.id.end_number_content) as AppCompatEditText).text.toString(), object : RequestCallback<GetVerCodeEntity> {
                            override fun b(data: GetVerCodeEntity?) {
                                if (data != null) {
                                    // Only ret_code "0000" stores the payment id and starts the
                                    // countdown; any other code shows the server's ret_msg.
                                    if (data.meta.ret_code == "0000") {
                                        paymentId = data.paymentumf_id.toString()
                                        startCountDown(ProjectApplication.maxCount)
                                    } else {
                                        ToastUnits.showShortToast(data.meta.ret_msg)
                                    }
                                } else {
                                    // A null response shows a fixed string resource.
                                    ToastUnits.showShortResToast(R.string.load_fail)
                                }
                            }
                        })
                    }
                }
                findCachedViewById(R.id.submitPayBtn) -> {
                    // Submitting also requires the verification code field, which getting a code
                    // does not.
                    if (CommonUtils.validateFields(findCachedViewById(R.id.name_content) as AppCompatEditText, findCachedViewById(R.id.phone_content) as AppCompatEditText, findCachedViewById(R.id.id_number_content) as AppCompatEditText, findCachedViewById(R.id.bank_number_content) as AppCompatEditText, findCachedViewById(R.id.ver_code_content) as AppCompatEditText)) {
                        CoreEngineKt.instance.requestJuhePay(requireArguments().getString("order_id", ""), requireArguments().getString("total_price", ""), "5", "", object : RequestCallback<BasicsEntity> {
                            override fun b(data: BasicsEntity?) {
                                if (data != null) {
                                    // Only code 200 opens the payment page, with msg as the payUrl
                                    // extra and the order id as ordersn.
                                    if (data.code == 200) {
                                        // activity is null if the fragment is detached when the
                                        // response arrives, and the page is then not opened.
                                        activity?.let { act ->
                                            act.startActivity(Intent(act, WebPaymentActivity::class.java).putExtra("payUrl", data.msg).putExtra("ordersn", requireArguments().getString("order_id", "")))
                                            act.finish()
                                        }
                                    } else {
                                        ToastUnits.showShortResToast(R.string.load_fail)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }

        (findCachedViewById(R.id.get_ver_code) as AppCompatTextView).setOnClickListener(clickListener)
        (findCachedViewById(R.id.submitPayBtn) as AppCompatButton).setOnClickListener(clickListener)

    }

    private fun startCountDown(maxCount: Int) {
        // The timer is kept so onDestroy can cancel it.
        val codeView = findCachedViewById(R.id.get_ver_code) as? AppCompatTextView ?: return
        countDownTimer = CommonUtils.startCountdown(activity, maxCount, codeView)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var cached = cache[id]
        // A cached null counts as a miss, so an id that was not found is searched again on the
        // next call.
        if (cached == null) {
            // Without a view, before onCreateView or after onDestroyView, null is returned and
            // nothing is cached.
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            cache[id] = cached
        }
        return cached
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is destroyed keeps a recreated view from being served stale
        // references.
        clearFindViewByIdCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel() // 停止倒计时
    }

}
