package com.jalrevio.wuyoda.core

import android.os.Handler
import androidx.ServerHttpUrl
import androidx.b90
import androidx.p70
import androidx.v80
import androidx.w80
import com.jalrevio.wuyoda.entity.AddAddressEntity
import com.jalrevio.wuyoda.entity.BankListEntity
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.HomepageCategoryEntity
import com.jalrevio.wuyoda.entity.IntegralEntity
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.jalrevio.wuyoda.entity.SearchHistoryEntity
import com.jalrevio.wuyoda.entity.ShipNameEntity
import com.google.gson.JsonSyntaxException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Single shared client for these endpoints. Each method posts a form body, logs the raw reply, and
 * delivers a parsed entity or null on mainHandler's thread. okHttpClient and mainHandler are
 * lateinit, so calling any method before both are set throws UninitializedPropertyAccessException.
 */
class CoreEngineKt private constructor() {

    private lateinit var okHttpClient: OkHttpClient
    private lateinit var mainHandler: Handler
    private lateinit var responseCallback: Callback

    /**
     * Posts the shared t0() form body. The callback runs on mainHandler's thread at most once per
     * reply, except when the callback itself throws TypeCastException.
     */
    fun fetchHomepageCategory(
        callback: b90<HomepageCategoryEntity?>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.homepageCategory)
            .post(p70.a.t0().build())
            .build()
        val call = okHttpClient.newCall(request)
        // Each request stores a new handler object here. The object captures this call's request
        // and callback, and it is passed to enqueue at the end of the method.
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 在UI线程处理失败结果
                mainHandler.post {
                    // Network failures, including a cancelled call, are reported as null on the
                    // same handler thread that receives successes.
                    callback.b(null)
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // With no body this throws before anything is posted, so the callback is never
                // called for that response. The HTTP status is not checked, so error statuses are
                // parsed like successes.
                val body = response.body ?: throw NullPointerException()
                // string() reads the whole body and closes it. It runs here on the OkHttp worker
                // thread, so the main thread never waits on network I/O. The text is captured for
                // the posted block because the body cannot be read a second time.
                val jsonResponseMsg = body.string()
                // The URL and full raw body are logged before the handoff, including replies that
                // are later dropped or fail to parse.
                w80.e(w80.a, "${request.url} $jsonResponseMsg", null, 2, null)
                // 将网络请求的结果传递到UI线程进行处理
                mainHandler.post {
                    // 在UI线程处理请求结果
                    try {
                        try {
                            val jsonObject = JSONObject(jsonResponseMsg)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            // A 400 code with exactly this msg ends the posted block without
                            // calling the callback, so the caller receives neither an entity nor
                            // null. A missing code reads as 200 and a missing msg reads as the
                            // default text, so a reply lacking either field never takes this exit.
                            if (code == 400 && msg =="无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            // A body that is not a JSON object is only logged here, and parsing
                            // below still runs. If v80.c then throws JsonSyntaxException, the
                            // outer catch delivers null.
                            w80.e(w80.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is HomepageCategoryEntity) {
                            try {
                                // A null result from v80.c is turned into a TypeCastException so
                                // that the caller receives null rather than nothing.
                                val response = v80.c(jsonResponseMsg, HomepageCategoryEntity::class.java)
                                    ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.HomepageCategoryEntity")
                                // This call sits inside the try. A NullPointerException thrown by
                                // the callback itself is swallowed with no further result. A
                                // TypeCastException thrown by it makes the catch below call the
                                // callback a second time, with null.
                                callback.b(response)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b((jsonResponseMsg ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.HomepageCategoryEntity")) as Any as HomepageCategoryEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        // JsonSyntaxException is Gson's parse error, so a malformed body ends as a
                        // null result on the handler's thread.
                        callback.b(null)
                    }
                }
            }
        }
        // 使用 enqueue(Callback) 方法异步执行网络请求
        call.enqueue(responseCallback)
    }

    /**
     * Reply handling matches fetchHomepageCategory: null on network failure or bad JSON, and no
     * call at all for the special 400 reply or a missing body.
     */
    fun bankList(
        callback: b90<BankListEntity?>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.bankList)
            .post(p70.a.t0().build())
            .build()
        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 在UI线程处理失败结果
                mainHandler.post {
                    callback.b(null)
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body = response.body ?: throw NullPointerException()
                val jsonResponseMsg = body.string()
                w80.e(w80.a, "${request.url} $jsonResponseMsg", null, 2, null)
                // 将网络请求的结果传递到UI线程进行处理
                mainHandler.post {
                    // 在UI线程处理请求结果
                    try {
                        try {
                            val jsonObject = JSONObject(jsonResponseMsg)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg =="无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e(w80.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is BankListEntity) {
                            try {
                                val response = v80.c(jsonResponseMsg, BankListEntity::class.java)
                                    ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BankListEntity")
                                callback.b(response)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b((jsonResponseMsg ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BankListEntity")) as Any as BankListEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        // 使用 enqueue(Callback) 方法异步执行网络请求
        call.enqueue(responseCallback)
    }

    /**
     * Reply handling matches fetchHomepageCategory: null on network failure or bad JSON, and no
     * call at all for the special 400 reply or a missing body.
     */
    fun fetchHotSearch(
        callback: b90<SearchHistoryEntity?>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.hotSearch)
            .post(p70.a.t0().build())
            .build()
        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 在UI线程处理失败结果
                mainHandler.post {
                    callback.b(null)
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body = response.body ?: throw NullPointerException()
                val jsonResponseMsg = body.string()
                w80.e(w80.a, "${request.url} $jsonResponseMsg", null, 2, null)
                // 将网络请求的结果传递到UI线程进行处理
                mainHandler.post {
                    // 在UI线程处理请求结果
                    try {
                        try {
                            val jsonObject = JSONObject(jsonResponseMsg)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg =="无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e(w80.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is SearchHistoryEntity) {
                            try {
                                val response = v80.c(jsonResponseMsg, SearchHistoryEntity::class.java)
                                    ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.SearchHistoryEntity")
                                callback.b(response)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b((jsonResponseMsg ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.SearchHistoryEntity")) as Any as SearchHistoryEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        // 使用 enqueue(Callback) 方法异步执行网络请求
        call.enqueue(responseCallback)
    }

    /**
     * Unlike the b90 methods, the lambda only ever receives a non-null entity. Failures, parse
     * errors and null results are dropped, so the caller cannot tell a failed request from one
     * that has not answered yet.
     */
    fun fetchCartNum(
        callback: (AddAddressEntity) -> Unit
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.cart_num)
            .post(p70.a.t0().build())
            .build()

        // 将解析结果转交给调用方的函数
        val resultCallback = object : b90<AddAddressEntity?> {
            override fun b(entity: AddAddressEntity?) {
                // Nulls stop here, which is where every failure path below ends for this method.
                if (entity != null) {
                    callback(entity)
                }
            }
        }

        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                // 在UI线程处理失败结果
                mainHandler.post {
                    resultCallback.b(null)
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body ?: throw NullPointerException()
                val jsonResponseMsg = responseBody.string()
                w80.e(w80.a, "${request.url} $jsonResponseMsg", null, 2, null)
                // 将网络请求的结果传递到UI线程进行处理
                mainHandler.post {

                    // 在UI线程处理请求结果
                    try {
                        try {
                            val jsonObject = JSONObject(jsonResponseMsg)
                            val code = jsonObject.optInt("code", 200)
                            // As in the other methods, the default msg means a reply without msg
                            // never matches the check below.
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg =="无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e(w80.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is AddAddressEntity) {
                            try {
                                val response = v80.c(jsonResponseMsg, AddAddressEntity::class.java)
                                    ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.AddAddressEntity")
                                resultCallback.b(response)
                            } catch (e: TypeCastException) {
                                // Reaches the wrapper, which drops null, so the caller's lambda is
                                // not called.
                                resultCallback.b(null)
                            } catch (e: NullPointerException) {

                            }
                        } else {
                            resultCallback.b((jsonResponseMsg ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.AddAddressEntity")) as Any as AddAddressEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        // Also dropped by the wrapper, so a malformed reply is silent to the
                        // caller.
                        resultCallback.b(null)
                    }
                }
            }
        }
        // 使用 enqueue(Callback) 方法异步执行网络请求
        call.enqueue(responseCallback)
    }

    /**
     * Only the body differs from the other fetches: page goes into p70.a.X instead of the shared
     * t0() body. Reply handling is the same, with null on failure and nothing for the special 400
     * reply.
     */
    fun fetchIntegral(
        page: String,
        callback: b90<IntegralEntity?>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.integral)
            .post(p70.a.X(page))
            .build()
        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 在UI线程处理失败结果
                mainHandler.post {
                    callback.b(null)
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body = response.body ?: throw NullPointerException()
                val jsonResponseMsg = body.string()
                w80.e(w80.a, "${request.url} $jsonResponseMsg", null, 2, null)
                // 将网络请求的结果传递到UI线程进行处理
                mainHandler.post {
                    // 在UI线程处理请求结果
                    try {
                        try {
                            val jsonObject = JSONObject(jsonResponseMsg)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg =="无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e(w80.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is IntegralEntity) {
                            try {
                                val response = v80.c(jsonResponseMsg, IntegralEntity::class.java)
                                    ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.IntegralEntity")
                                callback.b(response)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b((jsonResponseMsg ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.IntegralEntity")) as Any as IntegralEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        // 使用 enqueue(Callback) 方法异步执行网络请求
        call.enqueue(responseCallback)
    }

    /**
     * Works like fetchCartNum: the lambda runs only when a ShipNameEntity was parsed, and nothing
     * reaches the caller otherwise.
     */
    fun fetchCartName(
        callback: (ShipNameEntity) -> Unit
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.getCartName)
            .post(p70.a.t0().build())
            .build()

        // 将解析结果转交给调用方的函数
        val resultCallback = object : b90<ShipNameEntity?> {
            // Failures below reach this method as null and are discarded.
            override fun b(entity: ShipNameEntity?) {
                if (entity != null) {
                    callback(entity)
                }
            }
        }

        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 在UI线程处理失败结果
                mainHandler.post {
                    resultCallback.b(null)
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body = response.body ?: throw NullPointerException()
                val jsonResponseMsg = body.string()
                w80.e(w80.a, "${request.url} $jsonResponseMsg", null, 2, null)
                // 将网络请求的结果传递到UI线程进行处理
                mainHandler.post {
                    // 在UI线程处理请求结果
                    try {
                        try {
                            val jsonObject = JSONObject(jsonResponseMsg)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg =="无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e(w80.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is ShipNameEntity) {
                            try {
                                val response = v80.c(jsonResponseMsg, ShipNameEntity::class.java)
                                    ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ShipNameEntity")
                                resultCallback.b(response)
                            } catch (e: TypeCastException) {
                                resultCallback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            resultCallback.b((jsonResponseMsg ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ShipNameEntity")) as Any as ShipNameEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        resultCallback.b(null)
                    }
                }
            }
        }
        // 使用 enqueue(Callback) 方法异步执行网络请求
        call.enqueue(responseCallback)
    }

    /**
     * Every argument goes into the form body built by p70.a.Y. A network failure and a parse
     * failure both arrive as a null BasicsEntity, and the special 400 reply produces no callback,
     * so a caller waiting on this result may never hear back.
     */
    fun requestJuhePay(ordersn: String, total_price: String, pay_type: String, wx_openid: String, callback: b90<BasicsEntity?>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.juhePay)
            .post(p70.a.Y(ordersn, total_price, pay_type, wx_openid))
            .build()
        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 在UI线程处理失败结果
                mainHandler.post {
                    callback.b(null)
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body = response.body ?: throw NullPointerException()
                val jsonResponseMsg = body.string()
                w80.e(w80.a, "${request.url} $jsonResponseMsg", null, 2, null)
                // 将网络请求的结果传递到UI线程进行处理
                mainHandler.post {
                    // 在UI线程处理请求结果
                    try {
                        try {
                            val jsonObject = JSONObject(jsonResponseMsg)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg =="无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e(w80.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                val response = v80.c(jsonResponseMsg, BasicsEntity::class.java)
                                    ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                callback.b(response)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b((jsonResponseMsg ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")) as Any as BasicsEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        // 使用 enqueue(Callback) 方法异步执行网络请求
        call.enqueue(responseCallback)
    }

    /**
     * The filter arguments go into p70.s along with the fixed trailing values, and the reply is
     * handled like every other method here.
     */
    fun fetchCatProducts(uid: String, goods_name: String, city: String, price: String, page: String, callback: b90<ProductListEntity?>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.catProduct)
            .post(p70.s(p70.a, uid, goods_name, city, price, page, null, 32, null))
            .build()
        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 在UI线程处理失败结果
                mainHandler.post {
                    callback.b(null)
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body = response.body ?: throw NullPointerException()
                val jsonResponseMsg = body.string()
                w80.e(w80.a, "${request.url} $jsonResponseMsg", null, 2, null)
                // 将网络请求的结果传递到UI线程进行处理
                mainHandler.post {
                    // 在UI线程处理请求结果
                    try {
                        try {
                            val jsonObject = JSONObject(jsonResponseMsg)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg =="无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            w80.e(w80.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is ProductListEntity) {
                            try {
                                val response = v80.c(jsonResponseMsg, ProductListEntity::class.java)
                                    ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ProductListEntity")
                                callback.b(response)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b((jsonResponseMsg ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ProductListEntity")) as Any as ProductListEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        // 使用 enqueue(Callback) 方法异步执行网络请求
        call.enqueue(responseCallback)
    }

    companion object {
        /**
         * Built once on first access. SYNCHRONIZED makes concurrent first callers share one
         * object, and the private constructor leaves this as the only way to obtain one.
         */
        val instance: CoreEngineKt by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CoreEngineKt()
        }
    }
}
