/*
 * Lets the user pay an order, whose id and total arrive as the intent extras order_id and
 * total_price, through Alipay, WeChat Pay or PaymentkitManager, picked by radio button. A click on
 * the pay button asks CoreEngineKt for a payment payload from the server. On code 200 the matching
 * SDK is started, on 600 the order is handed to another screen, and otherwise the server message
 * is shown as a toast. For Alipay and WeChat, a dialog appears three seconds later so the user can
 * confirm having paid, which triggers a server check; PaymentkitManager instead reports back
 * through resultLauncher into checkPaymentResult. Both success paths open PaymentSuccessActivity,
 * send the local PAYMENT_ORDER_SUCCESS broadcast and close this screen.
 */
package com.jalrevio.wuyoda.ui.activity.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.RadioButton
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.OrderListFragment
import androidx.RegionScreens
import androidx.BroadcastHandler
import androidx.AlipayResult
import androidx.AppLog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alipay.sdk.app.PayTask
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.LanriFenEntity
import com.jalrevio.wuyoda.entity.WxPayEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager

class GATPaymentMoneyActivity : BaseActivity(), BroadcastHandler {

    /**
     * Message code that marks Alipay results posted to handler; the worker thread that sends them
     * and handleMessage must agree on this value.
     */
    private val resultWhat = 1

