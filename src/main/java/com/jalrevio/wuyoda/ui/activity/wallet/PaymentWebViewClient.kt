package com.jalrevio.wuyoda.ui.activity.wallet

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.ApiUrls
import androidx.AppLog
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.utils.ToastUnits
import kotlinx.android.synthetic.main.activity_web_payment.*

class PaymentWebViewClient constructor(private val activity: WebPaymentActivity) : WebViewClient(){

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        AppLog.e("url = $url")
        val parsedUrl = Uri.parse(url)
        val urlScheme = parsedUrl.scheme ?: ""
        val urlHost = parsedUrl.host ?: ""
        if(urlScheme.equals("https", ignoreCase = true) && urlHost.equals("render.alipay.com", ignoreCase = true)){ // 如果是支付宝的url
            val fromAppUrl = Uri.encode("&fromAppUrlScheme=wuyoda_scheme")
            val originalUrl = Uri.decode(url.split("scheme=")[1])+fromAppUrl

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(originalUrl)) // 弹出支付宝客户端
            activity.startActivity(intent)
            // Handler() binds to the calling thread's looper, so the back step runs on the UI
            // thread 3000 ms after the outside app is started.
            Handler().postDelayed(GoBackOnAlipayReturn(),3000)
        }
        else if(urlScheme.equals("alipays", ignoreCase = true) && urlHost.equals("platformapi", ignoreCase = true)){ // 如果是支付宝客户端的scheme
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)) // 弹出支付宝客户端
            activity.startActivity(intent)
            Handler().postDelayed(GoBackOnPlatformApi(),3000)
        }else{
            view.loadUrl(url)
        }
        return false
    }
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        AppLog.e("onPageStarted url = $url")
        super.onPageStarted(view, url, favicon)
        activity.progressBar.visibility = View.VISIBLE // 显示进度条
        // When the URL contains ApiUrls.s0, the result for the "ordersn" extra is fetched; a missing
        // extra is sent as an empty string.
        if (url?.contains(ApiUrls.s0)==true){
            // On a null response the callback shows the generic error string. On code 200 it opens
            // PaymentSuccessActivity with the same order number, broadcasts PAYMENT_ORDER_SUCCESS
            // and closes this screen; any other code toasts the response's msg.
            CoreEngineKt.instance.fetchPaymentResult(activity.intent.getStringExtra("ordersn")?:"","") {
                if (it != null) {
                    if (it.code == 200) {
                        activity.startActivity(Intent(activity,PaymentSuccessActivity::class.java).putExtra("ordersn",activity.intent.getStringExtra("ordersn")))
                        // A LocalBroadcastManager broadcast reaches only receivers in this process
                        // that are registered for this action.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("PAYMENT_ORDER_SUCCESS"))
                        activity.finish()
                    } else {
                        ToastUnits.showShortToast(it.msg)
                    }
                } else {
                    ToastUnits.showShortResToast(R.string.unknown_mistake)
                }
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {

        super.onPageFinished(view, url)
    }

    /**
     * 跳转支付宝后，延迟让WebView后退一页
     */
    private inner class GoBackOnAlipayReturn : Runnable {
        override fun run() {
            // The delayed run can fire after the screen has gone, so it returns here instead of
            // touching the WebView of a finishing or destroyed activity.
            if (activity.isFinishing || activity.isDestroyed) return
            val webView = activity.webView
            if (webView.canGoBack()) {
                activity.webView.goBack()
            }
        }
    }
    /**
     * 打开支付宝客户端后，延迟让WebView后退一页
     */
    private inner class GoBackOnPlatformApi : Runnable {
        override fun run() {
            if (activity.isFinishing || activity.isDestroyed) return
            val webView = activity.webView
            if (webView.canGoBack()) {
                activity.webView.goBack()
            }
        }
    }
}
