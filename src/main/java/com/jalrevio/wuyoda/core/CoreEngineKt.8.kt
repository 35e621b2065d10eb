package com.jalrevio.wuyoda.core

import android.os.Handler

import androidx.b90
import androidx.p70
import androidx.q70
import androidx.v80
import androidx.w80

import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity
import com.jalrevio.wuyoda.entity.CouponIndexEntity
import com.jalrevio.wuyoda.entity.MyInvitationEntity
import com.jalrevio.wuyoda.entity.OrderCouponEntity
import com.jalrevio.wuyoda.entity.WishListEntity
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
 * Singleton, built only through the private constructor and lazyInstance. Each method posts a form
 * body built by p70, enqueues it on OkHttp and hands the result to a b90 on mainHandler's thread.
 */
class CoreEngineKt private constructor() {

    /**
     * Both must be assigned before any request method runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var httpClient: OkHttpClient
    private lateinit var mainHandler: Handler

    private lateinit var responseCallback: Callback


    /**
     * The callback gets null on network failure, on a JsonSyntaxException or on a
     * TypeCastException. It is not called at all for the code 400 response checked below, or when
     * a NullPointerException is caught.
     */
    fun loadOrderCoupons(total: String, valid: String, freight: String, tax: String, page: String,
                         callback: (OrderCouponEntity?) -> Unit) {
        val body = p70.i0(total, valid, freight, tax, page)
        val request = Request.Builder()
                .url(q70.f1)
                .post(body)
                .build()
        val consumer = OrderCouponCallback(callback)
        val call = httpClient.newCall(request)
        // This field is overwritten by every request. Each call passes its own object to enqueue,
        // so a call still in flight keeps its own handler.
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    consumer.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // string() blocks and consumes the body, and a body can be read only once. It is
                // read here on OkHttp's worker thread, so only the finished text is posted to
                // mainHandler.
                val responseText = response.body!!.string()
                // Logs the full response text together with the request URL.
                w80.e(request.url.toString() + " " + responseText)
                // The JSON check, the parsing and the callback all run on mainHandler's thread, so
                // callers may touch the UI from the callback.
                mainHandler.post {
                    try {
                        try {
                            val jObj = JSONObject(responseText)
                            // A missing "code" counts as 200 and a missing "msg" takes the default
                            // string, so only an explicit 400 with the exact message below stops
                            // delivery.
                            val code = jObj.optInt("code", 200)
                            val msg = jObj.optString("msg", "\u767b\u5f55\u6210\u529f")
                            // no callback for code 400 with this message
                            if (code == 400 && msg == "\u65e0\u6cd5\u8bc6\u522b\uff01") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is OrderCouponEntity) {
                            try {
                                consumer.b(v80.c(responseText, OrderCouponEntity::class.java) as OrderCouponEntity)
                            } catch (e: TypeCastException) {
                                consumer.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            consumer.b((responseText as Any) as OrderCouponEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        consumer.b(null)
                    }
                }
            }

        }

        // enqueue returns at once; the result arrives later through responseCallback.
        call.enqueue(responseCallback)
    }

    fun loadCoupons(status: String, page: String, callback: (CouponIndexEntity?) -> Unit) {
        // Status "5" sends only the page, via p70.D, to q70.d1. Every other status sends both
        // status and page, via p70.F, to q70.c1. Both branches deliver a CouponIndexEntity.
        if (status == "5") {
            val body = p70.D(page)
            val request = Request.Builder()
                    .url(q70.d1)
                    .post(body)
                    .build()
            val consumer = CouponIndexCallback(callback)
            val call = httpClient.newCall(request)
            responseCallback = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    mainHandler.post {
                        consumer.b(null)
                    }

                }

                override fun onResponse(call: Call, response: Response) {
                    val responseText = response.body!!.string()
                    w80.e(request.url.toString() + " " + responseText)
                    mainHandler.post {
                        try {
                            try {
                                val jObj = JSONObject(responseText)
                                val code = jObj.optInt("code", 200)
                                val msg = jObj.optString("msg", "\u767b\u5f55\u6210\u529f")
                                if (code == 400 && msg == "\u65e0\u6cd5\u8bc6\u522b\uff01") {
                                    return@post
                                }
                            } catch (e: JSONException) {
                                w80.e("json error " + request.url.toString())
                            }
                            if (("" as Any) !is CouponIndexEntity) {
                                try {
                                    consumer.b(v80.c(responseText, CouponIndexEntity::class.java) as CouponIndexEntity)
                                } catch (e: TypeCastException) {
                                    consumer.b(null)
                                } catch (e: NullPointerException) {
                                }
                            } else {
                                consumer.b((responseText as Any) as CouponIndexEntity)
                            }
                        } catch (e: JsonSyntaxException) {
                            consumer.b(null)
                        }
                    }

                }

            }

            call.enqueue(responseCallback)
        } else {
            val body = p70.F(status, page)
            val request = Request.Builder()
                    .url(q70.c1)
                    .post(body)
                    .build()
            val consumer = CouponIndexConsumer(callback)
            val call = httpClient.newCall(request)
            responseCallback = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    mainHandler.post {
                        consumer.b(null)
                    }

                }

