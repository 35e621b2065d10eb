package com.jalrevio.wuyoda.core

import android.os.Handler
import androidx.ServerHttpUrl
import androidx.b90
import androidx.p70
import androidx.v80
import androidx.w80
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.CategoryIndexEntity
import com.jalrevio.wuyoda.entity.ProductDetailsEntity
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.jalrevio.wuyoda.entity.PromoEntity
import com.jalrevio.wuyoda.entity.SubcategoryEntity
import com.google.gson.JsonSyntaxException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Each request method builds a POST, enqueues it, and hands the callback either the parsed entity
 * or null, always from a Runnable posted to mainHandler. A reply whose JSON has code 400 together
 * with the exact msg checked in onResponse produces no callback at all, so callers must not wait
 * on one.
 */
class CoreEngineKt {

    private lateinit var httpClient: OkHttpClient
    /**
     * Must be assigned before any request completes. Both onFailure and onResponse post through
     * it, and an unassigned lateinit would throw on the network thread instead of reaching the
     * callback.
     */
    private lateinit var mainHandler: Handler
    // 相关请求回调
    private lateinit var responseCallback: Callback

    companion object {
        /**
         * by lazy initializes under a lock by default, so every caller gets this one instance and
         * shares its responseCallback field.
         */
        val instance: CoreEngineKt by lazy { CoreEngineKt() }
    }

    /**
     * 取消订单
     * @param cancel String
     * @param callback b90<BasicsEntity>
     */
    fun cancelOrder(ordersn: String, cancel: String, callback: b90<BasicsEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.cancelOrder)
            .post(p70.p(ordersn, cancel))
            .build()

        val call = getOkHttpClient().newCall(request)

        // The field is overwritten on every request. enqueue below takes the object as it is at
        // that moment, so a later request replacing the field does not redirect this call's
        // result.
        responseCallback = object : Callback {
            // 请求失败
            override fun onFailure(call: Call, e: IOException) {
                // Network failure is reported as null. The callback therefore runs on the
                // handler's thread for both outcomes, and the IOException itself is not passed on.
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            // 请求成功
            override fun onResponse(call: Call, response: Response) {
                // This runs on the network thread. string() reads and closes the body, so the text
                // is taken once here and only the String is handed to the posted Runnable.
                val data = response.body!!.string()
                // Logs the URL and full body before any checks, so replies that are later skipped
                // or fail to parse still appear here.
                w80.e("${request.url}" + " " + data)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(data)
                                // Defaults apply only when a field is missing. A body without
                                // "code" counts as 200 and can never match the skip below.
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (code == 400 && msg == "无法识别！") {
                                    // Returns from run(), not from cancelOrder, and the callback
                                    // is never invoked for this reply.
                                    return
                                }
                            } catch (e: JSONException) {
                                // A body that is not a JSON object is only logged here. It still
                                // goes on to the entity parse, where a JsonSyntaxException ends in
                                // a null callback.
                                w80.e("json error ${request.url}")
                            }

                            if (("" as Any) !is BasicsEntity) {
                                try {
                                    // A null parse result is turned into TypeCastException so that
                                    // it reaches the null callback below rather than passing null
                                    // as a non-null entity.
                                    val basicsEntity =
                                        v80.c(data, BasicsEntity::class.java)
                                            ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")

                                    callback.b(
                                        basicsEntity
                                    )
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }

                            } else {
                                callback.b(
                                    data as BasicsEntity
                                )
                            }
                        } catch (e: JsonSyntaxException) {
                            // Text that is not valid JSON for the entity type ends here with null.
                            callback.b(null)
                        }
                    }
                })
            }
        }

        // Returns at once. The result arrives later through the callback, on the handler's thread.
        call.enqueue(responseCallback)
    }
