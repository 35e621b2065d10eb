package com.jalrevio.wuyoda.core

import android.os.Handler

import androidx.b90
import androidx.p70
import androidx.q70
import androidx.v80
import androidx.w80

import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.entity.BankIndexEntity
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity
import com.jalrevio.wuyoda.entity.LanriFenEntity
import com.jalrevio.wuyoda.entity.WxPayEntity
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

class CoreEngineKt {

    companion object {

        /**
         * Created on first access to coreEngineKt, and the same instance is then shared by every
         * caller. Kotlin's lazy synchronizes by default, so only one instance is ever built even
         * under concurrent access.
         */
        val coreEngineKt : CoreEngineKt by lazy { CoreEngineKt() }
    }

    /**
     * Each request method overwrites this field with its own listener. Every call is enqueued with
     * the object that was just assigned, so each in-flight request still reports to its own
     * caller.
     */
    private lateinit var callback: Callback
    private lateinit var httpClient: OkHttpClient
    private lateinit var mainHandler: Handler

    fun getOrderDetail(ordersn: String, callback: b90<String>) {
        // intl must equal the string "1" to pick q70.D. Any other value, or no logged-in user,
        // falls back to q70.E.
        val request = Request.Builder().url(if (ProjectApplication.getLoginUser()?.intl == "1") q70.D else q70.E).post(p70.j0(ordersn)).build()
        val call = httpClient!!.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // onFailure runs on an OkHttp worker thread. Posting through mainHandler keeps
                // callback.b on the handler's thread, the same as the success path. The
                // IOException itself is dropped and the caller only sees null.
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                // The HTTP status is never checked. A non-2xx reply with a body goes through the
                // same parsing and delivery as a success.
                val responseBody = response.body()
                // OkHttp's string() reads the whole body and closes it, so it can be read only
                // once. It is read on the network thread, before posting, so the main-thread
                // runnable works from the captured text and does no I/O.
                val responseStr = responseBody!!.string()
                // Logs the full request URL and raw response body before any code or msg check, so
                // suppressed replies still appear in the log.
                w80.e(request.url().toString() + " " + responseStr)
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        try {
                            val jsonObject = JSONObject(responseStr)
                            // The defaults matter here. A missing "code" reads as 200 and a
                            // missing "msg" reads as "登录成功", so the early return only fires when
                            // the body carries both code 400 and exactly "无法识别！".
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                // This return skips the callback entirely. For
                                // {"code":400,"msg":"无法识别！"}, the caller gets neither data nor
                                // null and never hears back.
                                return
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url().toString())
                        }
                        try {
                            // For String endpoints the raw body is passed through unparsed. The
                            // caller does any JSON handling itself.
                            callback.b(responseStr)
                        } catch (e: JsonSyntaxException) {
                            // As above, a JsonSyntaxException from the caller's handler triggers a
                            // second call with null.
                            callback.b(null)
                        }
                    }
                })
            }
        }
        // enqueue is asynchronous. This method returns at once, and the callback fires later on
        // the handler's thread with exactly one of: the body, null, or nothing if the early return
        // is hit.
        call.enqueue(this.callback)
    }

    fun payWithAlipay(ordersn: String, total_price: String, callback: b90<LanriFenEntity>) {
        // Alipay and WeChat send the same p70.L(ordersn, total_price) body and differ only in the
        // target URL.
        val request = Request.Builder().url(q70.k1).post(p70.L(ordersn, total_price)).build()
        val call = httpClient!!.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()
                val responseStr = responseBody!!.string()
                w80.e(request.url().toString() + " " + responseStr)
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        try {
                            val jsonObject = JSONObject(responseStr)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url().toString())
                        }
                        try {
                            if (LanriFenEntity::class.java.isInstance("")) {
                                callback.b(responseStr as LanriFenEntity)
                            } else {
                                try {
                                    // A JsonSyntaxException thrown while converting the text
                                    // reaches the outer catch, and the caller then gets null.
                                    val data = v80.c(responseStr, LanriFenEntity::class.java)
                                    callback.b(data as LanriFenEntity)
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            // A malformed Alipay payment body becomes null, the same as an
                            // IOException.
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }
    fun getBankIndex(callback: b90<BankIndexEntity>) {
        // No request parameters are passed here beyond what p70.t0() builds.
        val request = Request.Builder().url(q70.G0).post(p70.t0().build()).build()
        val call = httpClient!!.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()
                val responseStr = responseBody!!.string()
                w80.e(request.url().toString() + " " + responseStr)
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        try {
                            val jsonObject = JSONObject(responseStr)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url().toString())
                        }
                        try {
                            if (BankIndexEntity::class.java.isInstance("")) {
                                callback.b(responseStr as BankIndexEntity)
                            } else {
                                try {
                                    val data = v80.c(responseStr, BankIndexEntity::class.java)
                                    callback.b(data as BankIndexEntity)
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            // Parse errors for the bank index arrive here and are reported as
                            // null, matching the network-failure case.
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }
    fun getAllOrderList(status: String, page: String, callback: b90<String>) {
        // status and page are forwarded as strings unchanged. Paging is left entirely to the
        // caller.
        val request = Request.Builder().url(q70.C).post(p70.l0(status, page)).build()
        val call = httpClient!!.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()
                val responseStr = responseBody!!.string()
                w80.e(request.url().toString() + " " + responseStr)
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        try {
                            val jsonObject = JSONObject(responseStr)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url().toString())
                        }
                        try {
                            callback.b(responseStr)
                        } catch (e: JsonSyntaxException) {
                            // Only a JsonSyntaxException thrown inside the caller's own handler
                            // lands here, and the caller is then called again with null.
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }
    fun payWithWechat(ordersn: String, total_price: String, callback: b90<WxPayEntity>) {
        // Same request body as payWithAlipay; only the URL q70.l1 differs.
        val request = Request.Builder().url(q70.l1).post(p70.L(ordersn, total_price)).build()
        val call = httpClient!!.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()
                val responseStr = responseBody!!.string()
                w80.e(request.url().toString() + " " + responseStr)
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        try {
                            val jsonObject = JSONObject(responseStr)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url().toString())
                        }
                        try {
                            if (WxPayEntity::class.java.isInstance("")) {
                                callback.b(responseStr as WxPayEntity)
                            } else {
                                try {
                                    val data = v80.c(responseStr, WxPayEntity::class.java)
                                    callback.b(data as WxPayEntity)
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            // A malformed WeChat payment body becomes null, the same as an
                            // IOException.
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }

    fun buyAgain(order_id: String, addressid: String, callback: b90<ConfirmOrderEntity>) {
        // Same intl switch as getOrderDetail: "1" selects q70.q0, anything else or no user selects
        // q70.r0.
        val request = Request.Builder().url(if (ProjectApplication.getLoginUser()?.intl == "1") q70.q0 else q70.r0).post(p70.l(order_id, addressid)).build()
        val call = httpClient!!.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()
                val responseStr = responseBody!!.string()
                w80.e(request.url().toString() + " " + responseStr)
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        try {
                            val jsonObject = JSONObject(responseStr)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url().toString())
                        }
                        try {
                            if (ConfirmOrderEntity::class.java.isInstance("")) {
                                callback.b(responseStr as ConfirmOrderEntity)
                            } else {
                                try {
                                    val data = v80.c(responseStr, ConfirmOrderEntity::class.java)
                                    callback.b(data as ConfirmOrderEntity)
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            // A malformed confirm-order body is reported as null, so callers
                            // cannot tell it apart from a network failure.
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }
    fun getOrderTotal(ship_uid: String, total_price: String, ship_price: String, ship_type: String, taxes_count: String, coupon_id: String, prom_id: String, callback: b90<String>) {
        // Same intl switch: "1" selects q70.l0, otherwise q70.m0. All seven amounts and ids are
        // sent as given, with no numeric checking here.
        val request = Request.Builder().url(if (ProjectApplication.getLoginUser()?.intl == "1") q70.l0 else q70.m0).post(p70.m0(ship_uid, total_price, ship_price, ship_type, taxes_count, coupon_id, prom_id)).build()
        val call = httpClient!!.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()
                val responseStr = responseBody!!.string()
                w80.e(request.url().toString() + " " + responseStr)
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        try {
                            val jsonObject = JSONObject(responseStr)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url().toString())
                        }
                        try {
                            callback.b(responseStr)
                        } catch (e: JsonSyntaxException) {
                            // As in getAllOrderList, an exception from the caller's handler leads
                            // to a second call with null.
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }
    fun buyAgainConfirm(addressid: String, goods_id: String, cart_id: String, callback: b90<ConfirmOrderEntity>) {
        // Same intl switch: "1" selects q70.V0, otherwise q70.W0.
        val request = Request.Builder().url(if (ProjectApplication.getLoginUser()?.intl == "1") q70.V0 else q70.W0).post(p70.m(addressid, goods_id, cart_id)).build()
        val call = httpClient!!.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()
                val responseStr = responseBody!!.string()
                w80.e(request.url().toString() + " " + responseStr)
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        try {
                            val jsonObject = JSONObject(responseStr)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url().toString())
                        }
                        try {
                            if (ConfirmOrderEntity::class.java.isInstance("")) {
                                callback.b(responseStr as ConfirmOrderEntity)
                            } else {
                                try {
                                    val data = v80.c(responseStr, ConfirmOrderEntity::class.java)
                                    callback.b(data as ConfirmOrderEntity)
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            // As in buyAgain, a JsonSyntaxException becomes null for the caller.
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }

}
