package com.jalrevio.wuyoda.core

import android.os.Handler
import androidx.ServerHttpUrl
import androidx.b90
import androidx.p70
import androidx.v80
import androidx.w80
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.entity.AddAddressEntity
import com.jalrevio.wuyoda.entity.ContactUsEntity
import com.jalrevio.wuyoda.entity.HomeBigProductEntity
import com.jalrevio.wuyoda.entity.LoginEntity
import com.jalrevio.wuyoda.entity.WishListEntity
import com.google.gson.JsonSyntaxException
import java.io.IOException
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
         * There is one shared instance, created on first access. lazy defaults to synchronized
         * mode, so concurrent first calls still get the same instance.
         */
        val coreEngineKt: CoreEngineKt by lazy { CoreEngineKt() }
    }

    /**
     * These lateinit fields must be assigned before the first request method runs. Otherwise
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var httpClient: OkHttpClient

    private lateinit var mainHandler: Handler
    /**
     * Holds the handler of the most recently started request. Each request method replaces it just
     * before calling enqueue.
     */
    private lateinit var callback: Callback

    /**
     * 搜索商品
     */
    fun fav_search(goods_name: String, callback: b90<WishListEntity>) {
        val request = Request.Builder().url(ServerHttpUrl.favorites_search).post(p70.P(goods_name)).build()
        val call = httpClient.newCall(request)
        this@CoreEngineKt.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp calls onFailure on a background thread for connection errors, timeouts
                // and cancellation. Posting through mainHandler delivers the null on that
                // handler's thread, where the listener expects it.
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            callback.b(null)
                        }
                    }
                )
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body on OkHttp's worker thread, before the switch to
                // mainHandler, and can be called only once per response. A missing body throws
                // here, so nothing is posted and the listener is never called.
                val tempResponse = response.body?.string() ?: throw NullPointerException()
                // Every response body is logged in full together with its URL.
                w80.e("${request.url} $tempResponse")
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            try {
                                try {
                                    val js = JSONObject(tempResponse)
                                    // The defaults apply only when a key is absent. A missing
                                    // "msg" reads as "登录成功" and a missing "code" as 200, so a body
                                    // lacking either key never takes the early return below.
                                    val errMsg = js.optString("msg", "登录成功")
                                    val code = js.optInt("code", 200)
                                    // Returning here leaves run() without calling callback.b. A
                                    // body with code 400 and msg exactly "无法识别！" gives the caller
                                    // neither data nor null, so a listener waiting on a result
                                    // stays waiting.
                                    if (code == 400 && errMsg == "无法识别！") return
                                } catch (e: JSONException) {
                                    // A body that is not a JSON object, such as an array, HTML or
                                    // an empty string, is only logged here and still goes on to
                                    // conversion below.
                                    w80.e("json error ${request.url}")
                                }
                                if (tempResponse::class == WishListEntity::class) {
                                    callback.b(tempResponse as WishListEntity)
                                } else {
                                    try {
                                        // callback.b runs inside these catches, so exceptions
                                        // thrown by the listener are handled like conversion
                                        // errors. A TypeCastException is reported as null, while a
                                        // NullPointerException ends the run with no callback at
                                        // all.
                                        callback.b(v80.c(tempResponse, WishListEntity::class.java) as WishListEntity)
                                    } catch (e: TypeCastException) {
                                        callback.b(null)
                                    } catch (e: NullPointerException) {
                                    }
                                }
                            } catch (e: JsonSyntaxException) {
                                // A JsonSyntaxException from anywhere in the block above is
                                // reported to the listener as null.
                                callback.b(null)
                            }
                        }
                    }
                )
            }
        }
        // enqueue returns at once. The result arrives later through callback.b, posted on
        // mainHandler.
        call.enqueue(this.callback)
    }

    /**
     * 完善信息
     */
    fun perfect_info(
        member_name: String,
        member_sex: String,
        member_birthday: String,
        member_image: String,
        intl: String,
        callback: b90<LoginEntity>
    ) {
        val request = Request.Builder().url(ServerHttpUrl.perfectInformation).post(
            p70.q0(member_name, member_sex, member_birthday, member_image, intl))
            .build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with LoginEntity as the target type.
        this@CoreEngineKt.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            callback.b(null)
                        }
                    }
                )
            }

            override fun onResponse(call: Call, response: Response) {
                val tempResponse = response.body?.string() ?: throw NullPointerException()
                w80.e("${request.url} $tempResponse")
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            try {
                                try {
                                    val js = JSONObject(tempResponse)
                                    val errMsg = js.optString("msg", "登录成功")
                                    val code = js.optInt("code", 200)
                                    if (code == 400 && errMsg == "无法识别！") return
                                } catch (e: JSONException) {
                                    w80.e("json error ${request.url}")
                                }
                                if (tempResponse::class == LoginEntity::class) {
                                    callback.b(tempResponse as LoginEntity)
                                } else {
                                    try {
                                        callback.b(v80.c(tempResponse, LoginEntity::class.java) as LoginEntity)
                                    } catch (e: TypeCastException) {
                                        callback.b(null)
                                    } catch (e: NullPointerException) {
                                    }
                                }
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            }
                        }
                    }
                )
            }
        }
        call.enqueue(this.callback)
    }


    /**
     * Posts to the URL the caller passes rather than a fixed ServerHttpUrl endpoint. Response
     * handling matches fav_search.
     */
    fun shareInfo(url: String, callback: b90<ContactUsEntity>) {
        // Request.Builder.url throws IllegalArgumentException for a string that is not an http or
        // https URL. This happens on the caller's thread, before anything is enqueued.
        val request = Request.Builder().url(url).post(p70.t0().build()).build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with ContactUsEntity as the target type.
        this@CoreEngineKt.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            callback.b(null)
                        }
                    }
                )
            }

            override fun onResponse(call: Call, response: Response) {
                val tempResponse = response.body?.string() ?: throw NullPointerException()
                w80.e("${request.url} $tempResponse")
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            try {
                                try {
                                    val js = JSONObject(tempResponse)
                                    val errMsg = js.optString("msg", "登录成功")
                                    val code = js.optInt("code", 200)
                                    if (code == 400 && errMsg == "无法识别！") return
                                } catch (e: JSONException) {
                                    w80.e("json error ${request.url}")
                                }
                                if (tempResponse::class == ContactUsEntity::class) {
                                    callback.b(tempResponse as ContactUsEntity)
                                } else {
                                    try {
                                        callback.b(v80.c(tempResponse, ContactUsEntity::class.java) as ContactUsEntity)
                                    } catch (e: TypeCastException) {
                                        callback.b(null)
                                    } catch (e: NullPointerException) {
                                    }
                                }
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            }
                        }
                    }
                )
            }
        }
        call.enqueue(this.callback)
    }


    /**
     * 短信 验证登录
     * @param phone 手机号
     * @param code 验证码
     */
    fun sms_code_login(
        phone: String,
        code: String,
        callback: b90<LoginEntity>
    ) {
        val request = Request.Builder().url(ServerHttpUrl.phoneCodeLogin).post(
            p70.r0(phone, code))
            .build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with LoginEntity as the target type.
        this@CoreEngineKt.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            callback.b(null)
                        }
                    }
                )
            }

            override fun onResponse(call: Call, response: Response) {
                val tempResponse = response.body?.string() ?: throw NullPointerException()
                w80.e("${request.url} $tempResponse")
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            try {
                                try {
                                    val js = JSONObject(tempResponse)
                                    val errMsg = js.optString("msg", "登录成功")
                                    val code = js.optInt("code", 200)
                                    if (code == 400 && errMsg == "无法识别！") return
                                } catch (e: JSONException) {
                                    w80.e("json error ${request.url}")
                                }
                                if (tempResponse::class == LoginEntity::class) {
                                    callback.b(tempResponse as LoginEntity)
                                } else {
                                    try {
                                        callback.b(v80.c(tempResponse, LoginEntity::class.java) as LoginEntity)
                                    } catch (e: TypeCastException) {
                                        callback.b(null)
                                    } catch (e: NullPointerException) {
                                    }
                                }
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            }
                        }
                    }
                )
            }
        }
        call.enqueue(this.callback)
    }

    /**
     * 我的足迹
     */
    fun Historical_footprint(
        addtime: String,
        callback: b90<String>
    ) {
        val request = Request.Builder().url(ServerHttpUrl.historicalFootprint).post(
            p70.S(addtime))
            .build()
        val call = httpClient.newCall(request)
        // The only difference from fav_search is that no entity conversion happens.
        this@CoreEngineKt.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            callback.b(null)
                        }
                    }
                )
            }

            override fun onResponse(call: Call, response: Response) {
                val tempResponse = response.body?.string() ?: throw NullPointerException()
                w80.e("${request.url} $tempResponse")
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            try {
                                try {
                                    val js = JSONObject(tempResponse)
                                    val errMsg = js.optString("msg", "登录成功")
                                    val code = js.optInt("code", 200)
                                    if (code == 400 && errMsg == "无法识别！") return
                                } catch (e: JSONException) {
                                    w80.e("json error ${request.url}")
                                }
                                // The raw body is passed through unconverted, even when it is not
                                // JSON. Only the code-400 case above withholds it.
                                callback.b(tempResponse)
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            }
                        }
                    }
                )
            }
        }
        call.enqueue(this.callback)
    }
    /**
     * 手机号注册
     * @param phone 手机号
     * @param code 验证码
     */
    fun phone_register(
        phone: String,
        code: String,
        invitation: String,
        callback: b90<LoginEntity>
    ) {
        val request = Request.Builder().url(ServerHttpUrl.phone_register).post(
            p70.s0(phone, code,invitation))
            .build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with LoginEntity as the target type.
        this@CoreEngineKt.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            callback.b(null)
                        }
                    }
                )
            }

            override fun onResponse(call: Call, response: Response) {
                val tempResponse = response.body?.string() ?: throw NullPointerException()
                w80.e("${request.url} $tempResponse")
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            try {
                                try {
                                    val js = JSONObject(tempResponse)
                                    val errMsg = js.optString("msg", "登录成功")
                                    val code = js.optInt("code", 200)
                                    if (code == 400 && errMsg == "无法识别！") return
                                } catch (e: JSONException) {
                                    w80.e("json error ${request.url}")
                                }
                                if (tempResponse::class == LoginEntity::class) {
                                    callback.b(tempResponse as LoginEntity)
                                } else {
                                    try {
                                        callback.b(v80.c(tempResponse, LoginEntity::class.java) as LoginEntity)
                                    } catch (e: TypeCastException) {
                                        callback.b(null)
                                    } catch (e: NullPointerException) {
                                    }
                                }
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            }
                        }
                    }
                )
            }
        }
        call.enqueue(this.callback)
    }

    /**
     * 添加地址
     */
    fun add_address(
        consignee: String,
        province: String,
        city: String,
        county: String,
        address: String,
        mobile: String,
        is_buy: String,
        name: String,
        card: String,
        front_ID: String,
        reverse_ID: String,
        zipcode: String,
        callback: b90<AddAddressEntity>
    ) {

        // With no logged-in user, or any intl value other than "1", gatAddAddressInfo is used.
        val url = if (ProjectApplication.getLoginUser()?.intl == "1") {
            ServerHttpUrl.n
        } else {
            ServerHttpUrl.gatAddAddressInfo
        }
        // The twelve fields are passed by position, so their order here must match p70.b's
        // parameter order.
        val request = Request.Builder().url(url).post(
            p70.b(
            consignee, province, city, county, address, mobile, is_buy, name, card, front_ID, reverse_ID, zipcode))
            .build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with AddAddressEntity as the target
        // type.
        this@CoreEngineKt.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            callback.b(null)
                        }
                    }
                )
            }

            override fun onResponse(call: Call, response: Response) {
                val tempResponse = response.body?.string() ?: throw NullPointerException()
                w80.e("${request.url} $tempResponse")
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            try {
                                try {
                                    val js = JSONObject(tempResponse)
                                    val errMsg = js.optString("msg", "登录成功")
                                    val code = js.optInt("code", 200)
                                    if (code == 400 && errMsg == "无法识别！") return
                                } catch (e: JSONException) {
                                    w80.e("json error ${request.url}")
                                }
                                if (tempResponse::class == AddAddressEntity::class) {
                                    callback.b(tempResponse as AddAddressEntity)
                                } else {
                                    try {
                                        callback.b(v80.c(tempResponse, AddAddressEntity::class.java) as AddAddressEntity)
                                    } catch (e: TypeCastException) {
                                        callback.b(null)
                                    } catch (e: NullPointerException) {
                                    }
                                }
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            }
                        }
                    }
                )
            }
        }
        call.enqueue(this.callback)
    }


    /**
     *商品分类列表
     */
    fun homepage_shop_index(
        goods_category: String,
        callback: b90<HomeBigProductEntity>
    ) {
        val request = Request.Builder().url(ServerHttpUrl.homepageShopIsTop).post(
            p70.V(goods_category))
            .build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with HomeBigProductEntity as the target
        // type.
        this@CoreEngineKt.callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            callback.b(null)
                        }
                    }
                )
            }

            override fun onResponse(call: Call, response: Response) {
                val tempResponse = response.body?.string() ?: throw NullPointerException()
                w80.e("${request.url} $tempResponse")
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            try {
                                try {
                                    val js = JSONObject(tempResponse)
                                    val errMsg = js.optString("msg", "登录成功")
                                    val code = js.optInt("code", 200)
                                    if (code == 400 && errMsg == "无法识别！") return
                                } catch (e: JSONException) {
                                    w80.e("json error ${request.url}")
                                }
                                if (tempResponse::class == HomeBigProductEntity::class) {
                                    callback.b(tempResponse as HomeBigProductEntity)
                                } else {
                                    try {
                                        callback.b(v80.c(tempResponse, HomeBigProductEntity::class.java) as HomeBigProductEntity)
                                    } catch (e: TypeCastException) {
                                        callback.b(null)
                                    } catch (e: NullPointerException) {
                                    }
                                }
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            }
                        }
                    }
                )
            }
        }
        call.enqueue(this.callback)
    }

}