    /**
     * Built with the no-argument constructor while the activity is being constructed on the main
     * thread, so it is bound to the main looper and handleMessage runs on the UI thread even
     * though the Alipay result is sent from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == resultWhat) {
                // The worker thread posts the map returned by payV2 under this code, so the
                // unchecked cast holds for these messages.
                val obj = msg.obj as Map<String, String>
                val payResult = AlipayResult(obj)
                val resultInfo: String = payResult.a()
                val resultStatus: String = payResult.b()
            }
        }
    }

    /**
     * Registered as a field initializer, which runs during construction and so before the activity
     * is started, as registerForActivityResult requires; this launcher is passed to
     * PaymentkitManager.createPayment.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // you will get result here in result.data
            val data = result.data ?: return@registerForActivityResult
            checkPaymentResult(result.resultCode, data)
        }

    /**
     * Receives the broadcasts whose actions initView registers, matching the same three action
     * strings.
     */
    override fun a(intent: Intent, action: String) {
        when (action) {
            "PAYMENT_ORDER_SUCCESS" -> {

            }
            "PAYMENT_ORDER_CANCEL" -> {

            }
            "WX_PAY_SUCCESS" -> {

            }
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_gat_payment_money
    }

    override fun initData(bundle: Bundle?) {

        // Fills the price label from the price_2_s format string, the currency symbol for code 1
        // and the total_price extra exactly as it was passed in.
        findViewById<AppCompatTextView>(R.id.price).text = String.format(
            getString(R.string.price_2_s),
            CommonUtils.getCurrencySymbol(1),
            intent.getStringExtra("total_price")
        )
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // These strings must match the ones a() switches on; PAYMENT_ORDER_SUCCESS is also the
        // action this screen broadcasts after a confirmed payment.
        registerActions("PAYMENT_ORDER_SUCCESS", "PAYMENT_ORDER_CANCEL", "WX_PAY_SUCCESS")

        // A single listener serves the toolbar and the pay and cancel buttons, and onClick tells
        // them apart by view id.
        val view = PayClickListener()
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(view)
        findViewById<AppCompatTextView>(R.id.paymentBtn).setOnClickListener(view)

        findViewById<AppCompatTextView>(R.id.cancelBtn).setOnClickListener(view)

    }

    private inner class PayClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                // The radio buttons are tested in the order Alipay, WeChat, then
                // PaymentkitManager; if none is checked the click does nothing.
                R.id.paymentBtn -> {

                    if (findViewById<RadioButton>(R.id.alipayPayment).isChecked) {
                        //支付宝支付
                        CoreEngineKt.instance.payWithAlipay(
                            intent.getStringExtra("order_id").orEmpty(),
                            intent.getStringExtra("total_price").orEmpty(),
                            object : RequestCallback<LanriFenEntity> {
                                // A null result returns silently. Code 200 carries the Alipay
                                // order string in data, and code 600 makes this screen hand the
                                // order over to another screen and close.
                                override fun b(result: LanriFenEntity?) {
                                    if (result == null) {
                                        return
                                    }
                                    if (result.code == 200) {
                                        val orderInfo = result.data
                                        // payV2 blocks until the Alipay flow ends, so it runs on
                                        // its own thread, and its result map goes back through
                                        // handler with what set to resultWhat.
                                        val runnable = Runnable {
                                            val aliPay = PayTask(this@GATPaymentMoneyActivity)
                                            val payResult = aliPay.payV2(orderInfo, true)
                                            val msg = Message()
                                            msg.what = resultWhat
                                            msg.obj = payResult
                                            handler.sendMessage(msg)
                                        }
                                        val thread = Thread(runnable)
                                        thread.start()
                                        // Called right after the thread starts, not when payV2
                                        // returns, so the confirmation dialog is scheduled
                                        // whatever the payment outcome.
                                        createPayVerDialog("alipay")
                                    } else if (result.code == 600) {
                                        ToastUnits.showShortToast(result.msg)
                                        // The new screen reloads the order as a buy-again
                                        // (order_uid defaults to order_id); putExtras copies every
                                        // extra of this screen's intent into its intent.
                                        startActivity(
                                            Intent(
                                                this@GATPaymentMoneyActivity,
                                                RegionScreens.c.b()
                                            )
                                                .putExtra("source_type", OrderListFragment::class.java.name)
                                                .putExtra("order_uid", intent.getStringExtra("order_id"))
                                                .putExtras(intent)
                                        )
                                        finish()
                                    } else {
                                        ToastUnits.showShortToast(result.msg)
                                    }
                                }
                            }
                        )


                    } else if (findViewById<RadioButton>(R.id.wechatPayment).isChecked) {
                        //微信支付
                        CoreEngineKt.instance.payWithWechat(
                            intent.getStringExtra("order_id").orEmpty(),
                            intent.getStringExtra("total_price").orEmpty(),
                            object : RequestCallback<WxPayEntity> {
                                // Same null, 200 and 600 handling as the Alipay callback, but on
                                // 200 the data holds the fields needed to build a WeChat PayReq.
                                override fun b(result: WxPayEntity?) {
                                    if (result == null) {
                                        return
                                    }
                                    if (result.code == 200) {
                                        val req = PayReq()
                                        req.appId = result.data.appid
                                        req.partnerId = result.data.partnerid
                                        req.prepayId = result.data.prepayid
                                        req.nonceStr = result.data.noncestr
                                        // The request field is a String, so the numeric timestamp
                                        // from the server is converted to text.
                                        req.timeStamp = result.data.timestamp.toString()
                                        req.packageValue = result.data.`package`
                                        req.sign = result.data.sign
                                        // extData carries this activity's class name along with
                                        // the request.
                                        req.extData = GATPaymentMoneyActivity::class.java.name
                                        // sendReq only hands the request to the WeChat app; this
                                        // screen learns the outcome later through the dialog from
                                        // createPayVerDialog, not from a return value here.
                                        val msgApi = WXAPIFactory.createWXAPI(
                                            this@GATPaymentMoneyActivity,
                                            "YOUR_WECHAT_APP_ID"
                                        )
                                        msgApi.sendReq(req)
                                        createPayVerDialog("wxpay")
                                    } else if (result.code == 600) {
                                        ToastUnits.showShortToast(result.msg)
                                        startActivity(
                                            Intent(
                                                this@GATPaymentMoneyActivity,
                                                RegionScreens.c.b()
                                            )
                                                .putExtra("source_type", OrderListFragment::class.java.name)
                                                .putExtra("order_uid", intent.getStringExtra("order_id"))
                                                .putExtras(intent)
                                        )
                                        finish()
                                    } else {
                                        ToastUnits.showShortToast(result.msg)
                                    }
                                }
                            }
                        )
                    } else if (findViewById<RadioButton>(R.id.ecPayment).isChecked) {
                        //绿界支付
                        CoreEngineKt.instance.requestLanriFen(
                            intent.getStringExtra("order_id").orEmpty(),
                            intent.getStringExtra("total_price").orEmpty(),
                            object : RequestCallback<LanriFenEntity> {
                                // Unlike the other two callbacks, this one has no code 600 case:
                                // any result other than 200 only shows the server message. On 200
                                // the payload in data goes to PaymentkitManager with the zhTW
                                // language code and the app name, and the outcome returns through
                                // resultLauncher.
                                override fun b(result: LanriFenEntity?) {
                                    if (result == null) {
                                        return
                                    }
                                    if (result.code == 200) {
                                        PaymentkitManager.createPayment(
                                            this@GATPaymentMoneyActivity, result.data, LanguageCode.zhTW, true,
                                            getString(R.string.app_name),
                                            resultLauncher
                                        )
                                    } else {
                                        ToastUnits.showShortToast(result.msg)
                                    }
                                }
                            }
                        )
                    }
                }
                // The cancel button and the toolbar's return button both just close the screen
                // without touching the order.
                R.id.cancelBtn,
                R.id.toolbar_return -> {
                    finish()
                }
            }
        }
    }

    /**
     * Waits 3000 ms, then asks whether the user has paid. Only after the user confirms is
     * fetchPaymentResult called with the order id and payType, which is alipay or wxpay.
     */
    private fun createPayVerDialog(payType: String) {
        Handler().postDelayed({
            // The delay can outlast the screen, for example after the 600 redirect or a back
            // press, and a dialog cannot be shown on a finished activity, so it is skipped in that
            // case.
            if (isFinishing || isDestroyed) return@postDelayed
            CustomDialog.showTwoButtonDialog(
                this@GATPaymentMoneyActivity,
                getString(R.string.payment_success_hint),
                getString(R.string.payment_cancel),
                getString(R.string.paid_hint),
                object : RequestCallback<Boolean> {
                    override fun b(b: Boolean?) {
                        // Only an explicit true starts the check; false or null leaves the screen
                        // as it is, so the user can still choose another method.
                        if (b == true) {
                            CoreEngineKt.instance.fetchPaymentResult(
                                intent.getStringExtra("order_id").orEmpty(), payType
                            ) { result ->
                                if (result != null) {
                                    // On 200 the success screen gets the order id under ordersn,
                                    // other screens hear PAYMENT_ORDER_SUCCESS, and this one
                                    // closes. Other codes show the server message and keep the
                                    // screen open for another try.
                                    if (result.code == 200) {
                                        startActivity(
                                            Intent(
                                                this@GATPaymentMoneyActivity,
                                                PaymentSuccessActivity::class.java
                                            ).putExtra(
                                                "ordersn",
                                                intent.getStringExtra("order_id")
                                            )
                                        )
                                        LocalBroadcastManager.getInstance(this@GATPaymentMoneyActivity).sendBroadcast(
                                            Intent("PAYMENT_ORDER_SUCCESS")
                                        )
                                        finish()
                                    } else {
                                        ToastUnits.showShortToast(result.msg)
                                    }
                                } else {
                                    // A null result is treated as a network failure, and the
                                    // screen stays open.
                                    ToastUnits.showShortResToast(R.string.network_error)
                                }
                            }
                        }

                    }
                })

        }, 3000L)
    }

    /**
     * 支付状态验证
     */
    private fun checkPaymentResult(resultCode: Int, data: Intent) {
        // Turns the result from the PaymentkitManager screen into a callback status; every status
        // handled below ends by finishing this screen.
        PaymentkitManager.createPaymentResult(
            this, resultCode, data
        ) { nCallbackData ->
            when (nCallbackData.callbackStatus) {
                CallbackStatus.Success -> {
                    // A Success status is not enough on its own: rtnCode must also be 1, otherwise
                    // the payment is reported as failed.
                    if (nCallbackData.rtnCode == 1) {
                        startActivity(
                            Intent(
                                this@GATPaymentMoneyActivity,
                                PaymentSuccessActivity::class.java
                            ).putExtra(
                                "ordersn",
                                intent.getStringExtra("order_id")
                            )
                        )
                        LocalBroadcastManager.getInstance(this@GATPaymentMoneyActivity).sendBroadcast(
                            Intent("PAYMENT_ORDER_SUCCESS")
                        )
                        finish()
                    } else {
                        ToastUnits.showShortResToast(R.string.payment_failed)
                        finish()
                    }
                }
                CallbackStatus.Fail -> {
                    ToastUnits.showShortResToast(R.string.payment_failed)
                    AppLog.e("支付失败 rtnCode = ${nCallbackData.rtnCode} rtnMsg = ${nCallbackData.rtnMsg}")
                    finish()
                }
                // Cancel and Exit close the screen with only a log entry and no toast, unlike
                // Fail.
                CallbackStatus.Cancel -> {
                    AppLog.e("交易取消 rtnCode = ${nCallbackData.rtnCode} rtnMsg = ${nCallbackData.rtnMsg}")
                    finish()
                }
                CallbackStatus.Exit -> {
                    AppLog.e("離開 rtnCode = ${nCallbackData.rtnCode} rtnMsg = ${nCallbackData.rtnMsg}")
                    finish()
                }
            }
        }
    }
}