                override fun onResponse(call: Call, response: Response) {
                    val responseText = response.body!!.string()
                    w80.e(request.url.toString() + " " + responseText)
                    mainHandler.post {
                        try {
                            try {
                                val jObj = JSONObject(responseText)
                                val code = jObj.optInt("code", 200)
                                val msg = jObj.optString("msg", "\u767b\u5f55\u6210\u529f")
                                if (code == 400 && msg == "\u65e0\u6cd5\u8bc6\u522b\uff01") {
                                    return@post
                                }
                            } catch (e: JSONException) {
                                w80.e("json error " + request.url.toString())
                            }
                            if (("" as Any) !is CouponIndexEntity) {
                                try {
                                    consumer.b(v80.c(responseText, CouponIndexEntity::class.java) as CouponIndexEntity)
                                } catch (e: TypeCastException) {
                                    consumer.b(null)
                                } catch (e: NullPointerException) {
                                }
                            } else {
                                consumer.b((responseText as Any) as CouponIndexEntity)
                            }
                        } catch (e: JsonSyntaxException) {
                            consumer.b(null)
                        }
                    }

                }

            }

            call.enqueue(responseCallback)
        }
    }

    /**
     * Takes a b90 directly, so no lambda adapter is needed; callback.b is called on mainHandler's
     * thread.
     */
    fun confirmOrder(addressid: String, uid: String, num: String, cart_id: String, callback: b90<ConfirmOrderEntity>) {
        val builder = Request.Builder()
        // Only intl == "1" selects q70.T0. A null loginUser, a null intl or any other value
        // selects q70.U0.
        val url = if (ProjectApplication.loginUser?.intl == "1"){
            q70.T0
        }else{
            q70.U0
        }
        val body = p70.f0(addressid, uid, num, cart_id)
        val request = builder.url(url)
                .post(body)
                .build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }

            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                w80.e(request.url.toString() + " " + responseText)
                mainHandler.post {
                    try {
                        try {
                            val jObj = JSONObject(responseText)
                            val code = jObj.optInt("code", 200)
                            val msg = jObj.optString("msg", "\u767b\u5f55\u6210\u529f")
                            if (code == 400 && msg == "\u65e0\u6cd5\u8bc6\u522b\uff01") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is ConfirmOrderEntity) {
                            try {
                                callback.b(v80.c(responseText, ConfirmOrderEntity::class.java) as ConfirmOrderEntity)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b((responseText as Any) as ConfirmOrderEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }

            }

        }

        call.enqueue(responseCallback)
    }

    /**
     * coupon_id is the only value sent, through p70.B. The reply is read as a plain BasicsEntity.
     */
    fun applyCoupon(coupon_id: String, callback: (BasicsEntity?) -> Unit) {
        val body = p70.B(coupon_id)
        val request = Request.Builder()
                .url(q70.e1)
                .post(body)
                .build()
        val consumer = BasicsEntityConsumer(callback)
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    consumer.b(null)
                }

            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                w80.e(request.url.toString() + " " + responseText)
                mainHandler.post {
                    try {
                        try {
                            val jObj = JSONObject(responseText)
                            val code = jObj.optInt("code", 200)
                            val msg = jObj.optString("msg", "\u767b\u5f55\u6210\u529f")
                            if (code == 400 && msg == "\u65e0\u6cd5\u8bc6\u522b\uff01") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                consumer.b(v80.c(responseText, BasicsEntity::class.java) as BasicsEntity)
                            } catch (e: TypeCastException) {
                                consumer.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            consumer.b((responseText as Any) as BasicsEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        consumer.b(null)
                    }
                }

            }

        }

        call.enqueue(responseCallback)
    }

    /**
     * Takes no arguments; the body comes from p70.t0() alone.
     */
    fun loadMyInvitation(callback: b90<MyInvitationEntity>) {
        val body = p70.t0().build()
        val request = Request.Builder()
                .url(q70.z1)
                .post(body)
                .build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }

            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                w80.e(request.url.toString() + " " + responseText)
                mainHandler.post {
                    try {
                        try {
                            val jObj = JSONObject(responseText)
                            val code = jObj.optInt("code", 200)
                            val msg = jObj.optString("msg", "\u767b\u5f55\u6210\u529f")
                            if (code == 400 && msg == "\u65e0\u6cd5\u8bc6\u522b\uff01") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is MyInvitationEntity) {
                            try {
                                callback.b(v80.c(responseText, MyInvitationEntity::class.java) as MyInvitationEntity)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b((responseText as Any) as MyInvitationEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }

            }

        }

        call.enqueue(responseCallback)
    }

    /**
     * Sends the same p70.t0() body as loadMyInvitation but to q70.L, and reads the reply as a
     * WishListEntity.
     */
    fun loadFavoriteList(callback: b90<WishListEntity>) {
        val body = p70.t0().build()
        val request = Request.Builder()
                .url(q70.L)
                .post(body)
                .build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                w80.e(request.url.toString() + " " + responseText)
                mainHandler.post {
                    try {
                        try {
                            val jObj = JSONObject(responseText)
                            val code = jObj.optInt("code", 200)
                            val msg = jObj.optString("msg", "\u767b\u5f55\u6210\u529f")
                            if (code == 400 && msg == "\u65e0\u6cd5\u8bc6\u522b\uff01") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is WishListEntity) {
                            try {
                                callback.b(v80.c(responseText, WishListEntity::class.java) as WishListEntity)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b((responseText as Any) as WishListEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }

        }

        call.enqueue(responseCallback)
    }

    /**
     * Adapts a Kotlin lambda to b90 so the shared delivery code can call b(). Null is passed
     * through unchanged.
     */
    private class BasicsEntityConsumer(private val callback: (BasicsEntity?) -> Unit) : b90<BasicsEntity> {

        override fun b(t: BasicsEntity?) {
            callback.invoke(t)
        }
    }

    /**
     * Used by loadCoupons for every status except "5"; it behaves exactly like
     * CouponIndexCallback.
     */
    private class CouponIndexConsumer(private val callback: (CouponIndexEntity?) -> Unit) : b90<CouponIndexEntity> {
        override fun b(data: CouponIndexEntity?) {
            callback.invoke(data)
        }
    }

    /**
     * Used by loadCoupons when status is "5".
     */
    private class CouponIndexCallback(private val callback: (CouponIndexEntity?) -> Unit) : b90<CouponIndexEntity> {
        override fun b(data: CouponIndexEntity?) {
            callback.invoke(data)
        }

    }

    /**
     * Adapter for loadOrderCoupons; it forwards b() straight to the lambda.
     */
    private class OrderCouponCallback(private val callback: (OrderCouponEntity?) -> Unit) : b90<OrderCouponEntity> {
        override fun b(data: OrderCouponEntity?) {
            callback.invoke(data)
        }

    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first access still creates only
         * one instance.
         */
        private val lazyInstance: CoreEngineKt by lazy { CoreEngineKt() }
    }
}
