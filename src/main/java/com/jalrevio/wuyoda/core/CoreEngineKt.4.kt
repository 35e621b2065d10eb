package com.jalrevio.wuyoda.core

import android.os.Handler

import androidx.b90
import androidx.p70
import androidx.q70
import androidx.v80
import androidx.w80
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.CouponNumberEntity
import com.jalrevio.wuyoda.entity.LanriFenEntity
import com.jalrevio.wuyoda.entity.GetVerCodeEntity
import com.jalrevio.wuyoda.entity.LoginEntity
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

/*
 * Each request posts its parsed result, or null on failure, to the callback on the handler's thread.
 * A response with code 400 and the message "无法识别！" is dropped without calling the callback.
 */
class CoreEngineKt {
    /**
     * All three properties are lateinit. Calling any request method before client and handler are
     * set throws UninitializedPropertyAccessException.
     */
    private lateinit var client: OkHttpClient
    private lateinit var handler: Handler
    private lateinit var responseCallback: Callback

    /**
     * This is the only request here that takes its URL from the caller. The others use fixed q70
     * fields. The four filter strings are passed to p70.O0 in this order.
     */
    fun queryProductList(url: String, page: String, county: String, title: String, price: String, callback: b90<ProductListEntity>) {
        val request: Request = Request.Builder().url(url)
                .post(p70.O0(page, county, title, price)).build()
        val localCall = client.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Network failures also post to the handler, so the callback runs on the same
                // thread whether the request succeeds or fails.
                handler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body is read here, on the OkHttp worker thread, before posting. string()
                // does blocking I/O and consumes the body, so the handler thread gets only the
                // finished text.
                val str = response.body!!.string()
                w80.e(request.url.toString() + " " + str)
                handler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            // A missing "code" defaults to 200, so a body without it is never
                            // dropped. Only code 400 together with exactly that message drops the
                            // response. For example, {"code":400,"msg":"x"} still goes on to
                            // parsing.
                            val code = json.optInt("code", 200)
                            // The default message applies only when "msg" is absent, and it can
                            // never equal the drop message. A body with code 400 and no "msg" is
                            // still parsed.
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                // This exits only the posted block, so the callback is never
                                // called for this response. A caller waiting for a result, even
                                // null, gets nothing.
                                return@post
                            }
                        } catch (e: JSONException) {
                            // A body that is not a JSON object, such as an array or plain text, is
                            // only logged here. It still goes to v80.c below, and a
                            // JsonSyntaxException from that call reaches the outer catch and
                            // yields null.
                            w80.e("json error " + request.url.toString())
                        }
                        try {
                            // Every outcome of parsing runs on the handler's thread, because this
                            // whole block is posted. Callers can touch handler-bound state from
                            // the callback without switching threads.
                            callback.b(v80.c(str, ProductListEntity::class.java) as ProductListEntity)
                        } catch (e: TypeCastException) {
                            // A TypeCastException from the cast reports null to the callback, the
                            // same as a failed request.
                            callback.b(null)
                        } catch (e: NullPointerException) {
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        // enqueue returns at once, and the result arrives later through responseCallback. A second
        // request started before this one finishes replaces the property's value, but each Call
        // keeps the object that was passed to it here.
        localCall.enqueue(responseCallback)
    }

    fun requestLanriFen(ordersn: String, total_price: String, callback: b90<LanriFenEntity>) {
        val request: Request = Request.Builder().url(q70.g1)
                .post(p70.L(ordersn, total_price)).build()
        val localCall = client.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                w80.e(request.url.toString() + " " + str)
                handler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(v80.c(str, LanriFenEntity::class.java) as LanriFenEntity)
                        } catch (e: TypeCastException) {
                            callback.b(null)
                        } catch (e: NullPointerException) {
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        localCall.enqueue(responseCallback)
    }

    fun fetchUnclaimedNotNum(callback: b90<CouponNumberEntity>) {
        val request: Request = Request.Builder().url(q70.p1)
                .post(p70.t0().build()).build()
        val localCall = client.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                w80.e(request.url.toString() + " " + str)
                handler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(v80.c(str, CouponNumberEntity::class.java) as CouponNumberEntity)
                        } catch (e: TypeCastException) {
                            callback.b(null)
                        } catch (e: NullPointerException) {
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        localCall.enqueue(responseCallback)
    }

    fun editOrderAddress(ordersn: String, addressid: String, callback: b90<BasicsEntity>) {
        val request: Request = Request.Builder().url(q70.n0)
                .post(p70.M(ordersn, addressid)).build()
        val localCall = client.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                w80.e(request.url.toString() + " " + str)
                handler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(v80.c(str, BasicsEntity::class.java) as BasicsEntity)
                        } catch (e: TypeCastException) {
                            callback.b(null)
                        } catch (e: NullPointerException) {
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        localCall.enqueue(responseCallback)
    }

    fun fetchUnclaimedNum(callback: b90<CouponNumberEntity>) {
        val request: Request = Request.Builder().url(q70.n1)
                .post(p70.t0().build()).build()
        val localCall = client.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                w80.e(request.url.toString() + " " + str)
                handler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(v80.c(str, CouponNumberEntity::class.java) as CouponNumberEntity)
                        } catch (e: TypeCastException) {
                            callback.b(null)
                        } catch (e: NullPointerException) {
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        localCall.enqueue(responseCallback)
    }

    fun registerByEmail(email: String, pass: String, code: String, invitation: String, callback: b90<LoginEntity>) {
        val request: Request = Request.Builder().url(q70.K0)
                .post(p70.N(email, pass, code, invitation)).build()
        val localCall = client.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                w80.e(request.url.toString() + " " + str)
                handler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            // Inside the posted block, this local code shadows the method's code
                            // parameter. From here on, code means the response code, not the one
                            // that was sent.
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(v80.c(str, LoginEntity::class.java) as LoginEntity)
                        } catch (e: TypeCastException) {
                            callback.b(null)
                        } catch (e: NullPointerException) {
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        localCall.enqueue(responseCallback)
    }

    /**
     * The ten fields are passed to p70.J0 by position. Reordering the parameters here or there
     * changes which value goes into which form field.
     */
    fun payAndSendVerCode(order_id: String, total_price: String, payment_method: String, payer_name: String, payer_phone: String, citizen_id: String, bank_code: String, bank_number: String, bank_valid_date: String, safe_code: String, callback: b90<GetVerCodeEntity>) {
        val request: Request = Request.Builder().url(q70.s)
                .post(p70
                        .J0(order_id, total_price, payment_method, payer_name, payer_phone, citizen_id, bank_code, bank_number, bank_valid_date, safe_code)).build()
        val localCall = client.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                w80.e(request.url.toString() + " " + str)
                handler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(v80.c(str, GetVerCodeEntity::class.java) as GetVerCodeEntity)
                        } catch (e: TypeCastException) {
                            callback.b(null)
                        } catch (e: NullPointerException) {
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        localCall.enqueue(responseCallback)
    }

    fun loginByEmail(email: String, pwd: String, code: String, callback: b90<LoginEntity>) {
        val request: Request = Request.Builder().url(q70.e)
                .post(p70.O(email, pwd, code)).build()
        val localCall = client.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                w80.e(request.url.toString() + " " + str)
                handler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            // Inside the posted block, this local code shadows the method's code
                            // parameter. From here on, code means the response code, not the one
                            // that was sent.
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(v80.c(str, LoginEntity::class.java) as LoginEntity)
                        } catch (e: TypeCastException) {
                            callback.b(null)
                        } catch (e: NullPointerException) {
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        localCall.enqueue(responseCallback)
    }
}