/**
     * 获取详情
     * @param uid String
     * @param callback b90<ProductDetailsEntity>
     */
    fun getProductDetails(uid: String, supplier_id: String, callback: b90<ProductDetailsEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.productDetails)
            .post(p70.w0(uid, supplier_id))
            .build()

        val call = getOkHttpClient().newCall(request)

        // Same handling as cancelOrder: null on network or parse failure, no callback for the code
        // 400 reply, and the body is read once on the network thread.
        responseCallback = object : Callback {
            // 请求失败
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            // 请求成功
            override fun onResponse(call: Call, response: Response) {
                val data = response.body!!.string()
                w80.e("${request.url}" + " " + data)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (code == 400 && msg == "无法识别！") {
                                    // Leaves run() without calling the callback.
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error ${request.url}")
                            }

                            if (("" as Any) !is ProductDetailsEntity) {
                                try {
                                    val productDetailsEntity =
                                        v80.c(data, ProductDetailsEntity::class.java)
                                            ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ProductDetailsEntity")

                                    callback.b(
                                        productDetailsEntity
                                    )
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }

                            } else {
                                callback.b(
                                    data as ProductDetailsEntity
                                )
                            }
                        } catch (e: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }

        // Returns at once; the callback fires later on the handler's thread.
        call.enqueue(responseCallback)
    }

    /**
     * 取消发送
     * @param cancel String
     * @param callback b90<BasicsEntity>
     */
    fun cancelSend(uid: String, cancel: String, callback: b90<BasicsEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.cancel_send)
            .post(p70.q(uid, cancel))
            .build()

        val call = getOkHttpClient().newCall(request)

        // Same handling as cancelOrder, with BasicsEntity as the result type; a null parse result
        // becomes a null callback.
        responseCallback = object : Callback {
            // 请求失败
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            // 请求成功
            override fun onResponse(call: Call, response: Response) {
                val data = response.body!!.string()
                w80.e("${request.url}" + " " + data)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (code == 400 && msg == "无法识别！") {
                                    // Leaves run() without calling the callback.
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error ${request.url}")
                            }

                            if (("" as Any) !is BasicsEntity) {
                                try {
                                    val basicsEntity =
                                        v80.c(data, BasicsEntity::class.java)
                                            ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")

                                    callback.b(
                                        basicsEntity
                                    )
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }

                            } else {
                                callback.b(
                                    data as BasicsEntity
                                )
                            }
                        } catch (e: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }

        // Returns at once; the callback fires later on the handler's thread.
        call.enqueue(responseCallback)
    }

    /**
     * 获取产品列表
     * @param belong_city String
     * @param page String
     * @param callback b90<ProductListEntity>
     */
    fun getProductList(
        belong_city: String,
        page: String,
        callback: b90<ProductListEntity>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.productList)
            .post(p70.y0(belong_city, page))
            .build()

        val call = getOkHttpClient().newCall(request)

        // Same handling as cancelOrder, with ProductListEntity as the result type. Each page is a
        // separate request, and results for different pages may arrive in any order.
        responseCallback = object : Callback {
            // 请求失败
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            // 请求成功
            override fun onResponse(call: Call, response: Response) {
                val data = response.body!!.string()
                w80.e("${request.url}" + " " + data)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (code == 400 && msg == "无法识别！") {
                                    // Leaves run() without calling the callback.
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error ${request.url}")
                            }

                            if (("" as Any) !is ProductListEntity) {
                                try {
                                    val productListEntity =
                                        v80.c(data, ProductListEntity::class.java)
                                            ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ProductListEntity")

                                    callback.b(
                                        productListEntity
                                    )
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }

                            } else {
                                callback.b(
                                    data as ProductListEntity
                                )
                            }
                        } catch (e: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }

        // Returns at once; the callback fires later on the handler's thread.
        call.enqueue(responseCallback)
    }

    /**
     * 获取类目
     * @param callback b90<CategoryIndexEntity>
     */
    fun getCategoryIndex(callback: b90<CategoryIndexEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.categoryIndex)
            .post(p70.t0().build())
            .build()

        val call = getOkHttpClient().newCall(request)

        // Same handling as cancelOrder. This request takes no arguments, and its result type is
        // CategoryIndexEntity.
        responseCallback = object : Callback {
            // 请求失败
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            // 请求成功
            override fun onResponse(call: Call, response: Response) {
                val data = response.body!!.string()
                w80.e("${request.url}" + " " + data)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (code == 400 && msg == "无法识别！") {
                                    // Leaves run() without calling the callback.
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error ${request.url}")
                            }

                            if (("" as Any) !is CategoryIndexEntity) {
                                try {
                                    val categoryIndexEntity =
                                        v80.c(data, CategoryIndexEntity::class.java)
                                            ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.CategoryIndexEntity")

                                    callback.b(
                                        categoryIndexEntity
                                    )
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }

                            } else {
                                callback.b(
                                    data as CategoryIndexEntity
                                )
                            }
                        } catch (e: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }

        // Returns at once; the callback fires later on the handler's thread.
        call.enqueue(responseCallback)
    }

    /**
     * 获取优惠信息
     * @param callback b90<PromoEntity>
     */
    fun getPromo(
        prom_name: String,
        total: String,
        freight: String,
        tax: String,
        callback: b90<PromoEntity>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.get_prom)
            .post(p70.R(prom_name, total, freight, tax))
            .build()

        val call = getOkHttpClient().newCall(request)

        // Same handling as cancelOrder, with PromoEntity as the result type. The four String
        // arguments go into the request body only and are not checked here.
        responseCallback = object : Callback {
            // 请求失败
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            // 请求成功
            override fun onResponse(call: Call, response: Response) {
                val data = response.body!!.string()
                w80.e("${request.url}" + " " + data)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (code == 400 && msg == "无法识别！") {
                                    // Leaves run() without calling the callback.
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error ${request.url}")
                            }

                            if (("" as Any) !is PromoEntity) {
                                try {
                                    val promoEntity =
                                        v80.c(data, PromoEntity::class.java)
                                            ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.PromoEntity")

                                    callback.b(
                                        promoEntity
                                    )
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }

                            } else {
                                callback.b(
                                    data as PromoEntity
                                )
                            }
                        } catch (e: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }

        // Returns at once; the callback fires later on the handler's thread.
        call.enqueue(responseCallback)
    }

    /**
     * 获取二级类目
     * @param uid String
     * @param callback b90<SubcategoryEntity>
     */
    fun getCategorySecondary(uid: String, callback: b90<SubcategoryEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.categorySecondary)
            .post(p70.u(uid))
            .build()

        val call = getOkHttpClient().newCall(request)

        // Same handling as cancelOrder, with SubcategoryEntity as the result type.
        responseCallback = object : Callback {
            // 请求失败
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            // 请求成功
            override fun onResponse(call: Call, response: Response) {
                val data = response.body!!.string()
                w80.e("${request.url}" + " " + data)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (code == 400 && msg == "无法识别！") {
                                    // Leaves run() without calling the callback.
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.e("json error ${request.url}")
                            }

                            if (("" as Any) !is SubcategoryEntity) {
                                try {
                                    val subcategoryEntity =
                                        v80.c(data, SubcategoryEntity::class.java)
                                            ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.SubcategoryEntity")

                                    callback.b(
                                        subcategoryEntity
                                    )
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }

                            } else {
                                callback.b(
                                    data as SubcategoryEntity
                                )
                            }
                        } catch (e: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }

        // Returns at once; the callback fires later on the handler's thread.
        call.enqueue(responseCallback)
    }

}
