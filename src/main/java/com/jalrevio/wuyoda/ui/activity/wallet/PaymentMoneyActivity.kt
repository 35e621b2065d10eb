/*
 * Lets the user pay an order by quick payment or by WeChat; the order id and total price arrive as
 * intent extras. initView builds a picker over paymentList and one shared click listener for every
 * button. Pressing pay calls requestJuhePay. On a 200 reply it either opens a web payment page or
 * launches a WeChat mini program, then after two seconds asks the user to confirm before checking
 * fetchPaymentResult. The broadcasts registered in initView feed a(), which fills unionId after
 * WeChat login and replays the pay click.
 */
package com.jalrevio.wuyoda.ui.activity.wallet

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.WeChatHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.OrderListFragment
import androidx.RegionScreens
import androidx.BroadcastHandler
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_payment_money.*

class PaymentMoneyActivity : BaseActivity(), BroadcastHandler {

    /**
     * 支付列表
     */
    private val paymentList: List<String> by lazy { listOf(getString(R.string.quick_payment), getString(R.string.wechat_payment)) }

    /**
     * 支付方式选择器
     */
    private lateinit var pvOptions: OptionsPickerView<String>

    /**
     * 微信授权返回唯一id
     */
    private var unionId = ""

    override fun getLayoutId2(): Int {
        return R.layout.activity_payment_money
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The currency symbol comes from the money_type extra, which defaults to 1 when absent,
        // and goes with total_price into the price_2_s format.
        price.text = String.format(getString(R.string.price_2_s), CommonUtils.getCurrencySymbol(intent.getIntExtra("money_type", 1)), intent.getStringExtra("total_price"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // a() switches on these same three action names, so WX_LOGIN_SUCCESS must be registered
        // here for the WeChat path to get past the login step.
        registerActions("WX_LOGIN_SUCCESS", "PAYMENT_ORDER_SUCCESS", "PAYMENT_ORDER_CANCEL")
        // options1 indexes paymentList, so the label order must match the list given to setPicker
        // below. The selection only changes the shown text; the payment type sent is read from the
        // quickPayment and weChatPay check state.
        pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
            paymentTypeContent.text = paymentList[options1]
        }).setLayoutRes(R.layout.pickerview_options) {
            // The custom layout supplies its own submit button, so returnData is called by hand to
            // fire the select listener before the picker is dismissed.
            it.findViewById<View>(R.id.btnSubmit).setOnClickListener {
                pvOptions.returnData()
                pvOptions.dismiss()
            }
        }.build<String>()
        pvOptions.setPicker(paymentList)
        // One listener instance serves all four views; it is built inline and attached in the run
        // block below.
        View.OnClickListener {
            when (it.id) {
                R.id.cancelBtn, R.id.toolbar_return -> finish()
                R.id.paymentTypeContent -> {
                    pvOptions.show()
                }
                R.id.paymentBtn -> {
                    // WeChat payment needs a unionId first. While it is empty, WeChatHelper.d is called
                    // instead of the payment request. The WX_LOGIN_SUCCESS branch in a() then
                    // stores the id and clicks this button again.
                    if (weChatPay.isChecked && TextUtils.isEmpty(unionId)) {
                        WeChatHelper.d(this)
                    } else {
                        // The pay type is "5" when quickPayment is checked and "8" when weChatPay
                        // is checked, falling back to "5" when neither is. Missing order_id or
                        // total_price extras are sent as empty strings, and unionId is sent even
                        // for quick payment, where it may be empty.
                        CoreEngineKt.instance.requestJuhePay(intent.getStringExtra("order_id")
                                ?: "", intent.getStringExtra("total_price")
                                ?: "", if (quickPayment.isChecked) "5" else if (weChatPay.isChecked) "8" else "5", unionId, object : RequestCallback<BasicsEntity> {
                            // A null result shows the network_error toast; otherwise the reply
                            // code picks the path.
                            override fun b(result: BasicsEntity?) {
                                result?.run {
                                    when (code) {
                                        200 -> {
                                            if (quickPayment.isChecked) {
                                                // The reply's msg is used as the payment page URL
                                                // and is passed on with the order id; this screen
                                                // then closes.
                                                startActivity(Intent(this@PaymentMoneyActivity, WebPaymentActivity::class.java).putExtra("payUrl", msg).putExtra("ordersn", intent.getStringExtra("order_id")))
                                                finish()
                                            } else if (weChatPay.isChecked) {
                                                val api: IWXAPI = WXAPIFactory.createWXAPI(this@PaymentMoneyActivity, "YOUR_WECHAT_APP_ID")
                                                /* 发送请求，拉起小程序 */
                                                /* 小程序原始ID */
                                                val request = WXLaunchMiniProgram.Req()
                                                request.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
                                                /* 小程序页面路径和参数 */
                                                request.path = "pay/index?info=${msg.replace("payInfo=", "")}&order=${intent.getStringExtra("order_id") ?: ""}&price=${intent.getStringExtra("total_price")
                                                        ?: ""}"
                                                /* 打开正式版小程序 */
                                                request.miniprogramType = 0
                                                // sendReq only hands the request to WeChat, and no
                                                // payment result comes back through this code, so
                                                // the delayed dialog below asks the user instead.
                                                api.sendReq(request)
                                                Handler().postDelayed({
                                                    // The dialog opens 2 * 1000 ms after launch; if the
                                                    // activity is finishing or destroyed by then, it is
                                                    // skipped.
                                                    if (isFinishing || isDestroyed) return@postDelayed
                                                    // Only a true result leads to a server check; false
                                                    // or null does nothing.
                                                    CustomDialog.showTwoButtonDialog(this@PaymentMoneyActivity, getString(R.string.payment_success_hint), getString(R.string.payment_cancel), getString(R.string.paid_hint), object : RequestCallback<Boolean> {
                                                        override fun b(result: Boolean?) {
                                                            if (result == true) {
                                                                // The payment result is looked up by order id with
                                                                // type "wxpay". On 200 the success screen opens,
                                                                // PAYMENT_ORDER_SUCCESS is broadcast, and this
                                                                // screen closes. Any other code shows msg and leaves
                                                                // the screen open, so the user can press pay again.
                                                                CoreEngineKt.instance.fetchPaymentResult(intent.getStringExtra("order_id")
                                                                        ?: "", "wxpay", callback = {
                                                                    it?.run {
                                                                        if (code == 200) {
                                                                            startActivity(Intent(this@PaymentMoneyActivity, PaymentSuccessActivity::class.java).putExtra("ordersn", intent.getStringExtra("order_id")))
                                                                            LocalBroadcastManager.getInstance(this@PaymentMoneyActivity).sendBroadcast(Intent("PAYMENT_ORDER_SUCCESS"))
                                                                            finish()
                                                                        } else {
                                                                            ToastUnits.showShortToast(msg)
                                                                        }
                                                                    } ?: ToastUnits.showShortResToast(R.string.network_error)
                                                                })
                                                            }
                                                        }
                                                    })
                                                }, 2 * 1000L)
                                            }
                                        }
                                        600 -> {
                                            ToastUnits.showShortToast(msg)
                                            // On code 600, the class returned by RegionScreens.b() reloads the
                                            // order as a buy-again (order_uid defaults to order_id),
                                            // with every extra of this screen's intent; then this
                                            // screen closes.
                                            startActivity(Intent(this@PaymentMoneyActivity, RegionScreens.b()).putExtra("source_type", OrderListFragment::class.java.name)
                                                .putExtra("order_uid", intent.getStringExtra("order_id")).putExtras(intent))
                                            finish()
                                        }
                                        else -> ToastUnits.showShortToast(msg)
                                    }
                                } ?: ToastUnits.showShortResToast(R.string.network_error)
                            }
                        })
                    }
                }
            }
        }.run {
            toolbar.setOnClickListener(this)
            paymentBtn.setOnClickListener(this)
            paymentTypeContent.setOnClickListener(this)
            cancelBtn.setOnClickListener(this)
        }

    }

    // Runs for each action registered in initView. If the unionid extra is absent, unionId stays
    // empty, so the replayed click calls WeChatHelper.d again instead of paying.
    // PAYMENT_ORDER_SUCCESS and PAYMENT_ORDER_CANCEL are received but change nothing.
    override fun a(intent: Intent, action: String) {
        when (action) {
            "WX_LOGIN_SUCCESS" -> {
                unionId = intent.getStringExtra("unionid") ?: ""
                paymentBtn.performClick()
            }
            "PAYMENT_ORDER_SUCCESS" -> {
            }
            "PAYMENT_ORDER_CANCEL" -> {
            }
        }
    }

}
