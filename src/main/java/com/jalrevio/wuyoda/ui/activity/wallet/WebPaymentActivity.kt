/*
 * Hosts the payment WebView. initView wires the toolbar cancel button, a WebChromeClient that
 * animates the progress bar, PaymentWebViewClient and the JavaScript settings, while initData
 * loads the "payUrl" extra. Back presses walk the WebView history before closing the screen, and
 * onDestroy detaches the WebView and destroys it.
 */
package com.jalrevio.wuyoda.ui.activity.wallet

import android.graphics.PixelFormat
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.ArticleWebHelper
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_web_payment.*

class WebPaymentActivity : BaseActivity() {
    override fun initData(savedInstanceState: Bundle?) {
        // A missing payUrl extra loads the empty string.
        webView.loadUrl(intent.getStringExtra("payUrl")?:"")
    }
    override fun initView(savedInstanceState: Bundle?) {
        window.setFormat(PixelFormat.TRANSLUCENT)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        (toolbar as SimpleToolbar).setOnClickListener {
            if (it.id==R.id.tv_cancel){
                finish()
            }
        }

        // 设置WebView监听（主要用于UI修改）
        val webChromeClient: WebChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                ArticleWebHelper.getInstance().animateProgress(progressBar, newProgress) // 更新加载进度条
            }
        }
        // 设置WebView拦截
        val webViewClient: WebViewClient = PaymentWebViewClient(this)
        webView.webChromeClient = webChromeClient
        webView.webViewClient = webViewClient
        webView.settings.apply {
            this.javaScriptEnabled = true // 启用JS脚本
            this.javaScriptCanOpenWindowsAutomatically = true // 允许JS自动打开窗口
            this.loadWithOverviewMode = true //设置页面布局大小自适应屏幕

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is taken out of its parent and JavaScript is switched off before destroy(),
        // since a WebView should be removed from the view hierarchy before it is destroyed.
        if (webView.parent != null) {
            (webView.parent as ViewGroup).removeView(webView)
        }
        webView.settings.javaScriptEnabled = false
        webView.removeAllViews()
        webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //如果点的是返回键并且webview可以返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else
                finish()
            //消费掉事件
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun getLayoutId2(): Int {
        return R.layout.activity_web_payment
    }
}
