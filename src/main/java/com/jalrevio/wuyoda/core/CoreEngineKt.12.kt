package com.jalrevio.wuyoda.core

import android.os.Handler

import androidx.b90
import androidx.p70
import androidx.q70
import androidx.v80
import androidx.w80

import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.CouponNumberEntity
import com.jalrevio.wuyoda.entity.SubordinateEntity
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
 * Each request method posts a form to a fixed endpoint and reports through b90.b on mainHandler.
 * The callback gets a parsed entity, or null on network failure, a null parse or a
 * JsonSyntaxException. It is never called when the reply has code 400 with the exact msg checked
 * below, or when parsing ends in a NullPointerException.
 */
class CoreEngineKt {

    /**
     * Must be set before any request method runs. Reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var httpClient: OkHttpClient

    /**
     * All b90 callbacks are posted to this handler, never run on the OkHttp worker thread. It has
     * the same lateinit precondition as httpClient.
     */
    private lateinit var mainHandler: Handler

    /**
     * Holds only the Callback of the most recent request. Overwriting it does not affect calls
     * already in flight, because enqueue keeps its own reference to the object passed in.
     */
    private lateinit var callback: Callback


    fun modifyAddress(uid: String, consignee: String, province: String, city: String, county: String,
                      address: String, mobile: String, is_buy: String,name: String, card: String, front_ID: String, reverse_ID: String, zipcode: String,
                      callback: b90<BasicsEntity?>) {

        // The endpoint depends on the logged-in user. An intl equal to "1" picks q70.u. Any other
        // value, or no logged-in user (the safe call yields null, which is not "1"), picks q70.v.
        val request = Request.Builder()
                .url(if (ProjectApplication.getLoginUser()?.intl == "1") q70.u else q70.v)
                .post(p70.c(uid, consignee, province, city, county, address, mobile, is_buy, name, card, front_ID, reverse_ID, zipcode))
                .build()

        val call = httpClient.newCall(request)
        this.callback = object : Callback {
            // On network failure or cancellation the caller still gets exactly one b(null), posted
            // to mainHandler.
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read to a string here on the worker thread, because string() blocks
                // and the body can be consumed only once. Only the finished string crosses to the
                // handler. The HTTP status is not checked, so error responses go through the same
                // parsing.
                val body = response.body!!
                val source = body.string()
                // Logs the URL together with the full response body.
                w80.e("${request.url} ${source}")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val obj = JSONObject(source)
                                // A missing code counts as 200 and a missing msg falls back to a
                                // default text. So the early return below fires only when the
                                // reply carries code 400 and exactly that msg. For example, code
                                // 400 with any other msg continues to parsing.
                                val code = obj.optInt("code", 200)
                                val msg = obj.optString("msg", "登录成功")
                                if (400 == code && "无法识别！" == msg) {
                                    // Returns without calling b, so the caller gets no result at
                                    // all for this reply.
                                    return
                                }
                            } catch (e: JSONException) {
                                // Text that is not JSON is only logged here. It is still handed to
                                // v80.c below.
                                w80.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is BasicsEntity) {
                                callback.b(
                                    source as BasicsEntity
                                )
                                return
                            }
                            // A null from v80.c is turned into a TypeCastException so that it ends
                            // in b(null), like other unusable replies.
                            try {
                                callback.b(
                                    v80.c(
                                        source,
                                        BasicsEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                )
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                                // Returns without calling b, so the caller gets no result for this
                                // reply.
                                return
                            }

                        } catch (e: JsonSyntaxException) {
                            // A body the parser rejects with JsonSyntaxException ends in b(null).
                            callback.b(null)
                        }

                    }
                })
            }
        }
        // Asynchronous: this returns before any reply arrives, and nothing is called back on the
        // caller's thread.
        call.enqueue(this.callback)
    }


    /**
     * Request and reply handling are the same as in modifyAddress, with the fixed endpoint q70.u1.
     * The form carries only what p70.t0() supplies, and the reply is parsed as CouponNumberEntity.
     */
    fun getNonDeliveryCount(callback: b90<CouponNumberEntity?>) {

        val request = Request.Builder()
                .url(q70.u1)
                .post(p70.t0().build())
                .build()

        val call = httpClient.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val source = body.string()
                w80.e("${request.url} ${source}")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val obj = JSONObject(source)
                                val code = obj.optInt("code", 200)
                                val msg = obj.optString("msg", "登录成功")
                                // Same early exit: code 400 with this exact msg means no callback.
                                if (400 == code && "无法识别！" == msg) {
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is CouponNumberEntity) {
                                callback.b(
                                    source as CouponNumberEntity
                                )
                                return
                            }
                            try {
                                // A null parse becomes b(null) through the TypeCastException path.
                                callback.b(
                                    v80.c(
                                        source,
                                        CouponNumberEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.CouponNumberEntity")
                                )
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                                // On a NullPointerException, b is not called.
                                return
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


    /**
     * @param phone 手机号码
     */

    fun sendSmsCode(phone: String, prefix: String, sign: String, callback: b90<BasicsEntity?>) {
        // Reply handling is the same as in modifyAddress, and the result is a BasicsEntity. The
        // endpoint is always q70.e0, whatever the user's intl value.
        val request = Request.Builder()
                .url(q70.e0)
                .post(p70.I0(phone, prefix, sign))
                .build()

        val call = httpClient.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val source = body.string()
                w80.e("${request.url} ${source}")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val obj = JSONObject(source)
                                val code = obj.optInt("code", 200)
                                val msg = obj.optString("msg", "登录成功")
                                // Same early exit as the other methods: no callback for code 400
                                // with this msg.
                                if (400 == code && "无法识别！" == msg) {
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is BasicsEntity) {
                                callback.b(
                                    source as BasicsEntity
                                )
                                return
                            }
                            try {
                                callback.b(
                                    v80.c(
                                        source,
                                        BasicsEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                )
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                                return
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


    fun setDefaultAddress(uid: String, callback: b90<BasicsEntity?>) {

        // Reply handling is the same as in modifyAddress, but the endpoint is always q70.w and the
        // form holds only uid.
        val request = Request.Builder()
                .url(q70.w)
                .post(p70.H(uid))
                .build()

        val call = httpClient.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val source = body.string()
                w80.e("${request.url} ${source}")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val obj = JSONObject(source)
                                val code = obj.optInt("code", 200)
                                val msg = obj.optString("msg", "登录成功")
                                // Same early exit: no callback for code 400 with this msg.
                                if (400 == code && "无法识别！" == msg) {
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is BasicsEntity) {
                                callback.b(
                                    source as BasicsEntity
                                )
                                return
                            }
                            try {
                                callback.b(
                                    v80.c(
                                        source,
                                        BasicsEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                )
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                                // On a NullPointerException, b is not called.
                                return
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

    /**
     * Same as getNonDeliveryCount except the endpoint is q70.t1.
     */
    fun getNonPayCount(callback: b90<CouponNumberEntity?>) {

        val request = Request.Builder()
                .url(q70.t1)
                .post(p70.t0().build())
                .build()

        val call = httpClient.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val source = body.string()
                w80.e("${request.url} ${source}")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val obj = JSONObject(source)
                                val code = obj.optInt("code", 200)
                                val msg = obj.optString("msg", "登录成功")
                                // Same early exit: no callback for code 400 with this msg.
                                if (400 == code && "无法识别！" == msg) {
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is CouponNumberEntity) {
                                callback.b(
                                    source as CouponNumberEntity
                                )
                                return
                            }
                            try {
                                callback.b(
                                    v80.c(
                                        source,
                                        CouponNumberEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.CouponNumberEntity")
                                )
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                                // On a NullPointerException, b is not called.
                                return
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

    // 我的下级
    fun getSubordinates(page: String, callback: b90<SubordinateEntity?>) {
        // page is sent as a string through p70.L0. Reply handling is the same as in the other
        // methods, with the result parsed as SubordinateEntity.
        val request = Request.Builder()
                .url(q70.A1)
                .post(p70.L0(page))
                .build()

        val call = httpClient.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val source = body.string()
                w80.e("${request.url} ${source}")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val obj = JSONObject(source)
                                val code = obj.optInt("code", 200)
                                val msg = obj.optString("msg", "登录成功")
                                // Same early exit: no callback for code 400 with this msg.
                                if (400 == code && "无法识别！" == msg) {
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error " + "${request.url}")
                            }
                            if (("" as Any) is SubordinateEntity) {
                                callback.b(
                                    source as SubordinateEntity
                                )
                                return
                            }
                            // Unlike the TypeCastException path, a NullPointerException here is
                            // caught with an empty handler, so b is not called.
                            try {
                                callback.b(
                                    v80.c(
                                        source,
                                        SubordinateEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.SubordinateEntity")
                                )
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {

                            }

                        } catch (e: JsonSyntaxException) {
                            // Malformed JSON reported as JsonSyntaxException still ends in
                            // b(null).
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(this.callback)
    }

    /**
     * 添加银行卡信息
     */
    fun addBankCard(is_buy: String, name: String, card: String, mobile: String, remarks: String, bank: String, bankname: String, callback: b90<BasicsEntity?>) {
        // All seven fields go into the form built by p70.i, in this order. Reply handling is the
        // same as in modifyAddress, with the fixed endpoint q70.F0.
        val request = Request.Builder()
                .url(q70.F0)
                .post(p70.i(is_buy, name, card, mobile, remarks, bank, bankname))
                .build()

        val call = httpClient.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val source = body.string()
                w80.e("${request.url} ${source}")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val obj = JSONObject(source)
                                val code = obj.optInt("code", 200)
                                val msg = obj.optString("msg", "登录成功")
                                // Same early exit: no callback for code 400 with this msg.
                                if (400 == code && "无法识别！" == msg) {
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is BasicsEntity) {
                                callback.b(
                                    source as BasicsEntity
                                )
                                return
                            }
                            // A null parse ends in b(null). A NullPointerException ends with no
                            // callback, because its handler is empty.
                            try {
                                callback.b(
                                    v80.c(
                                        source,
                                        BasicsEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                )
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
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


    fun getNonReceivedCount(callback: b90<CouponNumberEntity?>) {
        // Same as getNonDeliveryCount except the endpoint is q70.v1.
        val request = Request.Builder()
                .url(q70.v1)
                .post(p70.t0().build())
                .build()

        val call = httpClient.newCall(request)
        this.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val source = body.string()
                w80.e("${request.url} ${source}")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val obj = JSONObject(source)
                                val code = obj.optInt("code", 200)
                                val msg = obj.optString("msg", "登录成功")
                                // Same early exit: no callback for code 400 with this msg.
                                if (400 == code && "无法识别！" == msg) {
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is CouponNumberEntity) {
                                callback.b(
                                    source as CouponNumberEntity
                                )
                                return
                            }
                            try {
                                callback.b(
                                    v80.c(
                                        source,
                                        CouponNumberEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.CouponNumberEntity")
                                )
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                                // On a NullPointerException, b is not called.
                                return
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


}
