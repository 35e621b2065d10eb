package com.jalrevio.wuyoda.core

import android.os.Handler
import androidx.ServerHttpUrl
import androidx.b90
import androidx.p70
import androidx.v80
import androidx.w80
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.BuyNowEntity
import com.jalrevio.wuyoda.entity.PopupIndexEntity
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlin.TypeCastException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Single shared instance, reached through coreEngineKt. Every result is delivered by posting to
 * mainHandler, so callbacks never run on OkHttp's worker thread. A null result means a network
 * failure or a response that could not be parsed.
 */
class CoreEngineKt private constructor() {
    private lateinit var mainHandler: Handler
    private lateinit var httpClient: OkHttpClient
    /**
     * Each request method overwrites this field with its own listener before enqueueing. It only
     * ever refers to the most recently started request, while each call keeps the listener it was
     * enqueued with.
     */
    private lateinit var callback: Callback

    /**
     * The raw response text goes to the callback unparsed. On an IOException the callback receives
     * null instead.
     */
    fun searchOrders(goods_name:String,page:String,callback: b90<String>) {
        val request = Request.Builder().url(ServerHttpUrl.orders_search)
                .post(p70.o0(goods_name,page))
                .build()
        val call: Call = httpClient.newCall(request)
        this.callback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                // onFailure runs on OkHttp's thread, so the null result is posted rather than
                // delivered directly.
                mainHandler.post(object:Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here on the worker thread, before posting, because reading it
                // is network I/O. The text is captured once and reused both for logging and for
                // the posted block.
                val responseText = response.body!!.string()
                w80.e("${request.url} $responseText")

                mainHandler.post(object:Runnable {
                    override fun run() {
                        // 检查特定错误码
                        try {
                            val json = JSONObject(responseText)
                            // A missing "code" counts as 200, so a reply without that field is
                            // never suppressed. For example, {"msg":"无法识别！"} alone still reaches
                            // the callback.
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")  // 获取msg字段，默认"登录成功"

                            // 错误码400且msg为"无法识别！"时直接返回，不回调
                            if (code == 400 && msg == "无法识别！") {
                                // This return leaves only the Runnable. The caller gets neither a
                                // value nor null, so any waiting state it keeps, such as a
                                // spinner, is left as it was.
                                return
                            }
                        } catch (e: JSONException) {
                            // JSON解析失败时记录日志，继续回调
                            w80.e("json error ${request.url}")

                        }

                        // The callback may parse the text itself. If that throws
                        // JsonSyntaxException, it is invoked a second time with null.
                        try {
                            callback.b(responseText)
                        } catch (e: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }
    fun buyNow(goods_id:String,ps_num:String,att_value:String,refer_g_uid:String,callback: b90<BuyNowEntity>) {
        val request = Request.Builder().url(ServerHttpUrl.buy_now)
            .post(p70.f(goods_id,ps_num,att_value,refer_g_uid))
            .build()
        val call: Call = httpClient.newCall(request)
        this.callback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                w80.e("${request.url} $responseText")

                mainHandler.post(object:Runnable {
                    override fun run() {
                        // 检查特定错误码
                        try {
                            val json = JSONObject(responseText)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")  // 获取msg字段，默认"登录成功"

                            // 错误码400且msg为"无法识别！"时直接返回，不回调
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            // JSON解析失败时记录日志，继续回调
                            w80.e("json error ${request.url}")

                        }
                        // Only the conversion through v80.c is reached here. If the typed cast
                        // fails with TypeCastException, the callback gets null. A
                        // NullPointerException ends the block with no callback at all.
                        try {
                            if (("" as Any) is BuyNowEntity) {
                                callback.b(responseText as BuyNowEntity)
                            } else {
                                try {
                                    callback.b(v80.c(responseText, BuyNowEntity::class.java) as BuyNowEntity)
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }
    // Fetch the payment result status for an order and return an entity through callbacks.
    fun fetchPaymentResult(ordersn:String,pay_type:String,callback: (BasicsEntity) -> Unit) {
       //海外版
        val url = if (ProjectApplication.loginUser?.intl == "1")ServerHttpUrl.t0 else {
            ServerHttpUrl.getPaymentResults
        }
        // Logged-in users whose intl is "1" use the ServerHttpUrl.t0 endpoint. Everyone else,
        // including when loginUser is null, uses getPaymentResults.
        val request = Request.Builder().url(url)
            .post(p70.p0(ordersn,pay_type))
            .build()
        // This adapts the plain lambda to the b90 interface the shared response handling expects.
        // Every outcome, including failures, goes through this wrapper, so any handling of null is
        // done there.
        val wrapper: b90<BasicsEntity> = BasicsEntityCallback(callback)

        val call: Call = httpClient.newCall(request)
        this.callback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        wrapper.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                w80.e("${request.url} $responseText")

                mainHandler.post(object:Runnable {
                    override fun run() {
                        // 检查特定错误码
                        try {
                            val json = JSONObject(responseText)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")  // 获取msg字段，默认"登录成功"

                            // 错误码400且msg为"无法识别！"时直接返回，不回调
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            // JSON解析失败时记录日志，继续回调
                            w80.e("json error ${request.url}")

                        }
                        // Same parsing rules as buyNow: a failed cast with TypeCastException or a
                        // JsonSyntaxException sends null, and a NullPointerException sends
                        // nothing.
                        try {
                            if (("" as Any) is BasicsEntity) {
                                wrapper.b(responseText as BasicsEntity)
                            } else {
                                try {
                                    wrapper.b(v80.c(responseText, BasicsEntity::class.java) as BasicsEntity)
                                } catch (e: TypeCastException) {
                                    wrapper.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            wrapper.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }
    // Request account cancellation and return a status entity through the callback.
    fun cancelAccount(cancel:String,callback: b90<BasicsEntity>) {
        // The cancel value is sent as given. A 400 reply with "无法识别！" produces no callback, so the
        // caller cannot tell that case apart from a request that is still pending.
        val request = Request.Builder().url(ServerHttpUrl.cancelAccount)
            .post(p70.n(cancel))
            .build()
        val call: Call = httpClient.newCall(request)
        this.callback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                w80.e("${request.url} $responseText")

                mainHandler.post(object:Runnable {
                    override fun run() {
                        // 检查特定错误码
                        try {
                            val json = JSONObject(responseText)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")  // 获取msg字段，默认"登录成功"

                            // 错误码400且msg为"无法识别！"时直接返回，不回调
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            // JSON解析失败时记录日志，继续回调
                            w80.e("json error ${request.url}")

                        }
                        try {
                            if (("" as Any) is BasicsEntity) {
                                callback.b(responseText as BasicsEntity)
                            } else {
                                try {
                                    callback.b(v80.c(responseText, BasicsEntity::class.java) as BasicsEntity)
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }
    // Load popup information and deliver a popup index entity to the callback.
    fun fetchPopupIndex(callback: (PopupIndexEntity) -> Unit) {
        // The body is the builder from p70.t0() with no extra fields added, unlike the other
        // requests, which pass arguments.
        val request = Request.Builder().url(ServerHttpUrl.popupIndex)
            .post(p70.t0().build())
            .build()
        // The lambda only sees results that come through this wrapper. Failures and parse errors
        // reach it as b(null) on the wrapper.
        val wrapper: b90<PopupIndexEntity> = PopupIndexCallback(callback)
        val call: Call = httpClient.newCall(request)
        this.callback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        wrapper.b(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                w80.e("${request.url} $responseText")

                mainHandler.post(object:Runnable {
                    override fun run() {
                        // 检查特定错误码
                        try {
                            val json = JSONObject(responseText)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")  // 获取msg字段，默认"登录成功"

                            // 错误码400且msg为"无法识别！"时直接返回，不回调
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            // JSON解析失败时记录日志，继续回调
                            w80.e("json error ${request.url}")

                        }
                        try {
                            if (("" as Any) is PopupIndexEntity) {
                                wrapper.b(responseText as PopupIndexEntity)
                            } else {
                                try {
                                    wrapper.b(v80.c(responseText, PopupIndexEntity::class.java) as PopupIndexEntity)
                                } catch (e: TypeCastException) {
                                    wrapper.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            wrapper.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }
    // Request the cancel list for an order and return the raw server response through the callback.
    fun cancelOrderList(ordersn:String,callback: b90<String>) {
        // Like searchOrders, this delivers the raw text, leaving any parsing to the callback.
        val request = Request.Builder().url(ServerHttpUrl.cancel_list)
            .post(p70.o(ordersn))
            .build()
        val call: Call = httpClient.newCall(request)
        this.callback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                w80.e("${request.url} $responseText")

                mainHandler.post(object:Runnable {
                    override fun run() {
                        // 检查特定错误码
                        try {
                            val json = JSONObject(responseText)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")  // 获取msg字段，默认"登录成功"

                            // 错误码400且msg为"无法识别！"时直接返回，不回调
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            // JSON解析失败时记录日志，继续回调
                            w80.e("json error ${request.url}")

                        }
                        // A JsonSyntaxException thrown from inside the callback leads to a second
                        // call with null, so the callback must handle being called twice.
                        try {
                            callback.b(responseText)
                        } catch (e: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }
    // Fetch preferential goods rows for a page and return a product list entity through callback.
    fun fetchPreferentialGoods(page:String,callback: b90<ProductListEntity>) {
        // page is passed through as a string without checks. Its range and format are left to
        // p70.v0 and the server.
        val request = Request.Builder().url(ServerHttpUrl.preferentialGoods)
            .post(p70.v0(page))
            .build()
        val call: Call = httpClient.newCall(request)
        this.callback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                w80.e("${request.url} $responseText")

                mainHandler.post(object:Runnable {
                    override fun run() {
                        // 检查特定错误码
                        try {
                            val json = JSONObject(responseText)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")  // 获取msg字段，默认"登录成功"

                            // 错误码400且msg为"无法识别！"时直接返回，不回调
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            // JSON解析失败时记录日志，继续回调
                            w80.e("json error ${request.url}")

                        }
                        // Same parsing rules as buyNow: a TypeCastException or JsonSyntaxException
                        // sends null, and a NullPointerException sends nothing.
                        try {
                            if (("" as Any) is ProductListEntity) {
                                callback.b(responseText as ProductListEntity)
                            } else {
                                try {
                                    callback.b(v80.c(responseText, ProductListEntity::class.java) as ProductListEntity)
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }

    // Hold the lazily initialized core engine instance.
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is created once, on first access,
         * even if several threads race for it.
         */
        val coreEngineKt: CoreEngineKt by lazy { CoreEngineKt() }
    }
}
