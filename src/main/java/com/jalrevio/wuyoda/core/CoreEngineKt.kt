package com.jalrevio.wuyoda.core

import android.os.Handler
import androidx.ServerHttpUrl
import androidx.RequestCallback
import androidx.RequestParams
import androidx.GsonUtils
import androidx.AppLog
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
import android.os.Looper
import androidx.ApiUrls
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.entity.AddAddressEntity
import com.jalrevio.wuyoda.entity.AddShoppingCartEntity
import com.jalrevio.wuyoda.entity.AddressListEntity
import com.jalrevio.wuyoda.entity.AddressPoiEntity
import com.jalrevio.wuyoda.entity.BankDefaultEntity
import com.jalrevio.wuyoda.entity.BankIndexEntity
import com.jalrevio.wuyoda.entity.BankListEntity
import com.jalrevio.wuyoda.entity.BuyNowEntity
import com.jalrevio.wuyoda.entity.CancelOrderInfoEntity
import com.jalrevio.wuyoda.entity.CateFileEntity
import com.jalrevio.wuyoda.entity.CityRecommendEntity
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity
import com.jalrevio.wuyoda.entity.ConsumerNotificationEntity
import com.jalrevio.wuyoda.entity.ContactUsEntity
import com.jalrevio.wuyoda.entity.CouponIndexEntity
import com.jalrevio.wuyoda.entity.CouponNumberEntity
import com.jalrevio.wuyoda.entity.GetVerCodeEntity
import com.jalrevio.wuyoda.entity.HomeBigProductEntity
import com.jalrevio.wuyoda.entity.HomeProductEntity
import com.jalrevio.wuyoda.entity.HomepageCategoryEntity
import com.jalrevio.wuyoda.entity.IndexCoverEntity
import com.jalrevio.wuyoda.entity.IntegralEntity
import com.jalrevio.wuyoda.entity.LanriFenEntity
import com.jalrevio.wuyoda.entity.LoginEntity
import com.jalrevio.wuyoda.entity.MessageDetailsEntity
import com.jalrevio.wuyoda.entity.MessageListEntity
import com.jalrevio.wuyoda.entity.ModifiedQuantityEntity
import com.jalrevio.wuyoda.entity.MyInvitationEntity
import com.jalrevio.wuyoda.entity.OrderCouponEntity
import com.jalrevio.wuyoda.entity.PopupIndexEntity
import com.jalrevio.wuyoda.entity.ScenicDetailsEntity
import com.jalrevio.wuyoda.entity.ScenicSpotEntity
import com.jalrevio.wuyoda.entity.SearchAssociationEntity
import com.jalrevio.wuyoda.entity.SearchHistoryEntity
import com.jalrevio.wuyoda.entity.SelectAreaListEntity
import com.jalrevio.wuyoda.entity.ShipNameEntity
import com.jalrevio.wuyoda.entity.ShoppingCartEntity
import com.jalrevio.wuyoda.entity.SubmitOrderEntity
import com.jalrevio.wuyoda.entity.SubordinateEntity
import com.jalrevio.wuyoda.entity.SysInvitationEntity
import com.jalrevio.wuyoda.entity.ToSettleEntity
import com.jalrevio.wuyoda.entity.VersionEntity
import com.jalrevio.wuyoda.entity.WishListEntity
import com.jalrevio.wuyoda.entity.WxPayEntity
import java.util.concurrent.TimeUnit
import kotlin.TypeCastException
import okhttp3.ResponseBody

/**
 * Each request method builds a POST, enqueues it, and hands the callback either the parsed entity
 * or null, always from a Runnable posted to mainHandler. A reply whose JSON has code 400 together
 * with the exact msg checked in onResponse produces no callback at all, so callers must not wait
 * on one.
 */
class CoreEngineKt {

    lateinit var httpClient: OkHttpClient
    /**
     * Must be assigned before any request completes. Both onFailure and onResponse post through
     * it, and an unassigned lateinit would throw on the network thread instead of reaching the
     * callback.
     */
    lateinit var mainHandler: Handler
    // 相关请求回调
    private lateinit var responseCallback: Callback

    companion object {
        /**
         * by lazy initializes under a lock by default, so every caller gets this one instance and
         * shares its responseCallback field.
         * Creates the shared CoreEngineKt instance on first use.
         */
        val instance: CoreEngineKt by lazy { CoreEngineKt() }
    }

    // getOkHttpClient assigns httpClient and mainHandler, so both are set before the first request.
    init {
        getOkHttpClient()
    }

    /**
     * 取消订单
     * @param cancel String
     * @param callback RequestCallback<BasicsEntity>
     */
    fun cancelOrder(ordersn: String, cancel: String, callback: RequestCallback<BasicsEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.cancelOrder)
            .post(RequestParams.p(ordersn, cancel))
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
                AppLog.e("${request.url}" + " " + data)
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
                                AppLog.e("json error ${request.url}")
                            }

                            if (("" as Any) !is BasicsEntity) {
                                try {
                                    // A null parse result is turned into TypeCastException so that
                                    // it reaches the null callback below rather than passing null
                                    // as a non-null entity.
                                    val basicsEntity =
                                        GsonUtils.c(data, BasicsEntity::class.java)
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
     * @param callback RequestCallback<ProductDetailsEntity>
     */
    fun getProductDetails(uid: String, supplier_id: String, callback: RequestCallback<ProductDetailsEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.productDetails)
            .post(RequestParams.w0(uid, supplier_id))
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
                AppLog.e("${request.url}" + " " + data)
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
                                AppLog.e("json error ${request.url}")
                            }

                            if (("" as Any) !is ProductDetailsEntity) {
                                try {
                                    val productDetailsEntity =
                                        GsonUtils.c(data, ProductDetailsEntity::class.java)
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
     * @param callback RequestCallback<BasicsEntity>
     */
    fun cancelSend(uid: String, cancel: String, callback: RequestCallback<BasicsEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.cancel_send)
            .post(RequestParams.q(uid, cancel))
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
                AppLog.e("${request.url}" + " " + data)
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
                                AppLog.e("json error ${request.url}")
                            }

                            if (("" as Any) !is BasicsEntity) {
                                try {
                                    val basicsEntity =
                                        GsonUtils.c(data, BasicsEntity::class.java)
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
     * @param callback RequestCallback<ProductListEntity>
     */
    fun getProductList(
        belong_city: String,
        page: String,
        callback: RequestCallback<ProductListEntity>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.productList)
            .post(RequestParams.y0(RequestParams.a, belong_city, page, null, 4, null))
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
                AppLog.e("${request.url}" + " " + data)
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
                                AppLog.e("json error ${request.url}")
                            }

                            if (("" as Any) !is ProductListEntity) {
                                try {
                                    val productListEntity =
                                        GsonUtils.c(data, ProductListEntity::class.java)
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
     * @param callback RequestCallback<CategoryIndexEntity>
     */
    fun getCategoryIndex(callback: RequestCallback<CategoryIndexEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.categoryIndex)
            .post(RequestParams.t0().build())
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
                AppLog.e("${request.url}" + " " + data)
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
                                AppLog.e("json error ${request.url}")
                            }

                            if (("" as Any) !is CategoryIndexEntity) {
                                try {
                                    val categoryIndexEntity =
                                        GsonUtils.c(data, CategoryIndexEntity::class.java)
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
     * @param callback RequestCallback<PromoEntity>
     */
    fun getPromo(
        prom_name: String,
        total: String,
        freight: String,
        tax: String,
        callback: RequestCallback<PromoEntity>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.get_prom)
            .post(RequestParams.R(prom_name, total, freight, tax))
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
                AppLog.e("${request.url}" + " " + data)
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
                                AppLog.e("json error ${request.url}")
                            }

                            if (("" as Any) !is PromoEntity) {
                                try {
                                    val promoEntity =
                                        GsonUtils.c(data, PromoEntity::class.java)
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
     * @param callback RequestCallback<SubcategoryEntity>
     */
    fun getCategorySecondary(uid: String, callback: RequestCallback<SubcategoryEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.categorySecondary)
            .post(RequestParams.u(uid))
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
                AppLog.e("${request.url}" + " " + data)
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
                                AppLog.e("json error ${request.url}")
                            }

                            if (("" as Any) !is SubcategoryEntity) {
                                try {
                                    val subcategoryEntity =
                                        GsonUtils.c(data, SubcategoryEntity::class.java)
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




    /**
     *  获取省份列表
     * @param callback 获取结果
     */
    fun getProvinceList(callback: RequestCallback<SelectAreaListEntity>) {
        val postBuilder = RequestParams.t0()

        val request: Request = Request.Builder()
            .url(ApiUrls.z)
            .post(postBuilder.build()).build()
        // The call is created before its callback is set. Nothing is sent until enqueue at the end
        // of the method.
        val call = httpClient.newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        responseCallback = object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // OkHttp calls onFailure on its own thread. Posting moves the null result to the
                // handler's thread, the same thread the success path uses.
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                // The HTTP status is not checked. Any response that has a body, including error
                // statuses, is logged and parsed the same way.
                if (responseBody != null) {
                    // The body is read here, on the OkHttp thread, so the handler runnable only
                    // parses an in-memory string. string() consumes the body, so it can be read
                    // only once.
                    val data = responseBody.string()
                    // The full URL and raw reply text are logged before any parsing, including
                    // replies that later yield null or no callback.
                    AppLog.a.e(request.url.toString() + " " + data)
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            try {
                                val jsonObject = JSONObject(data)
                                // The defaults of 200 and "登录成功" make a reply without code or msg
                                // fields count as a normal reply, so it goes on to the typed
                                // parse.
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")

                                // Only this exact pair of code and msg stops delivery. The
                                // runnable returns and the callback is never called, not even with
                                // null, so a caller waiting for a result must not rely on one
                                // arriving here.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (e: JSONException) {
                                AppLog.a.e("json error " + request.url.toString())
                            }

                            // If GsonUtils.c returns null, a TypeCastException is thrown, so the callback
                            // gets null.
                            try {
                                // Exceptions thrown inside callback.b are caught here too. A
                                // JsonSyntaxException or TypeCastException raised by the callback
                                // itself leads to a second call with null, and a
                                // NullPointerException raised by it is swallowed.
                                callback.b(
                                    GsonUtils.c(
                                        data,
                                        SelectAreaListEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.SelectAreaListEntity")
                                )
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                                // 空指针异常在此忽略，不回调
                            }

                        }
                    })
                } else {
                    // With no body the callback is never called. The exception leaves onResponse
                    // on the OkHttp thread instead of reaching the handler.
                    throw NullPointerException()
                }
            }
        }
        // enqueue reads the shared field set just above, so the assignment to responseCallback must stay before
        // this line.
        call.enqueue(responseCallback)
    }

    /**
     * 提交认证
     * @param address_id 地址ID
     * @param id_card 身份证号
     * @param callback 返回结果
     */
    fun conductAuth(address_id: String, id_card: String, callback: ((BasicsEntity?) -> Unit)) {
        val builder = Request.Builder()

        val request: Request = builder.url(ApiUrls.Y0)
            .post(RequestParams.y(address_id, id_card)).build()
        // The lambda is reached only through resultCallback, so every path below delivers through
        // its b method.
        val resultCallback = BasicsEntityReceiver(callback)
        val call = httpClient.newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        responseCallback = object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        resultCallback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    AppLog.a.e(request.url.toString() + " " + data)
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")

                                // The same early return applies here, so the lambda passed to
                                // conductAuth is never invoked for this reply.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (e: JSONException) {
                                AppLog.a.e("json error " + request.url.toString())
                            }

                            // The same delivery rules as getProvinceList apply: parse or cast
                            // failures give null, and a NullPointerException gives no callback.
                            try {
                                resultCallback.b(
                                    GsonUtils.c(
                                        data,
                                        BasicsEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                )
                            } catch (e: JsonSyntaxException) {
                                resultCallback.b(null)
                            } catch (e: TypeCastException) {
                                resultCallback.b(null)
                            } catch (e: NullPointerException) {
                                // 空指针异常在此忽略，不回调
                            }

                        }
                    })
                } else {
                    // As in the other methods, a missing body ends the request without any
                    // callback.
                    throw NullPointerException()
                }
            }
        }
        call.enqueue(responseCallback)
    }


    /**
     *  推荐城市
     * @param city_id 市ID
     * @param callback 返回结果
     */
    fun getRecommendedCity(city_id: String, callback: RequestCallback<CityRecommendEntity?>) {

        val request: Request = Request.Builder()
            .url(ApiUrls.O)
            .post(RequestParams.z0(city_id)).build()
        val call = httpClient.newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        responseCallback = object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    AppLog.a.e(request.url.toString() + " " + data)
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")

                                // A reply with 400 and "无法识别！" leaves the caller of
                                // getRecommendedCity without any callback.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (e: JSONException) {
                                AppLog.a.e("json error " + request.url.toString())
                            }

                            try {
                                callback.b(
                                    GsonUtils.c(
                                        data,
                                        CityRecommendEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.CityRecommendEntity")
                                )
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                                // 空指针异常在此忽略，不回调
                            }

                        }
                    })
                } else {
                    throw NullPointerException()
                }
            }
        }
        call.enqueue(responseCallback)
    }



    /**
     * 获取确认订单信息
     * @param cart_id 购物车id
     * @param addressid 地址id
     * @param callback 结果
     */
    fun getConfirmOrder(cart_id: String, addressid: String, callback: RequestCallback<ConfirmOrderEntity?>) {
        // A logged-in user whose intl is "1" uses ApiUrls.l. No user, a null intl or any other value
        // uses ApiUrls.m.
        val builder = if (ProjectApplication.getLoginUser()?.intl == "1") Request.Builder()
            .url(ApiUrls.l)
        else Request.Builder()
            .url(ApiUrls.m)
        val request: Request = builder
            .post(RequestParams.z(cart_id, addressid)).build()
        val call = httpClient.newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        responseCallback = object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    AppLog.a.e(request.url.toString() + " " + data)
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")

                                // For getConfirmOrder a 400 with "无法识别！" produces no callback,
                                // whichever of ApiUrls.l or ApiUrls.m was used.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (e: JSONException) {
                                AppLog.a.e("json error " + request.url.toString())
                            }

                            try {
                                callback.b(
                                    GsonUtils.c(
                                        data,
                                        ConfirmOrderEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ConfirmOrderEntity")
                                )
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                                // 空指针异常在此忽略，不回调
                            }

                        }
                    })
                } else {
                    throw NullPointerException()
                }
            }
        }
        call.enqueue(responseCallback)
    }

    /**
     *  获取景点信息
     * @param scenic_id 景点ID
     * @param callback 返回信息
     */
    fun getScenicInfo(scenic_id: String, callback: RequestCallback<ScenicDetailsEntity?>) {
        val builder = Request.Builder()
        val request: Request = builder.url(ApiUrls.Q)
            .post(RequestParams.B0(scenic_id)).build()
        val call = httpClient.newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        responseCallback = object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    AppLog.a.e(request.url.toString() + " " + data)
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")

                                // As in the other methods, this reply is dropped without calling
                                // callback.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (e: JSONException) {
                                AppLog.a.e("json error " + request.url.toString())
                            }

                            try {
                                callback.b(
                                    GsonUtils.c(
                                        data,
                                        ScenicDetailsEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ScenicDetailsEntity")
                                )
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                                // 空指针异常在此忽略，不回调
                            }

                        }
                    })
                } else {
                    throw NullPointerException()
                }
            }
        }
        call.enqueue(responseCallback)
    }



    /**
     *  确认收货
     * @param callback 结果
     */
    fun confirmReceiving(uid: String, callback: RequestCallback<BasicsEntity>) {
        val builder = Request.Builder()
        val request: Request = builder.url(ApiUrls.X)
            .post(RequestParams.A(uid)).build()
        val call = httpClient.newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        responseCallback = object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    AppLog.a.e(request.url.toString() + " " + data)
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")

                                // confirmReceiving also drops this reply, so its callback gets
                                // neither an entity nor null.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (e: JSONException) {
                                AppLog.a.e("json error " + request.url.toString())
                            }

                            try {
                                callback.b(
                                    GsonUtils.c(
                                        data,
                                        BasicsEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                )
                            } catch (e: JsonSyntaxException) {
                                callback.b(null)
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                                // 空指针异常在此忽略，不回调
                            }

                        }
                    })
                } else {
                    throw NullPointerException()
                }
            }
        }
        call.enqueue(responseCallback)
    }








    /**
     *  搜索联想词
     * @param goods_name 关键字
     * @param callback 返回结果
     */
    fun searchAssociation(goods_name: String, callback: ((SearchAssociationEntity?) -> Unit)) {
        val builder = Request.Builder()

        val request: Request = builder.url(ApiUrls.i1)
            .post(RequestParams.D0(goods_name)).build()
        // The lambda is reached only through resultCallback, so the failure and parse paths below
        // all deliver through its b method.
        val resultCallback = SearchAssociationCallback(callback)
        val call = httpClient.newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        responseCallback = object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        resultCallback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    AppLog.a.e(request.url.toString() + " " + data)
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")

                                // Search suggestions follow the same rule: for this reply the
                                // lambda passed in is never called.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (e: JSONException) {
                                AppLog.a.e("json error " + request.url.toString())
                            }

                            try {
                                resultCallback.b(
                                    GsonUtils.c(
                                        data,
                                        SearchAssociationEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.SearchAssociationEntity")
                                )
                            } catch (e: JsonSyntaxException) {
                                resultCallback.b(null)
                            } catch (e: TypeCastException) {
                                resultCallback.b(null)
                            } catch (e: NullPointerException) {
                                // 空指针异常在此忽略，不回调
                            }

                        }
                    })
                } else {
                    // No body means no callback. The exception is thrown on the OkHttp thread.
                    throw NullPointerException()
                }
            }
        }
        call.enqueue(responseCallback)
    }


    /**
     * Posts a cart order. The caller receives the parsed SubmitOrderEntity, or null on network,
     * parse or cast failure. In the code 400 case below it receives nothing.
     */
    fun createOrder(card_uid: String, memo: String, fare: String, addressid: String, coupon_id: String, prom_id: String, callback: RequestCallback<SubmitOrderEntity?>) {
        val builder = Request.Builder()
        // intl equal to "1" selects the international endpoint. With no logged-in user the
        // nullable equals returns false, so the gat endpoint is used.
        val url = if(ProjectApplication.loginUser?.intl.equals("1")) ServerHttpUrl.createOrderIntlUrl else ServerHttpUrl.gatCreateOrder
        val request = builder.url(url)
                .post(RequestParams.G(card_uid,memo,fare,addressid,coupon_id,prom_id))
                .build()
        val call = httpClient.newCall(request)
        // Every request method overwrites this field. Each enqueued call keeps the object it was
        // given, so overwriting does not affect calls already in flight.
        responseCallback = object: Callback {
            // Network failures deliver null to the caller on the handler's thread.
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                // The body is read here, on OkHttp's worker thread, because string() blocks and
                // consumes the body. Only the resulting text is handed to the handler. A null body
                // throws at !!.
                val responseData = response.body!!.string()
                AppLog.e("${request.url.toString()} $responseData")
                // Result handling and the caller's callback run on mainHandler's looper, never on
                // the OkHttp thread.
                mainHandler.post(Runnable {
                    try {
                        try {
                            val jsonObj = JSONObject(responseData)
                            val code = jsonObj.optInt("code",200)
                            val msg = jsonObj.optString("msg","登录成功")
                            if (code == 400){
                                if (msg == "无法识别！"){
                                    // An explicit code 400 with exactly this msg ends the runnable
                                    // here, so the caller's callback is never invoked, not even
                                    // with null. A body without "code" defaults to 200 and never
                                    // takes this path.
                                    return@Runnable
                                }
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        // The literal is a String, which is never a SubmitOrderEntity, so this
                        // test is always true and the body always goes through GsonUtils.c.
                        if (("" as Any) !is SubmitOrderEntity) {
                            try {
                                callback.b(GsonUtils.c(responseData, SubmitOrderEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.SubmitOrderEntity"))
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b(responseData as SubmitOrderEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                })
            }
        }
        // enqueue returns at once; the request runs on OkHttp's dispatcher and the outcome arrives
        // later through the handler.
        call.enqueue(responseCallback)
    }


    /**
     * Searches goods by the given filters, with the page number sent as a string. Response
     * handling is the same as in createOrder, including the silent 400 case.
     */
    fun searchGoods(page: String, goods_name: String, city: String, title: String, price: String, callback: RequestCallback<ProductListEntity?>) {
        val builder = Request.Builder()
        val url = ServerHttpUrl.searchGoodsList
        val request = builder.url(url)
                .post(RequestParams.F0(RequestParams.a, page,goods_name,city,title,price, null, 32, null))
                .build()
        val call = httpClient.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body!!.string()
                AppLog.e("${request.url.toString()} $responseData")
                mainHandler.post(Runnable {
                    try {
                        try {
                            val jsonObj = JSONObject(responseData)
                            val code = jsonObj.optInt("code",200)
                            val msg = jsonObj.optString("msg","登录成功")
                            if (code == 400){
                                if (msg == "无法识别！"){
                                    return@Runnable
                                }
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        // Always true for the same reason as in createOrder, so ProductListEntity
                        // always comes from GsonUtils.c.
                        if (("" as Any) !is ProductListEntity) {
                            try {
                                callback.b(GsonUtils.c(responseData, ProductListEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ProductListEntity"))
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b(responseData as ProductListEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }


    /**
     * Removes the favorite identified by f_uid. The result is a BasicsEntity, or null on failure,
     * with the same silent 400 case as createOrder.
     */
    fun deleteFavorite(f_uid: String, callback: RequestCallback<BasicsEntity?>) {
        val builder = Request.Builder()
        val url = ServerHttpUrl.deleteFavorite
        val request = builder.url(url)
                .post(RequestParams.I(f_uid))
                .build()
        val call = httpClient.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body!!.string()
                AppLog.e("${request.url.toString()} $responseData")
                mainHandler.post(Runnable {
                    try {
                        try {
                            val jsonObj = JSONObject(responseData)
                            val code = jsonObj.optInt("code",200)
                            val msg = jsonObj.optString("msg","登录成功")
                            if (code == 400){
                                if (msg == "无法识别！"){
                                    return@Runnable
                                }
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                callback.b(GsonUtils.c(responseData, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b(responseData as BasicsEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }


    /**
     * Same flow as the other methods but reports through a plain lambda. The form carries only the
     * base fields, with nothing added.
     */
    fun switchIdentity(callback: (BasicsEntity?)->Unit) {
        val builder = Request.Builder()
        val url = ServerHttpUrl.switchIdentity
        val request = builder.url(url)
                .post(RequestParams.t0().build())
                .build()
        val call = httpClient.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.invoke(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body!!.string()
                AppLog.e("${request.url.toString()} $responseData")
                mainHandler.post(Runnable {
                    try {
                        try {
                            val jsonObj = JSONObject(responseData)
                            val code = jsonObj.optInt("code",200)
                            val msg = jsonObj.optString("msg","登录成功")
                            if (code == 400){
                                if (msg == "无法识别！"){
                                    return@Runnable
                                }
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        // Always true, so the lambda receives either the parsed entity or null.
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                // As in the other methods, a null parse throws
                                // TypeCastException, so the lambda gets null.
                                callback.invoke(GsonUtils.c(responseData, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
                            } catch (e: TypeCastException) {
                                callback.invoke(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.invoke(responseData as BasicsEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.invoke(null)
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }


    /**
     * Removes the footprint with the given id. Result handling matches deleteFavorite.
     */
    fun deleteFootprint(id: String, callback: RequestCallback<BasicsEntity>) {
        val builder = Request.Builder()
        val url = ServerHttpUrl.deleteFootprint
        val request = builder.url(url)
                .post(RequestParams.J(id))
                .build()
        val call = httpClient.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body!!.string()
                AppLog.e("${request.url.toString()} $responseData")
                mainHandler.post(Runnable {
                    try {
                        try {
                            val jsonObj = JSONObject(responseData)
                            val code = jsonObj.optInt("code",200)
                            val msg = jsonObj.optString("msg","登录成功")
                            if (code == 400){
                                if (msg == "无法识别！"){
                                    return@Runnable
                                }
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                callback.b(GsonUtils.c(responseData, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b(responseData as BasicsEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }


    /**
     * Loads the cart for the given ship value. The endpoint depends on the logged-in user's intl
     * flag, as in createOrder.
     */
    fun loadShoppingCart(ship: String, callback: RequestCallback<ShoppingCartEntity>) {
        val builder = Request.Builder()
        // Same endpoint choice as createOrder: intl "1" picks the international cart, anything
        // else, including no logged-in user, picks the gat cart.
        val url = if(ProjectApplication.loginUser?.intl.equals("1")) ServerHttpUrl.shoppingCartIntlUrl else ServerHttpUrl.gatShoppingCart
        val request = builder.url(url)
                .post(RequestParams.K0(ship))
                .build()
        val call = httpClient.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body!!.string()
                AppLog.e("${request.url.toString()} $responseData")
                mainHandler.post(Runnable {
                    try {
                        try {
                            val jsonObj = JSONObject(responseData)
                            val code = jsonObj.optInt("code",200)
                            val msg = jsonObj.optString("msg","登录成功")
                            if (code == 400){
                                if (msg == "无法识别！"){
                                    return@Runnable
                                }
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is ShoppingCartEntity) {
                            try {
                                callback.b(GsonUtils.c(responseData, ShoppingCartEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ShoppingCartEntity"))
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b(responseData as ShoppingCartEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }


    /**
     * Removes the cart entry cart_id. Result handling matches deleteFavorite.
     */
    fun deleteShoppingCart(cart_id: String, callback: RequestCallback<BasicsEntity>) {
        val builder = Request.Builder()
        val url = ServerHttpUrl.deleteShoppingCart
        val request = builder.url(url)
                .post(RequestParams.K(cart_id))
                .build()
        val call = httpClient.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body!!.string()
                AppLog.e("${request.url.toString()} $responseData")
                mainHandler.post(Runnable {
                    try {
                        try {
                            val jsonObj = JSONObject(responseData)
                            val code = jsonObj.optInt("code",200)
                            val msg = jsonObj.optString("msg","登录成功")
                            if (code == 400){
                                if (msg == "无法识别！"){
                                    return@Runnable
                                }
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                callback.b(GsonUtils.c(responseData, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.b(responseData as BasicsEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }





    /**
     * This is the only request here that takes its URL from the caller. The others use fixed ApiUrls
     * fields. The four filter strings are passed to RequestParams.O0 in this order.
     */
    fun queryProductList(url: String, page: String, county: String, title: String, price: String, callback: RequestCallback<ProductListEntity>) {
        val request: Request = Request.Builder().url(url)
                .post(RequestParams.O0(RequestParams.a, page, county, title, price, null, 16, null)).build()
        val localCall = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Network failures also post to the handler, so the callback runs on the same
                // thread whether the request succeeds or fails.
                mainHandler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body is read here, on the OkHttp worker thread, before posting. string()
                // does blocking I/O and consumes the body, so the handler thread gets only the
                // finished text.
                val str = response.body!!.string()
                AppLog.e(request.url.toString() + " " + str)
                mainHandler.post {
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
                            // only logged here. It still goes to GsonUtils.c below, and a
                            // JsonSyntaxException from that call reaches the outer catch and
                            // yields null.
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            // Every outcome of parsing runs on the handler's thread, because this
                            // whole block is posted. Callers can touch handler-bound state from
                            // the callback without switching threads.
                            callback.b(GsonUtils.c(str, ProductListEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ProductListEntity"))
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

    fun requestLanriFen(ordersn: String, total_price: String, callback: RequestCallback<LanriFenEntity>) {
        val request: Request = Request.Builder().url(ApiUrls.g1)
                .post(RequestParams.L(ordersn, total_price)).build()
        val localCall = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                AppLog.e(request.url.toString() + " " + str)
                mainHandler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(GsonUtils.c(str, LanriFenEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.LanriFenEntity"))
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

    fun fetchUnclaimedNotNum(callback: RequestCallback<CouponNumberEntity>) {
        val request: Request = Request.Builder().url(ApiUrls.p1)
                .post(RequestParams.t0().build()).build()
        val localCall = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                AppLog.e(request.url.toString() + " " + str)
                mainHandler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(GsonUtils.c(str, CouponNumberEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.CouponNumberEntity"))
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

    fun editOrderAddress(ordersn: String, addressid: String, callback: RequestCallback<BasicsEntity>) {
        val request: Request = Request.Builder().url(ApiUrls.n0)
                .post(RequestParams.M(ordersn, addressid)).build()
        val localCall = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                AppLog.e(request.url.toString() + " " + str)
                mainHandler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(GsonUtils.c(str, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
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

    fun fetchUnclaimedNum(callback: RequestCallback<CouponNumberEntity>) {
        val request: Request = Request.Builder().url(ApiUrls.n1)
                .post(RequestParams.t0().build()).build()
        val localCall = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                AppLog.e(request.url.toString() + " " + str)
                mainHandler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(GsonUtils.c(str, CouponNumberEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.CouponNumberEntity"))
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

    fun registerByEmail(email: String, pass: String, code: String, invitation: String, callback: RequestCallback<LoginEntity>) {
        val request: Request = Request.Builder().url(ApiUrls.K0)
                .post(RequestParams.N(email, pass, code, invitation)).build()
        val localCall = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                AppLog.e(request.url.toString() + " " + str)
                mainHandler.post {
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(GsonUtils.c(str, LoginEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.LoginEntity"))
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
     * The ten fields are passed to RequestParams.J0 by position. Reordering the parameters here or there
     * changes which value goes into which form field.
     */
    fun payAndSendVerCode(order_id: String, total_price: String, payment_method: String, payer_name: String, payer_phone: String, citizen_id: String, bank_code: String, bank_number: String, bank_valid_date: String, safe_code: String, callback: RequestCallback<GetVerCodeEntity>) {
        val request: Request = Request.Builder().url(ApiUrls.s)
                .post(RequestParams
                        .J0(order_id, total_price, payment_method, payer_name, payer_phone, citizen_id, bank_code, bank_number, bank_valid_date, safe_code)).build()
        val localCall = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                AppLog.e(request.url.toString() + " " + str)
                mainHandler.post {
                    try {
                        try {
                            val json = JSONObject(str)
                            val code = json.optInt("code", 200)
                            val msg = json.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(GsonUtils.c(str, GetVerCodeEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.GetVerCodeEntity"))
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

    fun loginByEmail(email: String, pwd: String, code: String, callback: RequestCallback<LoginEntity>) {
        val request: Request = Request.Builder().url(ApiUrls.e)
                .post(RequestParams.O(email, pwd, code)).build()
        val localCall = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.b(null) }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val str = response.body!!.string()
                AppLog.e(request.url.toString() + " " + str)
                mainHandler.post {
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            callback.b(GsonUtils.c(str, LoginEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.LoginEntity"))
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
     * 获取喜欢详情
     */
    fun favoriteDetail(uid: String, callback: RequestCallback<BasicsEntity>) {
        val request = Request.Builder()
                .url(ApiUrls.P0)
                .post(RequestParams.t(uid)).build()
        val call = httpClient.newCall(request)
        // This field is overwritten by every request method, so it only ever refers to the
        // callback of the most recently started request. Earlier calls still finish, because each
        // enqueue holds its own object.
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Results are posted through mainHandler, so callers receive them on that
                // handler's thread and not on OkHttp's worker thread. A network IOException is
                // reported as a null result.
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here on OkHttp's worker thread, before posting, because
                // string() blocks and the body can be consumed only once. A null body throws at
                // the !! on this thread, so no callback is posted. The HTTP status is not checked,
                // so a non-2xx body goes through the same parsing as a success.
                val resultJson = response.body!!.string()
                AppLog.e(request.url.toString() + " " + resultJson)
                mainHandler.post {
                    try {
                        try {
                            //判断是否是标准自定义code与msg返回，如果是，不再回调
                            val jsonObject = JSONObject(resultJson)
                            // The defaults are 200 and "登录成功", so a missing "code" or "msg" key
                            // never matches the 400 check below. Only an explicit 400 together
                            // with that exact message suppresses the callback.
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            // A body that is JSON with exactly code 400 and msg "无法识别！" ends the
                            // handler here, so the caller's callback is never invoked, not even
                            // with null. Callers must not rely on always getting a callback.
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (ex: JSONException) {
                            // A body that is not a JSON object only gets logged here. Execution
                            // continues into the typed parse below, which decides what the caller
                            // receives.
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is BasicsEntity) {
                            callback.b(resultJson as BasicsEntity)
                        } else {
                            try {
                                // If GsonUtils.c returns null, a TypeCastException is thrown, so the
                                // caller gets null.
                                callback.b(GsonUtils.c(resultJson, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (ignored: NullPointerException) {
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        // A JsonSyntaxException escaping the parse step is turned into a null
                        // result, so a malformed body reaches the caller the same way as a network
                        // failure.
                        callback.b(null)
                    }
                }
            }
        }
        // enqueue is asynchronous, so this method returns before the response arrives. The result
        // comes back only through the callback.
        call.enqueue(responseCallback)
    }
    /**
     * 获取比较新版本
     */
    fun getVersion(callback: (VersionEntity?) -> Unit) {
        val request = Request.Builder()
                .url(ApiUrls.Q0)
                .post(RequestParams.P0()).build()
        // Adapts the Kotlin lambda to RequestCallback so the shared parse path can be reused. The lambda
        // receives null on network failure or parse failure.
        val resultCallback = object : RequestCallback<VersionEntity> {
            override fun b(result: VersionEntity?) {
                callback(result)
            }
        }
        val call = httpClient.newCall(request)
        // Same handling as favoriteDetail, typed to VersionEntity.
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    resultCallback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                AppLog.e(request.url.toString() + " " + resultJson)
                mainHandler.post {
                    try {
                        try {
                            //判断是否是标准自定义code与msg返回，如果是，不再回调
                            val jsonObject = JSONObject(resultJson)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (ex: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is VersionEntity) {
                            resultCallback.b(resultJson as VersionEntity)
                        } else {
                            try {
                                resultCallback.b(GsonUtils.c(resultJson, VersionEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.VersionEntity"))
                            } catch (e: TypeCastException) {
                                resultCallback.b(null)
                            } catch (ignored: NullPointerException) {
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        resultCallback.b(null)
                    }
                }
            }
        }
        call.enqueue(responseCallback)
    }
    /**
     * 获取删除喜欢
     */
    fun removeFavorite(uid: String, callback: RequestCallback<BasicsEntity>) {
        val request = Request.Builder()
                .url(ApiUrls.O0)
                .post(RequestParams.t(uid)).build()
        val call = httpClient.newCall(request)
        // Same flow as favoriteDetail but against ApiUrls.O0. A suppressed 400 response leaves the
        // caller without any result.
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                AppLog.e(request.url.toString() + " " + resultJson)
                mainHandler.post {
                    try {
                        try {
                            //判断是否是标准自定义code与msg返回，如果是，不再回调
                            val jsonObject = JSONObject(resultJson)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (ex: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is BasicsEntity) {
                            callback.b(resultJson as BasicsEntity)
                        } else {
                            try {
                                callback.b(GsonUtils.c(resultJson, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (ignored: NullPointerException) {
                            }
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
     * 根据code发起请求
     */
    fun getByCode(code: String, callback: RequestCallback<String>) {
        // A GET with no request body; everything the server needs is carried in the URL built from
        // `code`.
        val request = Request.Builder().url(RequestParams.Q0(code)).get().build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                AppLog.e(request.url.toString() + " " + resultJson)
                mainHandler.post {
                    try {
                        //判断是否是标准自定义code与msg返回，如果是，不再回调
                        try {
                            val jsonObject = JSONObject(resultJson)
                            // This local `code` shadows the method parameter. The parameter has
                            // already been used to build the URL, so only the response check sees
                            // this value.
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (ex: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        // The raw body string is passed on unparsed. Any body that passes the 400
                        // check reaches the caller, whether it is JSON or not.
                        callback.b(resultJson)
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        call.enqueue(responseCallback)
    }
    /**
     * 获取忘记密码
     */
    fun forgotPassword(email: String, code: String, pwd: String, callback: RequestCallback<BasicsEntity>) {
        val request = Request.Builder()
                .url(ApiUrls.q1)
                .post(RequestParams.Q(email, code, pwd)).build()
        val call = httpClient.newCall(request)
        // The three form values are passed to RequestParams.Q in the order email, code, pwd. The response is
        // parsed as BasicsEntity like the other account calls.
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                AppLog.e(request.url.toString() + " " + resultJson)
                mainHandler.post {
                    try {
                        //判断是否是标准自定义code与msg返回，如果是，不再回调
                        try {
                            val jsonObject = JSONObject(resultJson)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (ex: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is BasicsEntity) {
                            callback.b(resultJson as BasicsEntity)
                        } else {
                            try {
                                callback.b(GsonUtils.c(resultJson, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (ignored: NullPointerException) {
                            }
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
     * 获取清空历史记录
     */
    fun clearHistory(callback: RequestCallback<BasicsEntity>) {
        val request = Request.Builder()
                .url(ApiUrls.C0)
                .post(RequestParams.t0().build()).build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                AppLog.e(request.url.toString() + " " + resultJson)
                mainHandler.post {
                    try {
                        //判断是否是标准自定义code与msg返回，如果是，不再回调
                        try {
                            val jsonObject = JSONObject(resultJson)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (ex: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is BasicsEntity) {
                            callback.b(resultJson as BasicsEntity)
                        } else {
                            try {
                                callback.b(GsonUtils.c(resultJson, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (ignored: NullPointerException) {
                            }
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
     * 周边地址查询
     */
    fun searchAddress(location: String, keywords: String, callback: (AddressPoiEntity?) -> Unit) {
        // Also a GET: location and keywords travel only in the URL built by RequestParams.g.
        val request = Request.Builder().url(RequestParams.g(location, keywords)).get().build()
        val resultCallback = object : RequestCallback<AddressPoiEntity> {
            override fun b(result: AddressPoiEntity?) {
                callback(result)
            }
        }
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    resultCallback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                AppLog.e(request.url.toString() + " " + resultJson)
                mainHandler.post {
                    try {
                        try {
                            //判断是否是标准自定义code与msg返回，如果是，不再回调
                            val jsonObject = JSONObject(resultJson)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (ex: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        // Parsed as AddressPoiEntity and delivered through the lambda adapter
                        // above.
                        if (("" as Any) is AddressPoiEntity) {
                            resultCallback.b(resultJson as AddressPoiEntity)
                        } else {
                            try {
                                resultCallback.b(GsonUtils.c(resultJson, AddressPoiEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.AddressPoiEntity"))
                            } catch (e: TypeCastException) {
                                resultCallback.b(null)
                            } catch (ignored: NullPointerException) {
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        resultCallback.b(null)
                    }
                }
            }
        }
        call.enqueue(responseCallback)
    }
    /**
     * 获取主页
     */
    fun getHomepage(callback: RequestCallback<String>) {
        // The request body comes from the same builder as clearHistory, with no extra parameters
        // added.
        val request = Request.Builder()
                .url(ApiUrls.f)
                .post(RequestParams.t0().build()).build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                AppLog.e(request.url.toString() + " " + resultJson)
                mainHandler.post {
                    //判断是否是标准自定义code与msg返回，如果是，不再回调
                    try {
                        val jsonObject = JSONObject(resultJson)
                        val code = jsonObject.optInt("code", 200)
                        val msg = jsonObject.optString("msg", "登录成功")
                        if (code == 400 && msg == "无法识别！") {
                            return@post
                        }
                    } catch (ex: JSONException) {
                        AppLog.e("json error " + request.url.toString())
                    }
                    try {
                        // The body is handed over as a plain string, unlike the typed methods, so
                        // the caller does its own parsing.
                        callback.b(resultJson)
                    } catch (e: JsonSyntaxException) {
                        callback.b(null)
                    }
                }
            }
        }
        call.enqueue(responseCallback)
    }
    /**
     * 根据省市获取区
     */
    fun getAreaList(province: String, city: String, callback: RequestCallback<SelectAreaListEntity>) {
        // Province and city are sent together in one form body built by RequestParams.h. The result is
        // parsed as SelectAreaListEntity.
        val request = Request.Builder()
                .url(ApiUrls.B)
                .post(RequestParams.h(province, city)).build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                AppLog.e(request.url.toString() + " " + resultJson)
                mainHandler.post {
                    try {
                        try {
                            //判断是否是标准自定义code与msg返回，如果是，不再回调
                            val jsonObject = JSONObject(resultJson)
                            val code = jsonObject.optInt("code", 200)
                            val msg = jsonObject.optString("msg", "登录成功")
                            if (code == 400 && msg == "无法识别！") {
                                return@post
                            }
                        } catch (ex: JSONException) {
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is SelectAreaListEntity) {
                            callback.b(resultJson as SelectAreaListEntity)
                        } else {
                            try {
                                callback.b(GsonUtils.c(resultJson, SelectAreaListEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.SelectAreaListEntity"))
                            } catch (e: TypeCastException) {
                                callback.b(null)
                            } catch (ignored: NullPointerException) {
                            }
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
     * Posts the shared t0() form body. The callback runs on mainHandler's thread at most once per
     * reply, except when the callback itself throws TypeCastException.
     */
    fun fetchHomepageCategory(
        callback: RequestCallback<HomepageCategoryEntity>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.homepageCategory)
            .post(RequestParams.t0().build())
            .build()
        val call = httpClient.newCall(request)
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
                AppLog.e(AppLog.a, "${request.url} $jsonResponseMsg", null, 2, null)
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
                            // below still runs. If GsonUtils.c then throws JsonSyntaxException, the
                            // outer catch delivers null.
                            AppLog.e(AppLog.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is HomepageCategoryEntity) {
                            try {
                                // A null result from GsonUtils.c is turned into a TypeCastException so
                                // that the caller receives null rather than nothing.
                                val response = GsonUtils.c(jsonResponseMsg, HomepageCategoryEntity::class.java)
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
    fun fetchBankList(
        callback: RequestCallback<BankListEntity>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.bankList)
            .post(RequestParams.t0().build())
            .build()
        val call = httpClient.newCall(request)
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
                AppLog.e(AppLog.a, "${request.url} $jsonResponseMsg", null, 2, null)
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
                            AppLog.e(AppLog.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is BankListEntity) {
                            try {
                                val response = GsonUtils.c(jsonResponseMsg, BankListEntity::class.java)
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
        callback: RequestCallback<SearchHistoryEntity>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.hotSearch)
            .post(RequestParams.t0().build())
            .build()
        val call = httpClient.newCall(request)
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
                AppLog.e(AppLog.a, "${request.url} $jsonResponseMsg", null, 2, null)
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
                            AppLog.e(AppLog.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is SearchHistoryEntity) {
                            try {
                                val response = GsonUtils.c(jsonResponseMsg, SearchHistoryEntity::class.java)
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
     * Unlike the RequestCallback methods, the lambda only ever receives a non-null entity. Failures, parse
     * errors and null results are dropped, so the caller cannot tell a failed request from one
     * that has not answered yet.
     */
    fun fetchCartNum(
        callback: (AddAddressEntity) -> Unit
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.cart_num)
            .post(RequestParams.t0().build())
            .build()

        // 将解析结果转交给调用方的函数
        val resultCallback = object : RequestCallback<AddAddressEntity?> {
            override fun b(entity: AddAddressEntity?) {
                // Nulls stop here, which is where every failure path below ends for this method.
                if (entity != null) {
                    callback(entity)
                }
            }
        }

        val call = httpClient.newCall(request)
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
                AppLog.e(AppLog.a, "${request.url} $jsonResponseMsg", null, 2, null)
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
                            AppLog.e(AppLog.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is AddAddressEntity) {
                            try {
                                val response = GsonUtils.c(jsonResponseMsg, AddAddressEntity::class.java)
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
     * Only the body differs from the other fetches: page goes into RequestParams.X instead of the shared
     * t0() body. Reply handling is the same, with null on failure and nothing for the special 400
     * reply.
     */
    fun fetchIntegral(
        page: String,
        callback: RequestCallback<IntegralEntity?>
    ) {
        val request = Request.Builder()
            .url(ServerHttpUrl.integral)
            .post(RequestParams.X(page))
            .build()
        val call = httpClient.newCall(request)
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
                AppLog.e(AppLog.a, "${request.url} $jsonResponseMsg", null, 2, null)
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
                            AppLog.e(AppLog.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is IntegralEntity) {
                            try {
                                val response = GsonUtils.c(jsonResponseMsg, IntegralEntity::class.java)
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
            .post(RequestParams.t0().build())
            .build()

        // 将解析结果转交给调用方的函数
        val resultCallback = object : RequestCallback<ShipNameEntity?> {
            // Failures below reach this method as null and are discarded.
            override fun b(entity: ShipNameEntity?) {
                if (entity != null) {
                    callback(entity)
                }
            }
        }

        val call = httpClient.newCall(request)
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
                AppLog.e(AppLog.a, "${request.url} $jsonResponseMsg", null, 2, null)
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
                            AppLog.e(AppLog.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is ShipNameEntity) {
                            try {
                                val response = GsonUtils.c(jsonResponseMsg, ShipNameEntity::class.java)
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
     * Every argument goes into the form body built by RequestParams.Y. A network failure and a parse
     * failure both arrive as a null BasicsEntity, and the special 400 reply produces no callback,
     * so a caller waiting on this result may never hear back.
     */
    fun requestJuhePay(ordersn: String, total_price: String, pay_type: String, wx_openid: String, callback: RequestCallback<BasicsEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.juhePay)
            .post(RequestParams.Y(ordersn, total_price, pay_type, wx_openid))
            .build()
        val call = httpClient.newCall(request)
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
                AppLog.e(AppLog.a, "${request.url} $jsonResponseMsg", null, 2, null)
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
                            AppLog.e(AppLog.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                val response = GsonUtils.c(jsonResponseMsg, BasicsEntity::class.java)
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
     * The filter arguments go into RequestParams.s along with the fixed trailing values, and the reply is
     * handled like every other method here.
     */
    fun fetchCatProducts(uid: String, goods_name: String, city: String, price: String, page: String, callback: RequestCallback<ProductListEntity?>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.catProduct)
            .post(RequestParams.s(RequestParams.a, uid, goods_name, city, price, page, null, 32, null))
            .build()
        val call = httpClient.newCall(request)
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
                AppLog.e(AppLog.a, "${request.url} $jsonResponseMsg", null, 2, null)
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
                            AppLog.e(AppLog.a, "json error ${request.url}", null, 2, null)
                        }
                        if (("" as Any) !is ProductListEntity) {
                            try {
                                val response = GsonUtils.c(jsonResponseMsg, ProductListEntity::class.java)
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


    /**
     * 获取登录状态
     */
    fun fetchLoginStatus(uid:String,api_token:String ,callback: RequestCallback<LoginEntity>) {
        // Any call ends one of three ways: the parsed entity, null, or no callback at all (see the
        // early return below).
        val request: Request = Request.Builder()
                .url(ApiUrls.M0)
                .post(RequestParams.Z(uid,api_token))
                .build()
        val call = httpClient.newCall(request)
        // This handler captures the method's callback parameter, which shadows the field of the
        // same name, so each request answers its own caller.
        this.responseCallback = object : okhttp3.Callback {
            // Connection errors, timeouts (10 s connect, 20 s read) and cancellation all end here,
            // and the caller gets null.
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mainHandler.post(object : Runnable{
                    override fun run() {
                        callback.b(null)
                    }

                })

            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                // Read on OkHttp's worker thread so no I/O runs on the main thread. string()
                // consumes the body, so it is kept in bodyStr and reused. A body passed to
                // onResponse is non-null, so !! only satisfies the nullable type.
                val bodyStr = response.body!!.string()
                // Logged for every HTTP status. No status check follows, so error bodies are
                // parsed the same way as successful ones.
                AppLog.e(request.url.toString() + " " + bodyStr)

                mainHandler.post(object : Runnable{
                    override fun run() {
                        try {
                            try {
                                // A missing "code" reads as 200 and a missing "msg" reads as the
                                // default text. Only an explicit code 400 with exactly that msg
                                // stops here.
                                val jsonObject = JSONObject(bodyStr)
                                val msgCode = jsonObject.optInt("code",200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (msgCode == 400) {
                                    if (msg == "无法识别！") {
                                        // Returns without invoking the callback, so the caller
                                        // gets no result at all for this reply.
                                        return
                                    }
                                }
                            } catch (e: JSONException) {
                                // A body that is not a JSON object is only logged here. It still
                                // goes on to GsonUtils.c below.
                                AppLog.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is LoginEntity -> {
                                    (callback as RequestCallback<LoginEntity>).b(bodyStr as LoginEntity)
                                }
                                else -> {
                                    try {
                                        // A JsonSyntaxException from this conversion is caught by
                                        // the outer try and delivered as null.
                                        val mData: LoginEntity = GsonUtils.c(bodyStr,
                                                LoginEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.LoginEntity")
                                        (callback as RequestCallback<LoginEntity>).b(mData)
                                    }catch (e: TypeCastException){
                                        callback.b(null)
                                    }catch (e: NullPointerException){
                                        // 空指针时不回调
                                    }
                                }
                            }
                        }catch (e: JsonSyntaxException){
                            // Malformed bodies reach the caller as null, exactly like network
                            // failures, so the two cases cannot be told apart.
                            callback.b(null)
                        }
                    }

                })
            }
        }

        // Enqueued on the dispatcher. The method returns at once, and the result arrives later
        // through mainHandler.
        call.enqueue(this.responseCallback)
    }

    /**
     * Same handling as fetchLoginStatus: null on network failure or malformed body, and no
     * callback for code 400 with that message.
     */
    fun fetchCateFile(uid:String,callback: RequestCallback<CateFileEntity>) {
        val request: Request = Request.Builder()
                .url(ApiUrls.N0)
                .post(RequestParams.t(uid))
                .build()
        val call = httpClient.newCall(request)
        // Replaces whatever handler a previous fetch left in the shared field.
        this.responseCallback = object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mainHandler.post(object : Runnable{
                    override fun run() {
                        callback.b(null)
                    }

                })

            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                // Consumed once on the worker thread. The String is what the main-thread block
                // parses.
                val bodyStr = response.body!!.string()
                AppLog.e(request.url.toString() + " " + bodyStr)

                mainHandler.post(object : Runnable{
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(bodyStr)
                                val msgCode = jsonObject.optInt("code",200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (msgCode == 400) {
                                    if (msg == "无法识别！") {
                                        // No callback is made in this case.
                                        return
                                    }
                                }
                            } catch (e: JSONException) {
                                AppLog.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is CateFileEntity -> {
                                    (callback as RequestCallback<CateFileEntity>).b(bodyStr as CateFileEntity)
                                }
                                else -> {
                                    try {
                                        val mData: CateFileEntity = GsonUtils.c(bodyStr,
                                                CateFileEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.CateFileEntity")
                                        (callback as RequestCallback<CateFileEntity>).b(mData)
                                    }catch (e: TypeCastException){
                                        callback.b(null)
                                    }catch (e: NullPointerException){
                                        // 空指针时不回调
                                    }
                                }
                            }
                        }catch (e: JsonSyntaxException){
                            // Null here means the body could not be converted to CateFileEntity.
                            callback.b(null)
                        }
                    }

                })
            }
        }

        call.enqueue(this.responseCallback)
    }

    /**
     * 修改购物车商品数量
     */
    fun modifyQuantity(cart_id:String,num:String,callback: RequestCallback<ModifiedQuantityEntity>) {
        // cart_id and num are passed to RequestParams.b0 as strings, so any numeric range check must happen
        // before this call or on the server.
        val request: Request = Request.Builder()
                .url(ApiUrls.k)
                .post(RequestParams.b0(cart_id,num))
                .build()
        val call = httpClient.newCall(request)
        this.responseCallback = object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mainHandler.post(object : Runnable{
                    override fun run() {
                        // The caller must treat null as "quantity unchanged", because no entity
                        // came back.
                        callback.b(null)
                    }

                })

            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                val bodyStr = response.body!!.string()
                AppLog.e(request.url.toString() + " " + bodyStr)

                mainHandler.post(object : Runnable{
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(bodyStr)
                                val msgCode = jsonObject.optInt("code",200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (msgCode == 400) {
                                    if (msg == "无法识别！") {
                                        // No callback is made, so UI waiting on a quantity change
                                        // gets no signal.
                                        return
                                    }
                                }
                            } catch (e: JSONException) {
                                AppLog.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is ModifiedQuantityEntity -> {
                                    (callback as RequestCallback<ModifiedQuantityEntity>).b(bodyStr as ModifiedQuantityEntity)
                                }
                                else -> {
                                    try {
                                        val mData: ModifiedQuantityEntity = GsonUtils.c(bodyStr,
                                                ModifiedQuantityEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ModifiedQuantityEntity")
                                        (callback as RequestCallback<ModifiedQuantityEntity>).b(mData)
                                    }catch (e: TypeCastException){
                                        callback.b(null)
                                    }catch (e: NullPointerException){
                                        // 空指针时不回调
                                    }
                                }
                            }
                        }catch (e: JsonSyntaxException){
                            callback.b(null)
                        }
                    }

                })
            }
        }

        call.enqueue(this.responseCallback)
    }

    /**
     * 城市列表
     */
    fun fetchCityList(province:String,callback: RequestCallback<SelectAreaListEntity>) {
        // province is passed to RequestParams.v unchanged. The result type is SelectAreaListEntity.
        val request: Request = Request.Builder()
                .url(ApiUrls.A)
                .post(RequestParams.v(province))
                .build()
        val call = httpClient.newCall(request)
        this.responseCallback = object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mainHandler.post(object : Runnable{
                    override fun run() {
                        // Null on network failure, timeout or cancellation.
                        callback.b(null)
                    }

                })

            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                val bodyStr = response.body!!.string()
                AppLog.e(request.url.toString() + " " + bodyStr)

                mainHandler.post(object : Runnable{
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(bodyStr)
                                val msgCode = jsonObject.optInt("code",200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (msgCode == 400) {
                                    if (msg == "无法识别！") {
                                        // No callback is made in this case.
                                        return
                                    }
                                }
                            } catch (e: JSONException) {
                                AppLog.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is SelectAreaListEntity -> {
                                    (callback as RequestCallback<SelectAreaListEntity>).b(bodyStr as SelectAreaListEntity)
                                }
                                else -> {
                                    try {
                                        val mData: SelectAreaListEntity = GsonUtils.c(bodyStr,
                                                SelectAreaListEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.SelectAreaListEntity")
                                        (callback as RequestCallback<SelectAreaListEntity>).b(mData)
                                    }catch (e: TypeCastException){
                                        callback.b(null)
                                    }catch (e: NullPointerException){
                                        // 空指针时不回调
                                    }
                                }
                            }
                        }catch (e: JsonSyntaxException){
                            callback.b(null)
                        }
                    }

                })
            }
        }

        call.enqueue(this.responseCallback)
    }

    /**
     * 修改邮箱
     */
    fun modifyEmail(email: String, code: String,callback: RequestCallback<BasicsEntity>) {
        // Sends the email together with its verification code in one request. The reply is a
        // BasicsEntity, with null on failure.
        val request: Request = Request.Builder()
                .url(ApiUrls.i0)
                .post(RequestParams.c0(email,code))
                .build()
        val call = httpClient.newCall(request)
        this.responseCallback = object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mainHandler.post(object : Runnable{
                    override fun run() {
                        callback.b(null)
                    }

                })

            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                val bodyStr = response.body!!.string()
                AppLog.e(request.url.toString() + " " + bodyStr)

                mainHandler.post(object : Runnable{
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(bodyStr)
                                val msgCode = jsonObject.optInt("code",200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (msgCode == 400) {
                                    if (msg == "无法识别！") {
                                        // No callback is made in this case.
                                        return
                                    }
                                }
                            } catch (e: JSONException) {
                                AppLog.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is BasicsEntity -> {
                                    (callback as RequestCallback<BasicsEntity>).b(bodyStr as BasicsEntity)
                                }
                                else -> {
                                    try {
                                        val mData: BasicsEntity = GsonUtils.c(bodyStr,
                                                BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                        (callback as RequestCallback<BasicsEntity>).b(mData)
                                    }catch (e: TypeCastException){
                                        callback.b(null)
                                    }catch (e: NullPointerException){
                                        // 空指针时不回调
                                    }
                                }
                            }
                        }catch (e: JsonSyntaxException){
                            callback.b(null)
                        }
                    }

                })
            }
        }

        call.enqueue(this.responseCallback)
    }

    /**
     * 城市商品
     */
    fun fetchCityProducts(city_id:String,page:String,callback: RequestCallback<ProductListEntity>) {
        // page is sent as a string, so the caller chooses the numbering base the server expects.
        val request: Request = Request.Builder()
                .url(ApiUrls.S0)
                .post(RequestParams.x(RequestParams.a, city_id, page, null, 4, null))
                .build()
        val call = httpClient.newCall(request)
        this.responseCallback = object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mainHandler.post(object : Runnable{
                    override fun run() {
                        // A failed page load yields null, not an empty list.
                        callback.b(null)
                    }

                })

            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                val bodyStr = response.body!!.string()
                AppLog.e(request.url.toString() + " " + bodyStr)

                mainHandler.post(object : Runnable{
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(bodyStr)
                                val msgCode = jsonObject.optInt("code",200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (msgCode == 400) {
                                    if (msg == "无法识别！") {
                                        // No callback is made, so a paging loop waiting on this
                                        // call receives nothing.
                                        return
                                    }
                                }
                            } catch (e: JSONException) {
                                AppLog.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is ProductListEntity -> {
                                    (callback as RequestCallback<ProductListEntity>).b(bodyStr as ProductListEntity)
                                }
                                else -> {
                                    try {
                                        val mData: ProductListEntity = GsonUtils.c(bodyStr,
                                                ProductListEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ProductListEntity")
                                        (callback as RequestCallback<ProductListEntity>).b(mData)
                                    }catch (e: TypeCastException){
                                        callback.b(null)
                                    }catch (e: NullPointerException){
                                        // 空指针时不回调
                                    }
                                }
                            }
                        }catch (e: JsonSyntaxException){
                            callback.b(null)
                        }
                    }

                })
            }
        }

        call.enqueue(this.responseCallback)
    }

    /**
     * 修改登录密码
     */
    fun modifyLoginPassword(pwd:String,code:String,type: String,callback: RequestCallback<BasicsEntity>) {
        // pwd, code and type are forwarded unchanged to RequestParams.d0. The reply is parsed as a
        // BasicsEntity.
        val request: Request = Request.Builder()
                .url(ApiUrls.g0)
                .post(RequestParams.d0(pwd, code, type))
                .build()
        val call = httpClient.newCall(request)
        this.responseCallback = object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mainHandler.post(object : Runnable{
                    override fun run() {
                        callback.b(null)
                    }

                })

            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                val bodyStr = response.body!!.string()
                // The full request URL and response body are logged for every reply.
                AppLog.e(request.url.toString() + " " + bodyStr)

                mainHandler.post(object : Runnable{
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(bodyStr)
                                val msgCode = jsonObject.optInt("code",200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (msgCode == 400) {
                                    if (msg == "无法识别！") {
                                        // No callback is made in this case.
                                        return
                                    }
                                }
                            } catch (e: JSONException) {
                                AppLog.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is BasicsEntity -> {
                                    (callback as RequestCallback<BasicsEntity>).b(bodyStr as BasicsEntity)
                                }
                                else -> {
                                    try {
                                        val mData: BasicsEntity = GsonUtils.c(bodyStr,
                                                BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                        (callback as RequestCallback<BasicsEntity>).b(mData)
                                    }catch (e: TypeCastException){
                                        callback.b(null)
                                    }catch (e: NullPointerException){
                                        // 空指针时不回调
                                    }
                                }
                            }
                        }catch (e: JsonSyntaxException){
                            callback.b(null)
                        }
                    }

                })
            }
        }

        call.enqueue(this.responseCallback)
    }

    /**
     * Lazily creates both the client and the main handler. Repeated calls keep the existing
     * instances because each is built only when uninitialized.
     */
    fun getOkHttpClient(): OkHttpClient {
        // 创建 OkHttpClient 对象
        if (!::httpClient.isInitialized) {
            // A connect timeout of 10 s or a read timeout of 20 s ends in onFailure, and the
            // caller gets null.
            httpClient = OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build()
            // Raises the dispatcher limits above OkHttp's defaults of 64 in total and 5 per host.
            // Calls beyond these limits wait in the queue; they do not fail.
            httpClient.dispatcher.maxRequests = 128
            httpClient.dispatcher.maxRequestsPerHost = 20
        }
        // Kept separate from the client check, so the handler exists even when the client was
        // already built.
        if (!::mainHandler.isInitialized) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        // All requests share this one client and its connection pool.
        return httpClient
    }

    /**
     * 修改手机号
     */
    fun modifyPhoneNumber(phone:String, code:String, callback: RequestCallback<BasicsEntity>) {
        // Sends the phone number together with its verification code. The result follows the same
        // null and no-callback rules as the other methods.
        val request: Request = Request.Builder()
                .url(ApiUrls.h0)
                .post(RequestParams.e0(phone,code))
                .build()
        val call = httpClient.newCall(request)
        this.responseCallback = object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mainHandler.post(object : Runnable{
                    override fun run() {
                        callback.b(null)
                    }

                })

            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                val bodyStr = response.body!!.string()
                AppLog.e(request.url.toString() + " " + bodyStr)

                mainHandler.post(object : Runnable{
                    override fun run() {
                        try {
                            try {
                                val jsonObject = JSONObject(bodyStr)
                                val msgCode = jsonObject.optInt("code",200)
                                val msg = jsonObject.optString("msg", "登录成功")
                                if (msgCode == 400) {
                                    if (msg == "无法识别！") {
                                        // No callback is made in this case.
                                        return
                                    }
                                }
                            } catch (e: JSONException) {
                                AppLog.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is BasicsEntity -> {
                                    (callback as RequestCallback<BasicsEntity>).b(bodyStr as BasicsEntity)
                                }
                                else -> {
                                    try {
                                        val mData: BasicsEntity = GsonUtils.c(bodyStr,
                                                BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                        (callback as RequestCallback<BasicsEntity>).b(mData)
                                    }catch (e: TypeCastException){
                                        callback.b(null)
                                    }catch (e: NullPointerException){
                                        // 空指针时不回调
                                    }
                                }
                            }
                        }catch (e: JsonSyntaxException){
                            // A malformed body is delivered as null.
                            callback.b(null)
                        }
                    }

                })
            }
        }

        call.enqueue(this.responseCallback)
    }




    /**
     * The callback gets null on network failure, on a JsonSyntaxException or on a
     * TypeCastException. It is not called at all for the code 400 response checked below, or when
     * a NullPointerException is caught.
     */
    fun loadOrderCoupons(total: String, valid: String, freight: String, tax: String, page: String,
                         callback: (OrderCouponEntity?) -> Unit) {
        val body = RequestParams.i0(total, valid, freight, tax, page)
        val request = Request.Builder()
                .url(ApiUrls.f1)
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
                AppLog.e(request.url.toString() + " " + responseText)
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is OrderCouponEntity) {
                            try {
                                consumer.b(GsonUtils.c(responseText, OrderCouponEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.OrderCouponEntity"))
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
        // Status "5" sends only the page, via RequestParams.D, to ApiUrls.d1. Every other status sends both
        // status and page, via RequestParams.F, to ApiUrls.c1. Both branches deliver a CouponIndexEntity.
        if (status == "5") {
            val body = RequestParams.D(RequestParams.a, page, null, 2, null)
            val request = Request.Builder()
                    .url(ApiUrls.d1)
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
                    AppLog.e(request.url.toString() + " " + responseText)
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
                                AppLog.e("json error " + request.url.toString())
                            }
                            if (("" as Any) !is CouponIndexEntity) {
                                try {
                                    consumer.b(GsonUtils.c(responseText, CouponIndexEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.CouponIndexEntity"))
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
            val body = RequestParams.F(RequestParams.a, status, page, null, 4, null)
            val request = Request.Builder()
                    .url(ApiUrls.c1)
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
                    AppLog.e(request.url.toString() + " " + responseText)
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
                                AppLog.e("json error " + request.url.toString())
                            }
                            if (("" as Any) !is CouponIndexEntity) {
                                try {
                                    consumer.b(GsonUtils.c(responseText, CouponIndexEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.CouponIndexEntity"))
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
     * Takes a RequestCallback directly, so no lambda adapter is needed; callback.b is called on mainHandler's
     * thread.
     */
    fun confirmOrder(addressid: String, uid: String, num: String, cart_id: String, callback: RequestCallback<ConfirmOrderEntity>) {
        val builder = Request.Builder()
        // Only intl == "1" selects ApiUrls.T0. A null loginUser, a null intl or any other value
        // selects ApiUrls.U0.
        val url = if (ProjectApplication.loginUser?.intl == "1"){
            ApiUrls.T0
        }else{
            ApiUrls.U0
        }
        val body = RequestParams.f0(addressid, uid, num, cart_id)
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
                AppLog.e(request.url.toString() + " " + responseText)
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is ConfirmOrderEntity) {
                            try {
                                callback.b(GsonUtils.c(responseText, ConfirmOrderEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ConfirmOrderEntity"))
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
     * coupon_id is the only value sent, through RequestParams.B. The reply is read as a plain BasicsEntity.
     */
    fun applyCoupon(coupon_id: String, callback: (BasicsEntity?) -> Unit) {
        val body = RequestParams.B(coupon_id)
        val request = Request.Builder()
                .url(ApiUrls.e1)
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
                AppLog.e(request.url.toString() + " " + responseText)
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                consumer.b(GsonUtils.c(responseText, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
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
     * Takes no arguments; the body comes from RequestParams.t0() alone.
     */
    fun loadMyInvitation(callback: RequestCallback<MyInvitationEntity>) {
        val body = RequestParams.t0().build()
        val request = Request.Builder()
                .url(ApiUrls.z1)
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
                AppLog.e(request.url.toString() + " " + responseText)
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is MyInvitationEntity) {
                            try {
                                callback.b(GsonUtils.c(responseText, MyInvitationEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.MyInvitationEntity"))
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
     * Sends the same RequestParams.t0() body as loadMyInvitation but to ApiUrls.L, and reads the reply as a
     * WishListEntity.
     */
    fun loadFavoriteList(callback: RequestCallback<WishListEntity>) {
        val body = RequestParams.t0().build()
        val request = Request.Builder()
                .url(ApiUrls.L)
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
                AppLog.e(request.url.toString() + " " + responseText)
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        if (("" as Any) !is WishListEntity) {
                            try {
                                callback.b(GsonUtils.c(responseText, WishListEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.WishListEntity"))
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
     * Adapts a Kotlin lambda to RequestCallback so the shared delivery code can call b(). Null is passed
     * through unchanged.
     */
    private class BasicsEntityConsumer(private val callback: (BasicsEntity?) -> Unit) : RequestCallback<BasicsEntity> {

        override fun b(t: BasicsEntity?) {
            callback.invoke(t)
        }
    }

    /**
     * Used by loadCoupons for every status except "5"; it behaves exactly like
     * CouponIndexCallback.
     */
    private class CouponIndexConsumer(private val callback: (CouponIndexEntity?) -> Unit) : RequestCallback<CouponIndexEntity> {
        override fun b(data: CouponIndexEntity?) {
            callback.invoke(data)
        }
    }

    /**
     * Used by loadCoupons when status is "5".
     */
    private class CouponIndexCallback(private val callback: (CouponIndexEntity?) -> Unit) : RequestCallback<CouponIndexEntity> {
        override fun b(data: CouponIndexEntity?) {
            callback.invoke(data)
        }

    }

    /**
     * Adapter for loadOrderCoupons; it forwards b() straight to the lambda.
     */
    private class OrderCouponCallback(private val callback: (OrderCouponEntity?) -> Unit) : RequestCallback<OrderCouponEntity> {
        override fun b(data: OrderCouponEntity?) {
            callback.invoke(data)
        }

    }



    /**
     * 搜索商品
     */
    fun fav_search(goods_name: String, callback: RequestCallback<WishListEntity>) {
        val request = Request.Builder().url(ServerHttpUrl.favorites_search).post(RequestParams.P(goods_name)).build()
        val call = httpClient.newCall(request)
        this@CoreEngineKt.responseCallback = object : Callback {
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
                AppLog.e("${request.url} $tempResponse")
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
                                    AppLog.e("json error ${request.url}")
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
                                        callback.b(GsonUtils.c(tempResponse, WishListEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.WishListEntity"))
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
        call.enqueue(this.responseCallback)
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
        callback: RequestCallback<LoginEntity>
    ) {
        val request = Request.Builder().url(ServerHttpUrl.perfectInformation).post(
            RequestParams.q0(member_name, member_sex, member_birthday, member_image, intl))
            .build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with LoginEntity as the target type.
        this@CoreEngineKt.responseCallback = object : Callback {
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
                AppLog.e("${request.url} $tempResponse")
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
                                    AppLog.e("json error ${request.url}")
                                }
                                if (tempResponse::class == LoginEntity::class) {
                                    callback.b(tempResponse as LoginEntity)
                                } else {
                                    try {
                                        callback.b(GsonUtils.c(tempResponse, LoginEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.LoginEntity"))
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
        call.enqueue(this.responseCallback)
    }


    /**
     * Posts to the URL the caller passes rather than a fixed ServerHttpUrl endpoint. Response
     * handling matches fav_search.
     */
    fun shareInfo(url: String, callback: RequestCallback<ContactUsEntity>) {
        // Request.Builder.url throws IllegalArgumentException for a string that is not an http or
        // https URL. This happens on the caller's thread, before anything is enqueued.
        val request = Request.Builder().url(url).post(RequestParams.t0().build()).build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with ContactUsEntity as the target type.
        this@CoreEngineKt.responseCallback = object : Callback {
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
                AppLog.e("${request.url} $tempResponse")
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
                                    AppLog.e("json error ${request.url}")
                                }
                                if (tempResponse::class == ContactUsEntity::class) {
                                    callback.b(tempResponse as ContactUsEntity)
                                } else {
                                    try {
                                        callback.b(GsonUtils.c(tempResponse, ContactUsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ContactUsEntity"))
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
        call.enqueue(this.responseCallback)
    }


    /**
     * 短信 验证登录
     * @param phone 手机号
     * @param code 验证码
     */
    fun sms_code_login(
        phone: String,
        code: String,
        callback: RequestCallback<LoginEntity>
    ) {
        val request = Request.Builder().url(ServerHttpUrl.phoneCodeLogin).post(
            RequestParams.r0(phone, code))
            .build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with LoginEntity as the target type.
        this@CoreEngineKt.responseCallback = object : Callback {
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
                AppLog.e("${request.url} $tempResponse")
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
                                    AppLog.e("json error ${request.url}")
                                }
                                if (tempResponse::class == LoginEntity::class) {
                                    callback.b(tempResponse as LoginEntity)
                                } else {
                                    try {
                                        callback.b(GsonUtils.c(tempResponse, LoginEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.LoginEntity"))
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
        call.enqueue(this.responseCallback)
    }

    /**
     * 我的足迹
     */
    fun Historical_footprint(
        addtime: String,
        callback: RequestCallback<String>
    ) {
        val request = Request.Builder().url(ServerHttpUrl.historicalFootprint).post(
            RequestParams.S(addtime))
            .build()
        val call = httpClient.newCall(request)
        // The only difference from fav_search is that no entity conversion happens.
        this@CoreEngineKt.responseCallback = object : Callback {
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
                AppLog.e("${request.url} $tempResponse")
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
                                    AppLog.e("json error ${request.url}")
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
        call.enqueue(this.responseCallback)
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
        callback: RequestCallback<LoginEntity>
    ) {
        val request = Request.Builder().url(ServerHttpUrl.phone_register).post(
            RequestParams.s0(phone, code,invitation))
            .build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with LoginEntity as the target type.
        this@CoreEngineKt.responseCallback = object : Callback {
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
                AppLog.e("${request.url} $tempResponse")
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
                                    AppLog.e("json error ${request.url}")
                                }
                                if (tempResponse::class == LoginEntity::class) {
                                    callback.b(tempResponse as LoginEntity)
                                } else {
                                    try {
                                        callback.b(GsonUtils.c(tempResponse, LoginEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.LoginEntity"))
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
        call.enqueue(this.responseCallback)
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
        callback: RequestCallback<AddAddressEntity>
    ) {

        // With no logged-in user, or any intl value other than "1", gatAddAddressInfo is used.
        val url = if (ProjectApplication.getLoginUser()?.intl == "1") {
            ServerHttpUrl.n
        } else {
            ServerHttpUrl.gatAddAddressInfo
        }
        // The twelve fields are passed by position, so their order here must match RequestParams.b's
        // parameter order.
        val request = Request.Builder().url(url).post(
            RequestParams.b(
            consignee, province, city, county, address, mobile, is_buy, name, card, front_ID, reverse_ID, zipcode))
            .build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with AddAddressEntity as the target
        // type.
        this@CoreEngineKt.responseCallback = object : Callback {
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
                AppLog.e("${request.url} $tempResponse")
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
                                    AppLog.e("json error ${request.url}")
                                }
                                if (tempResponse::class == AddAddressEntity::class) {
                                    callback.b(tempResponse as AddAddressEntity)
                                } else {
                                    try {
                                        callback.b(GsonUtils.c(tempResponse, AddAddressEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.AddAddressEntity"))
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
        call.enqueue(this.responseCallback)
    }


    /**
     *商品分类列表
     */
    fun homepage_shop_index(
        goods_category: String,
        callback: RequestCallback<HomeBigProductEntity>
    ) {
        val request = Request.Builder().url(ServerHttpUrl.homepageShopIsTop).post(
            RequestParams.V(goods_category))
            .build()
        val call = httpClient.newCall(request)
        // Response handling is the same as in fav_search, with HomeBigProductEntity as the target
        // type.
        this@CoreEngineKt.responseCallback = object : Callback {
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
                AppLog.e("${request.url} $tempResponse")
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
                                    AppLog.e("json error ${request.url}")
                                }
                                if (tempResponse::class == HomeBigProductEntity::class) {
                                    callback.b(tempResponse as HomeBigProductEntity)
                                } else {
                                    try {
                                        callback.b(GsonUtils.c(tempResponse, HomeBigProductEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.HomeBigProductEntity"))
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
        call.enqueue(this.responseCallback)
    }




    /**
     * Posts the form from RequestParams.t0() and delivers the parsed reply through callback.b on
     * mainHandler's thread. Network failure, a TypeCastException or a JsonSyntaxException gives
     * null. A 400 reply with the filtered msg gives no call at all.
     */
    fun getCancelOrderInfo(callback:RequestCallback<CancelOrderInfoEntity>){
        val builder=Request.Builder();
        val request=builder.url(ServerHttpUrl.refund_review_index).post(RequestParams.t0().build()).build()
        val call=httpClient.newCall(request)
        val requestCallback=object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object :Runnable{
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // OkHttp hands callbacks a response with a non-null body, so the assertion holds
                // here.
                val body: ResponseBody = response.body!!
                // Reads the whole body and closes it. It is done here on OkHttp's worker thread so
                // the main thread does no network I/O. string() can be read only once, so later
                // steps reuse json.
                val json = body.string()
                AppLog.e(request.url.toString() + " " + json)
                // onResponse runs on an OkHttp thread; posting moves both parsing and callback.b
                // onto mainHandler's thread.
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val data = JSONObject(json)
                                // A missing code defaults to 200 and a missing msg to a literal
                                // other than the filtered one. So a reply lacking either field
                                // never takes the early return.
                                val retCode: Int = data.optInt("code", 200)
                                val msg = data.optString("msg", "登录成功")
                                // Returns from run() without calling callback.b, so a caller
                                // waiting on this reply is never notified for it.
                                if (retCode == 400 && msg == "无法识别！") return
                            } catch (e: JSONException) {
                                AppLog.e("json error " + request.url.toString())
                            }
                            if (("" as Any) is CancelOrderInfoEntity) {
                                callback.b(json as CancelOrderInfoEntity)
                            } else {
                                try {
                                    val model: CancelOrderInfoEntity =
                                        GsonUtils.c(json, CancelOrderInfoEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.CancelOrderInfoEntity")
                                    callback.b(model)
                                } catch (e: TypeCastException) {
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (erro: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        // Holds only the callback of the most recently enqueued request; each request method
        // overwrites it before enqueueing.
        responseCallback = requestCallback
        call.enqueue(responseCallback)
    }

    /**
     * Posts cart_id through RequestParams.d to addFavorite. Results and null cases are handled as in
     * getCancelOrderInfo.
     */
    fun addFavorite(cart_id: String,callback: RequestCallback<BasicsEntity>)
    {
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.addFavorite).post(
            RequestParams.d(cart_id)).build()
        val call=httpClient.newCall(request)
        val requestCallback=object :Callback{
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                // Same read-then-post order as getCancelOrderInfo: the body is consumed on the
                // OkHttp thread and only the string crosses to mainHandler.
                val body: ResponseBody = response.body!!
                val json = body.string()
                AppLog.e(request.url.toString() + " " + json)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val data = JSONObject(json)
                                val retCode: Int = data.optInt("code", 200)
                                val msg = data.optString("msg", "登录成功")
                                // No callback for a 400 with this exact msg.
                                if (retCode == 400 && msg == "无法识别！") return
                            } catch (e: JSONException) {
                                AppLog.e("json error " + request.url.toString())
                            }
                            if (("" as Any) is BasicsEntity) {
                                callback.b(json as BasicsEntity)
                            } else {
                                try {
                                    val model: BasicsEntity =
                                        GsonUtils.c(json, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                    callback.b(model)
                                } catch (e: TypeCastException) {
                                    // TypeCastException gives null; a NullPointerException leaves
                                    // the callback uncalled.
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (erro: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        responseCallback = requestCallback
        call.enqueue(responseCallback)
    }



    /**
     * Posts page through RequestParams.U to homeNotice and parses a MessageListEntity. Failures map to null
     * as in getCancelOrderInfo.
     */
    fun getHomeNotice(page:String,callback: RequestCallback<MessageListEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.homeNotice).post(RequestParams.U(RequestParams.a, page, null, 2, null)).build()
        val call=httpClient.newCall(request)
        val requestCallback=object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object :Runnable{
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body: ResponseBody = response.body!!
                val json = body.string()
                AppLog.e(request.url.toString() + " " + json)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val data = JSONObject(json)
                                val retCode: Int = data.optInt("code", 200)
                                val msg = data.optString("msg", "登录成功")
                                // A 400 with this exact msg ends the run with no callback.
                                if (retCode == 400 && msg == "无法识别！") return
                            } catch (e: JSONException) {
                                AppLog.e("json error " + request.url.toString())
                            }
                            if (("" as Any) is MessageListEntity) {
                                callback.b(json as MessageListEntity)
                            } else {
                                try {
                                    val model: MessageListEntity =
                                        GsonUtils.c(json, MessageListEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.MessageListEntity")
                                    callback.b(model)
                                } catch (e: TypeCastException) {
                                    // TypeCastException gives null; a NullPointerException gives
                                    // no callback.
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (erro: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        responseCallback = requestCallback
        call.enqueue(responseCallback)
    }



    /**
     * Posts invitation through RequestParams.A0 to save_promoter; same result handling as
     * getCancelOrderInfo.
     */
    fun savePromoter(invitation:String,callback: RequestCallback<BasicsEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.save_promoter).post(RequestParams.A0(invitation)).build()
        val call=httpClient.newCall(request)
        val requestCallback=object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object :Runnable{
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body: ResponseBody = response.body!!
                val json = body.string()
                AppLog.e(request.url.toString() + " " + json)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val data = JSONObject(json)
                                val retCode: Int = data.optInt("code", 200)
                                val msg = data.optString("msg", "登录成功")
                                // A 400 with this exact msg ends the run with no callback.
                                if (retCode == 400 && msg == "无法识别！") return
                            } catch (e: JSONException) {
                                AppLog.e("json error " + request.url.toString())
                            }
                            if (("" as Any) is BasicsEntity) {
                                callback.b(json as BasicsEntity)
                            } else {
                                try {
                                    val model: BasicsEntity =
                                        GsonUtils.c(json, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                    callback.b(model)
                                } catch (e: TypeCastException) {
                                    // TypeCastException gives null; a NullPointerException gives
                                    // no callback.
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (erro: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        responseCallback = requestCallback
        call.enqueue(responseCallback)
    }



    /**
     * Posts id through RequestParams.e to addFootprint; same result handling as getCancelOrderInfo.
     */
    fun addFootprint(id:String,callback: RequestCallback<BasicsEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.addFootprint).post(RequestParams.e(id)).build()
        val call=httpClient.newCall(request)
        val requestCallback=object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object :Runnable{
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body: ResponseBody = response.body!!
                val json = body.string()
                AppLog.e(request.url.toString() + " " + json)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val data = JSONObject(json)
                                val retCode: Int = data.optInt("code", 200)
                                val msg = data.optString("msg", "登录成功")
                                // A 400 with this exact msg ends the run with no callback.
                                if (retCode == 400 && msg == "无法识别！") return
                            } catch (e: JSONException) {
                                AppLog.e("json error " + request.url.toString())
                            }
                            if (("" as Any) is BasicsEntity) {
                                callback.b(json as BasicsEntity)
                            } else {
                                try {
                                    val model: BasicsEntity =
                                        GsonUtils.c(json, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                    callback.b(model)
                                } catch (e: TypeCastException) {
                                    // TypeCastException gives null; a NullPointerException gives
                                    // no callback.
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (erro: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        responseCallback = requestCallback
        call.enqueue(responseCallback)
    }



    /**
     * Posts goods_category through RequestParams.V to getHomeProduct and parses a HomeProductEntity.
     * Failures map to null as in getCancelOrderInfo.
     */
    fun getHomeProduct(goods_category:String,callback: RequestCallback<HomeProductEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.getHomeProduct).post(RequestParams.V(goods_category)).build()
        val call= httpClient.newCall(request)
        val requestCallback=object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object :Runnable{
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body: ResponseBody = response.body!!
                val json = body.string()
                AppLog.e(request.url.toString() + " " + json)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val data = JSONObject(json)
                                val retCode: Int = data.optInt("code", 200)
                                val msg = data.optString("msg", "登录成功")
                                // A 400 with this exact msg ends the run with no callback.
                                if (retCode == 400 && msg == "无法识别！") return
                            } catch (e: JSONException) {
                                AppLog.e("json error " + request.url.toString())
                            }
                            if (("" as Any) is HomeProductEntity) {
                                callback.b(json as HomeProductEntity)
                            } else {
                                try {
                                    val model: HomeProductEntity =
                                        GsonUtils.c(json, HomeProductEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.HomeProductEntity")
                                    callback.b(model)
                                } catch (e: TypeCastException) {
                                    // TypeCastException gives null; a NullPointerException gives
                                    // no callback.
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (erro: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        responseCallback = requestCallback
        call.enqueue(responseCallback)
    }
    /**
     * Posts ps_id through RequestParams.C0 to hotScenic and parses a ScenicSpotEntity. Failures map to null
     * as in getCancelOrderInfo.
     */
    fun getHotScenic(ps_id:String,callback: RequestCallback<ScenicSpotEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.hotScenic).post(RequestParams.C0(ps_id)).build()
        val call= httpClient.newCall(request)
       val requestCallback=object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object :Runnable{
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body: ResponseBody = response.body!!
                val json = body.string()
                AppLog.e(request.url.toString() + " " + json)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val data = JSONObject(json)
                                val retCode: Int = data.optInt("code", 200)
                                val msg = data.optString("msg", "登录成功")
                                // A 400 with this exact msg ends the run with no callback.
                                if (retCode == 400 && msg == "无法识别！") return
                            } catch (e: JSONException) {
                                AppLog.e("json error " + request.url.toString())
                            }
                            if (("" as Any) is ScenicSpotEntity) {
                                callback.b(json as ScenicSpotEntity)
                            } else {
                                try {
                                    val model: ScenicSpotEntity =
                                        GsonUtils.c(json, ScenicSpotEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ScenicSpotEntity")
                                    callback.b(model)
                                } catch (e: TypeCastException) {
                                    // TypeCastException gives null; a NullPointerException gives
                                    // no callback.
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (erro: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        responseCallback = requestCallback
        call.enqueue(responseCallback)
    }
    /**
     * The four strings go to RequestParams.f in this order: goods_id, ps_num, att_value, refer_g_uid. The
     * call sends to ServerHttpUrl.addShoppingCard. Result handling matches getCancelOrderInfo.
     */
    fun addShoppingCart(goods_id:String,ps_num:String,att_value:String,refer_g_uid:String,callback: RequestCallback<AddShoppingCartEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.addShoppingCard).post(RequestParams.f(goods_id,ps_num,att_value,refer_g_uid)).build()
        val call= httpClient.newCall(request)
        val requestCallback=object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object :Runnable{
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body: ResponseBody = response.body!!
                val json = body.string()
                AppLog.e(request.url.toString() + " " + json)
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val data = JSONObject(json)
                                val retCode: Int = data.optInt("code", 200)
                                val msg = data.optString("msg", "登录成功")
                                // A 400 with this exact msg ends the run with no callback.
                                if (retCode == 400 && msg == "无法识别！") return
                            } catch (e: JSONException) {
                                AppLog.e("json error " + request.url.toString())
                            }
                            if (("" as Any) is AddShoppingCartEntity) {
                                callback.b(json as AddShoppingCartEntity)
                            } else {
                                try {
                                    val model: AddShoppingCartEntity =
                                        GsonUtils.c(json, AddShoppingCartEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.AddShoppingCartEntity")
                                    callback.b(model)
                                } catch (e: TypeCastException) {
                                    // TypeCastException gives null; a NullPointerException gives
                                    // no callback.
                                    callback.b(null)
                                } catch (e: NullPointerException) {
                                }
                            }
                        } catch (erro: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        responseCallback = requestCallback
        call.enqueue(responseCallback)
    }




    fun loadIndexCover(cate_id: String, callback: (entity: IndexCoverEntity?) -> Unit) {
        val request = Request.Builder()
            .url(ServerHttpUrl.indexCover)
            .post(RequestParams.W(cate_id))
            .build()
        // This wraps the lambda in a RequestCallback so the lambda form and the RequestCallback form share the same
        // delivery code.
        val delegate = object : RequestCallback<IndexCoverEntity> {
            override fun b(result: IndexCoverEntity?) {
                callback(result)
            }
        }
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            // A transport failure, such as no connection or a timeout, is reported to the caller
            // as null. It is posted to the handler so the caller never runs on OkHttp's thread.
            override fun onFailure(call: Call, error: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        delegate.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                // onResponse runs on an OkHttp worker thread. The body is read here rather than
                // inside the Runnable because string() blocks, and a body can only be consumed
                // once.
                val body = response.body!!
                val json = body.string()
                // This logs the full URL and the raw body for every response.
                AppLog.e("${request.url} $json")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                // Only a body that parses as a JSON object can trigger the early
                                // exit below. Any other text falls through to the typed parse.
                                val temp = JSONObject(json)
                                // The defaults apply when a field is absent. A missing code or msg
                                // therefore never matches the early-exit condition.
                                val code = temp.optInt("code", 200)
                                val msg = temp.optString("msg", "登录成功")
                                // Only code 400 together with this exact msg stops processing. In
                                // that case the caller receives no callback at all, neither an
                                // entity nor null.
                                if (code == 400 && msg == "无法识别！") {
                                    // This returns from run(), not from loadIndexCover. The
                                    // request itself has already finished.
                                    return
                                }
                            } catch (jsonError: JSONException) {
                                AppLog.e("json error ${request.url}")
                            }
                            // a raw String result is passed through, anything else is parsed
                            if (("" as Any) is IndexCoverEntity) {
                                delegate.b(json as IndexCoverEntity)
                            } else try {
                                // Parsing is delegated to GsonUtils.c. A JsonSyntaxException it raises
                                // is not caught by the inner try and reaches the outer catch,
                                // which reports null.
                                delegate.b(GsonUtils.c(
                                    json,
                                    IndexCoverEntity::class.java
                                ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.IndexCoverEntity"))
                            } catch (castError: TypeCastException) {
                                delegate.b(null)
                            } catch (nex: NullPointerException) {
                            }
                        } catch (serError: JsonSyntaxException) {
                            delegate.b(null)
                        }
                    }
                })
            }
        }
        // Enqueueing returns immediately. Results arrive through the callback assigned just above.
        call.enqueue(responseCallback)
    }

    //搜索历史
    fun loadSearchHistory(callback: RequestCallback<SearchHistoryEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.searchHistory)
            .post(RequestParams.t0().build())
            .build()
        val call = httpClient.newCall(request)
        // This follows the same flow as loadIndexCover. A transport or parse failure gives null,
        // while the 400 early exit and a swallowed NullPointerException give no callback.
        responseCallback = object : Callback {
            override fun onFailure(call: Call, error: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.b(null) }
                }) }
            // The body is read on the OkHttp thread before posting, because it can be consumed
            // only once.
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val json = body.string()
                AppLog.e("${request.url} $json")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val temp = JSONObject(json)
                                val code = temp.optInt("code", 200)
                                val msg = temp.optString("msg", "登录成功")
                                // Only code 400 with this exact msg ends the handling silently.
                                // The callback is not invoked.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (jsonError: JSONException) {
                                AppLog.e("json error ${request.url}")
                            }
                            if (("" as Any) is SearchHistoryEntity) {
                                callback.b(json as SearchHistoryEntity)
                            } else try {
                                callback.b(
                                    GsonUtils.c(
                                        json,
                                        SearchHistoryEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.SearchHistoryEntity")
                                )
                            } catch (castError: TypeCastException) {
                                callback.b(null)
                            } catch (nex: NullPointerException) {
                            }
                        } catch (serError: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }

    //删除地址
    fun deleteAddress(uid: String, callback: RequestCallback<BasicsEntity>) {
        // This uses the same flow and the same silent-exit cases as loadSearchHistory, parsed into
        // BasicsEntity.
        val request = Request.Builder()
            .url(ServerHttpUrl.addressDelete)
            .post(RequestParams.H(uid))
            .build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, error: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() { callback.b(null) }
                }) }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val json = body.string()
                AppLog.e("${request.url} $json")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val temp = JSONObject(json)
                                val code = temp.optInt("code", 200)
                                val msg = temp.optString("msg", "登录成功")
                                // When the body is code 400 with this exact msg, the callback
                                // never fires for the delete request.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (jsonError: JSONException) {
                                AppLog.e("json error ${request.url}") }
                            if (("" as Any) is BasicsEntity) {
                                callback.b(json as BasicsEntity)
                            } else try {
                                callback.b(
                                    GsonUtils.c(
                                        json,
                                        BasicsEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                ) } catch (castError: TypeCastException) {
                                callback.b(null) } catch (nex: NullPointerException) {
                            }
                        } catch (serError: JsonSyntaxException) {
                            callback.b(null) }
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }

    //获取物流进度
    fun getLogisticsProgress(ordersn: String, callback: RequestCallback<String>) {
        // Unlike the other methods, the result here is the raw body text, not a parsed entity.
        val request = Request.Builder()
            .url(ServerHttpUrl.getLogisticsProgress)
            .post(RequestParams.a0(ordersn))
            .build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, error: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() { callback.b(null) }
                }) }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val json = body.string()
                AppLog.e("${request.url} $json")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val temp = JSONObject(json)
                                val code = temp.optInt("code", 200)
                                val msg = temp.optString("msg", "登录成功")
                                // A matching 400 body still suppresses delivery of the raw text.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                } }
                            catch (jsonError: JSONException) {
                                AppLog.e("json error ${request.url}") }
                            // Any response text reaches the caller, including an empty body. Null
                            // is reported only on transport failure.
                            callback.b(json)
                        } catch (serError: JsonSyntaxException) {
                            callback.b(null) }
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }

    fun bindIntl(intl: String, callback: (entity: BasicsEntity?) -> Unit) {
        val request = Request.Builder()
            .url(ServerHttpUrl.intlBind)
            .post(RequestParams.G0(intl))
            .build()
        // Like loadIndexCover, this adapts the lambda to RequestCallback so both callback styles follow one
        // path.
        val delegate = object : RequestCallback<BasicsEntity> {
            override fun b(result: BasicsEntity?) {
                callback(result)
            }
        }
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, error: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        delegate.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val json = body.string()
                AppLog.e("${request.url} $json")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val temp = JSONObject(json)
                                val code = temp.optInt("code", 200)
                                val msg = temp.optString("msg", "登录成功")
                                // On this exact 400 body the bind lambda is never called.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (jsonError: JSONException) {
                                AppLog.e("json error ${request.url}")
                            }
                            if (("" as Any) is BasicsEntity) {
                                delegate.b(json as BasicsEntity)
                            } else try {
                                delegate.b(GsonUtils.c(
                                    json,
                                    BasicsEntity::class.java
                                ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
                            } catch (castError: TypeCastException) {
                                delegate.b(null)
                            } catch (nex: NullPointerException) {
                            }
                        } catch (serError: JsonSyntaxException) {
                            delegate.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }


    //地址获取
    fun getAddressList(callback: RequestCallback<AddressListEntity>) {
        // This follows the loadSearchHistory flow and parses into AddressListEntity.
        val request = Request.Builder()
            .url(ServerHttpUrl.addressList)
            .post(RequestParams.t0().build())
            .build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, error: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() { callback.b(null) }
                }) }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val json = body.string()
                AppLog.e("${request.url} $json")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val temp = JSONObject(json)
                                val code = temp.optInt("code", 200)
                                val msg = temp.optString("msg", "登录成功")
                                // A matching 400 body leaves the caller without an address list
                                // callback.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (jsonError: JSONException) {
                                AppLog.e("json error ${request.url}")
                            }
                            if (("" as Any) is AddressListEntity) {
                                callback.b(json as AddressListEntity)
                            } else try {
                                callback.b(
                                    GsonUtils.c(
                                        json,
                                        AddressListEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.AddressListEntity")
                                )
                            } catch (castError: TypeCastException) {
                                callback.b(
                                    null
                                )
                            } catch (nex: NullPointerException) {
                            }
                        } catch (serError: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }

    //新通知
    fun getNewNotice(uid: String, callback: RequestCallback<MessageDetailsEntity>) {
        // This follows the same flow with MessageDetailsEntity as the target type.
        val request = Request.Builder()
            .url(ServerHttpUrl.newNotice)
            .post(RequestParams.h0(uid))
            .build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, error: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() { callback.b(null) }
                }) }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val json = body.string()
                AppLog.e("${request.url} $json")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val temp = JSONObject(json)
                                val code = temp.optInt("code", 200)
                                val msg = temp.optString("msg", "登录成功")
                                // A matching 400 body suppresses the notice callback.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            }
                            catch (jsonError: JSONException) {
                                AppLog.e("json error ${request.url}")
                            }
                            if (("" as Any) is MessageDetailsEntity) {
                                callback.b(json as MessageDetailsEntity)
                            } else try {
                                callback.b(
                                    GsonUtils.c(
                                        json,
                                        MessageDetailsEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.MessageDetailsEntity")
                                )
                            } catch (castError: TypeCastException) {
                                callback.b(null)
                            } catch (nex: NullPointerException) {
                            }
                        } catch (serError: JsonSyntaxException) {
                            callback.b(null)
                        }
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }

    //发送邮件
    fun sendMail(email: String, type: String, callback: RequestCallback<BasicsEntity>) {
        // email and type are both passed to RequestParams.H0. The response is parsed into BasicsEntity with
        // the same silent-exit cases as the other methods.
        val request = Request.Builder()
            .url(ServerHttpUrl.send_mail)
            .post(RequestParams.H0(email, type))
            .build()
        val call = httpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, error: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() { callback.b(null) }
                }) }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!
                val json = body.string()
                AppLog.e("${request.url} $json")
                mainHandler.post(object : Runnable {
                    override fun run() {
                        try {
                            try {
                                val temp = JSONObject(json)
                                val code = temp.optInt("code", 200)
                                val msg = temp.optString("msg", "登录成功")
                                // Only this exact 400 body ends handling without a callback.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                } }
                            catch (jsonError: JSONException) {
                                AppLog.e("json error ${request.url}") }
                            if (("" as Any) is BasicsEntity) {
                                callback.b(json as BasicsEntity)
                            } else try {
                                callback.b(
                                    GsonUtils.c(
                                        json,
                                        BasicsEntity::class.java
                                    ) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity")
                                ) } catch (castError: TypeCastException) {
                                callback.b(null) } catch (nex: NullPointerException) {
                            }
                        } catch (serError: JsonSyntaxException) {
                            callback.b(null) }
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }




    fun modifyAddress(uid: String, consignee: String, province: String, city: String, county: String,
                      address: String, mobile: String, is_buy: String,name: String, card: String, front_ID: String, reverse_ID: String, zipcode: String,
                      callback: RequestCallback<BasicsEntity>) {

        // The endpoint depends on the logged-in user. An intl equal to "1" picks ApiUrls.u. Any other
        // value, or no logged-in user (the safe call yields null, which is not "1"), picks ApiUrls.v.
        val request = Request.Builder()
                .url(if (ProjectApplication.getLoginUser()?.intl == "1") ApiUrls.u else ApiUrls.v)
                .post(RequestParams.c(uid, consignee, province, city, county, address, mobile, is_buy, name, card, front_ID, reverse_ID, zipcode))
                .build()

        val call = httpClient.newCall(request)
        this.responseCallback = object : Callback {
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
                AppLog.e("${request.url} ${source}")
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
                                // GsonUtils.c below.
                                AppLog.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is BasicsEntity) {
                                callback.b(
                                    source as BasicsEntity
                                )
                                return
                            }
                            // A null from GsonUtils.c is turned into a TypeCastException so that it ends
                            // in b(null), like other unusable replies.
                            try {
                                callback.b(
                                    GsonUtils.c(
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
        call.enqueue(this.responseCallback)
    }


    /**
     * Request and reply handling are the same as in modifyAddress, with the fixed endpoint ApiUrls.u1.
     * The form carries only what RequestParams.t0() supplies, and the reply is parsed as CouponNumberEntity.
     */
    fun getNonDeliveryCount(callback: RequestCallback<CouponNumberEntity?>) {

        val request = Request.Builder()
                .url(ApiUrls.u1)
                .post(RequestParams.t0().build())
                .build()

        val call = httpClient.newCall(request)
        this.responseCallback = object : Callback {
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
                AppLog.e("${request.url} ${source}")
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
                                AppLog.e("json error " + "${request.url}")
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
                                    GsonUtils.c(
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
        call.enqueue(this.responseCallback)
    }


    /**
     * @param phone 手机号码
     */

    fun sendSmsCode(phone: String, prefix: String, sign: String, callback: RequestCallback<BasicsEntity>) {
        // Reply handling is the same as in modifyAddress, and the result is a BasicsEntity. The
        // endpoint is always ApiUrls.e0, whatever the user's intl value.
        val request = Request.Builder()
                .url(ApiUrls.e0)
                .post(RequestParams.I0(phone, prefix, sign))
                .build()

        val call = httpClient.newCall(request)
        this.responseCallback = object : Callback {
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
                AppLog.e("${request.url} ${source}")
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
                                AppLog.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is BasicsEntity) {
                                callback.b(
                                    source as BasicsEntity
                                )
                                return
                            }
                            try {
                                callback.b(
                                    GsonUtils.c(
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
        call.enqueue(this.responseCallback)
    }


    fun setDefaultAddress(uid: String, callback: RequestCallback<BasicsEntity?>) {

        // Reply handling is the same as in modifyAddress, but the endpoint is always ApiUrls.w and the
        // form holds only uid.
        val request = Request.Builder()
                .url(ApiUrls.w)
                .post(RequestParams.H(uid))
                .build()

        val call = httpClient.newCall(request)
        this.responseCallback = object : Callback {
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
                AppLog.e("${request.url} ${source}")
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
                                AppLog.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is BasicsEntity) {
                                callback.b(
                                    source as BasicsEntity
                                )
                                return
                            }
                            try {
                                callback.b(
                                    GsonUtils.c(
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
        call.enqueue(this.responseCallback)
    }

    /**
     * Same as getNonDeliveryCount except the endpoint is ApiUrls.t1.
     */
    fun getNonPayCount(callback: RequestCallback<CouponNumberEntity?>) {

        val request = Request.Builder()
                .url(ApiUrls.t1)
                .post(RequestParams.t0().build())
                .build()

        val call = httpClient.newCall(request)
        this.responseCallback = object : Callback {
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
                AppLog.e("${request.url} ${source}")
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
                                AppLog.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is CouponNumberEntity) {
                                callback.b(
                                    source as CouponNumberEntity
                                )
                                return
                            }
                            try {
                                callback.b(
                                    GsonUtils.c(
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
        call.enqueue(this.responseCallback)
    }

    // 我的下级
    fun getSubordinates(page: String, callback: RequestCallback<SubordinateEntity>) {
        // page is sent as a string through RequestParams.L0. Reply handling is the same as in the other
        // methods, with the result parsed as SubordinateEntity.
        val request = Request.Builder()
                .url(ApiUrls.A1)
                .post(RequestParams.L0(page))
                .build()

        val call = httpClient.newCall(request)
        this.responseCallback = object : Callback {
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
                AppLog.e("${request.url} ${source}")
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
                                AppLog.e("json error " + "${request.url}")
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
                                    GsonUtils.c(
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
        call.enqueue(this.responseCallback)
    }

    /**
     * 添加银行卡信息
     */
    fun addBankCard(is_buy: String, name: String, card: String, mobile: String, remarks: String, bank: String, bankname: String, callback: RequestCallback<BasicsEntity?>) {
        // All seven fields go into the form built by RequestParams.i, in this order. Reply handling is the
        // same as in modifyAddress, with the fixed endpoint ApiUrls.F0.
        val request = Request.Builder()
                .url(ApiUrls.F0)
                .post(RequestParams.i(is_buy, name, card, mobile, remarks, bank, bankname))
                .build()

        val call = httpClient.newCall(request)
        this.responseCallback = object : Callback {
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
                AppLog.e("${request.url} ${source}")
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
                                AppLog.e("json error " + "${request.url}")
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
                                    GsonUtils.c(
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
        call.enqueue(this.responseCallback)
    }


    fun getNonReceivedCount(callback: RequestCallback<CouponNumberEntity?>) {
        // Same as getNonDeliveryCount except the endpoint is ApiUrls.v1.
        val request = Request.Builder()
                .url(ApiUrls.v1)
                .post(RequestParams.t0().build())
                .build()

        val call = httpClient.newCall(request)
        this.responseCallback = object : Callback {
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
                AppLog.e("${request.url} ${source}")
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
                                AppLog.e("json error " + "${request.url}")
                            }

                            if (("" as Any) is CouponNumberEntity) {
                                callback.b(
                                    source as CouponNumberEntity
                                )
                                return
                            }
                            try {
                                callback.b(
                                    GsonUtils.c(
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
        call.enqueue(this.responseCallback)
    }




    /**
     * Every request method in this class follows the same flow; only the form, the URL and the
     * entity class differ. The callback runs on mainHandler's thread and gets the parsed entity,
     * or null on a network failure, a parse failure or a null parse result. It gets no call at all
     * for the dropped 400 response or a swallowed NullPointerException.
     */
    fun sysInvitation(callback:RequestCallback<SysInvitationEntity>){
        val formBody = RequestParams.t0().build();
        val request = Request.Builder().url(ApiUrls.B1).post(formBody).build();
        val call = httpClient.newCall(request);
        // The field holds only the most recently built listener. Each call is enqueued with the
        // object created here, so overlapping requests each keep their own listener and callback.
        responseCallback = object:Callback {
            // A network failure reaches the caller only as null, on the same handler as a success;
            // the IOException itself is not passed on.
            override fun onFailure(call: Call, e:IOException) {
                mainHandler.post(object:Runnable{
                    override fun run() {
                        callback.b(null);
                    }
                });
            }
            override fun onResponse(call: Call, response: Response) {
                // The body is read here, on the OkHttp callback thread, and only the resulting
                // string is handed to the main handler, so the posted Runnable never touches the
                // Response. string() consumes the body and may be called only once. A null body
                // throws at the !! before anything is posted, and the callback is never called.
                val body = response.body!!;
                val bodyString = body.string();
                // The request URL is kept in the closure so the JSON error message below can name
                // it.
                AppLog.e(request.url.toString() + " " + bodyString);

                mainHandler.post(object:Runnable{
                    override fun run() {
                        // Only the 400 check below sets this to true; a JSON parse failure leaves
                        // it false.
                        var isError:Boolean = false;
                        try {
                            val jsonObject = JSONObject(bodyString);
                            // A body with no "code" field counts as 200, and one with no "msg"
                            // gets the default text. So a response is dropped only when it carries
                            // code 400 and exactly the matching message. Every other JSON body
                            // goes on to entity parsing, whatever its code.
                            val code: Int = jsonObject.optInt("code",200);
                            val message: String = jsonObject.optString("msg","登录成功");

                            // this response is dropped without calling back
                            if (code == 400 && message.equals("无法识别！")) {
                                isError = true;
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is SysInvitationEntity){
                                    callback.b(bodyString as SysInvitationEntity);
                                }else{
                                    try {
                                        // A TypeCastException gives the caller null, but a
                                        // NullPointerException is caught with no callback at all.
                                        // As with the dropped 400 response, the caller then gets
                                        // no result. Any other exception type propagates on the
                                        // handler's thread.
                                        val entity:SysInvitationEntity? = GsonUtils.c(bodyString, SysInvitationEntity::class.java)
                                        if(entity != null){
                                            callback.b(entity);
                                        }else{
                                            // A null from GsonUtils.c is passed on as null rather than
                                            // dropped, so callers must check the result for null.
                                            callback.b(null);
                                        }
                                    }catch(e:TypeCastException) {
                                        callback.b(null);
                                    }catch(e:NullPointerException) {

                                    }
                                }
                            } catch (ex: JsonSyntaxException) {
                                callback.b(null);
                            }
                        }
                    }
                });
            }
        }
        // enqueue returns at once and the result arrives later through the callback, so no result
        // is ready when this method returns.
        call.enqueue(responseCallback);
    }

    /**
     * The form comes from RequestParams.t0() and the result is parsed as BankDefaultEntity.
     */
    fun bankList(callback:RequestCallback<BankDefaultEntity>){
        val formBody = RequestParams.t0().build();
        val request = Request.Builder().url(ApiUrls.H0).post(formBody).build();
        val call = httpClient.newCall(request);
        responseCallback = object:Callback {
            override fun onFailure(call: Call, e:IOException) {
                mainHandler.post(object:Runnable{
                    override fun run() {
                        callback.b(null);
                    }
                });
            }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!;
                val bodyString = body.string();
                AppLog.e(request.url.toString() + " " + bodyString);

                mainHandler.post(object:Runnable{
                    override fun run() {
                        var isError:Boolean = false;
                        try {
                            val jsonObject = JSONObject(bodyString);
                            val code: Int = jsonObject.optInt("code",200);
                            val message: String = jsonObject.optString("msg","登录成功");

                            if (code == 400 && message.equals("无法识别！")) {
                                isError = true;
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is BankDefaultEntity){
                                    callback.b(bodyString as BankDefaultEntity);
                                }else{
                                    try {
                                        val entity:BankDefaultEntity? = GsonUtils.c(bodyString, BankDefaultEntity::class.java)
                                        if(entity != null){
                                            callback.b(entity);
                                        }else{
                                            callback.b(null);
                                        }
                                    }catch(e:TypeCastException) {
                                        callback.b(null);
                                    }catch(e:NullPointerException) {

                                    }
                                }
                            } catch (ex: JsonSyntaxException) {
                                callback.b(null);
                            }
                        }
                    }
                });
            }
        }
        call.enqueue(responseCallback);
    }



    /**
     * The form comes from RequestParams.t0() and the result is parsed as CouponNumberEntity.
     */
    fun couponNumber(callback:RequestCallback<CouponNumberEntity>){
        val formBody = RequestParams.t0().build();
        val request = Request.Builder().url(ApiUrls.o1).post(formBody).build();
        val call = httpClient.newCall(request);
        responseCallback = object:Callback {
            override fun onFailure(call: Call, e:IOException) {
                mainHandler.post(object:Runnable{
                    override fun run() {
                        callback.b(null);
                    }
                });
            }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!;
                val bodyString = body.string();
                AppLog.e(request.url.toString() + " " + bodyString);

                mainHandler.post(object:Runnable{
                    override fun run() {
                        var isError:Boolean = false;
                        try {
                            val jsonObject = JSONObject(bodyString);
                            val code: Int = jsonObject.optInt("code",200);
                            val message: String = jsonObject.optString("msg","登录成功");

                            if (code == 400 && message.equals("无法识别！")) {
                                isError = true;
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is CouponNumberEntity){
                                    callback.b(bodyString as CouponNumberEntity);
                                }else{
                                    try {
                                        val entity:CouponNumberEntity? = GsonUtils.c(bodyString, CouponNumberEntity::class.java)
                                        if(entity != null){
                                            callback.b(entity);
                                        }else{
                                            callback.b(null);
                                        }
                                    }catch(e:TypeCastException) {
                                        callback.b(null);
                                    }catch(e:NullPointerException) {

                                    }
                                }
                            } catch (ex: JsonSyntaxException) {
                                callback.b(null);
                            }
                        }
                    }
                });
            }
        }
        call.enqueue(responseCallback);
    }



    /**
     * price, ship_id and num are plain strings passed straight to RequestParams.M0 in this order; nothing
     * here checks their format.
     */
    fun toSettle(price:String,ship_id:String,num:String,callback:RequestCallback<ToSettleEntity>){
        // The arguments are positional, so their order must match RequestParams.M0.
        val formBody = RequestParams.M0(price,ship_id,num);
        val request = Request.Builder().url(ApiUrls.x1).post(formBody).build();
        val call = httpClient.newCall(request);
        responseCallback = object:Callback {
            override fun onFailure(call: Call, e:IOException) {
                mainHandler.post(object:Runnable{
                    override fun run() {
                        callback.b(null);
                    }
                });
            }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!;
                val bodyString = body.string();
                AppLog.e(request.url.toString() + " " + bodyString);

                mainHandler.post(object:Runnable{
                    override fun run() {
                        var isError:Boolean = false;
                        try {
                            val jsonObject = JSONObject(bodyString);
                            val code: Int = jsonObject.optInt("code",200);
                            val message: String = jsonObject.optString("msg","登录成功");

                            if (code == 400 && message.equals("无法识别！")) {
                                isError = true;
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is ToSettleEntity){
                                    callback.b(bodyString as ToSettleEntity);
                                }else{
                                    try {
                                        val entity:ToSettleEntity? = GsonUtils.c(bodyString, ToSettleEntity::class.java)
                                        if(entity != null){
                                            callback.b(entity);
                                        }else{
                                            callback.b(null);
                                        }
                                    }catch(e:TypeCastException) {
                                        callback.b(null);
                                    }catch(e:NullPointerException) {

                                    }
                                }
                            } catch (ex: JsonSyntaxException) {
                                callback.b(null);
                            }
                        }
                    }
                });
            }
        }
        call.enqueue(responseCallback);
    }
    /**
     * The result is parsed as BasicsEntity, the same type editBank uses.
     */
    fun deleteBank(uid:String,callback:RequestCallback<BasicsEntity>){
        // uid is passed to RequestParams.j unchanged; an empty uid is still posted.
        val formBody = RequestParams.j(uid);
        val request = Request.Builder().url(ApiUrls.J0).post(formBody).build();
        val call = httpClient.newCall(request);
        responseCallback = object:Callback {
            override fun onFailure(call: Call, e:IOException) {
                mainHandler.post(object:Runnable{
                    override fun run() {
                        callback.b(null);
                    }
                });
            }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!;
                val bodyString = body.string();
                AppLog.e(request.url.toString() + " " + bodyString);

                mainHandler.post(object:Runnable{
                    override fun run() {
                        var isError:Boolean = false;
                        try {
                            val jsonObject = JSONObject(bodyString);
                            val code: Int = jsonObject.optInt("code",200);
                            val message: String = jsonObject.optString("msg","登录成功");

                            if (code == 400 && message.equals("无法识别！")) {
                                isError = true;
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is BasicsEntity){
                                    callback.b(bodyString as BasicsEntity);
                                }else{
                                    try {
                                        val entity:BasicsEntity? = GsonUtils.c(bodyString, BasicsEntity::class.java)
                                        if(entity != null){
                                            callback.b(entity);
                                        }else{
                                            callback.b(null);
                                        }
                                    }catch(e:TypeCastException) {
                                        callback.b(null);
                                    }catch(e:NullPointerException) {

                                    }
                                }
                            } catch (ex: JsonSyntaxException) {
                                callback.b(null);
                            }
                        }
                    }
                });
            }
        }
        call.enqueue(responseCallback);
    }
    /**
     * Unlike the other methods, this one takes a Kotlin function, but the outcomes are the same:
     * the entity, null, or no call.
     */
    fun notification(callback:(result:ConsumerNotificationEntity?) -> Unit){
        val formBody = RequestParams.t0().build();
        val request = Request.Builder().url(ApiUrls.X0).post(formBody).build();
        // Wraps the lambda as a RequestCallback so this method can share the same result handling as the
        // others. The lambda receives exactly what b.b is given, null included.
        val resultCallback = object : RequestCallback<ConsumerNotificationEntity>{
            override fun b(result: ConsumerNotificationEntity?) {
                callback(result);
            }
        };

        val call = httpClient.newCall(request);
        responseCallback = object:Callback {
            override fun onFailure(call: Call, e:IOException) {
                mainHandler.post(object:Runnable{
                    override fun run() {
                        resultCallback.b(null);
                    }
                });
            }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!;
                val bodyString = body.string();
                AppLog.e(request.url.toString() + " " + bodyString);

                mainHandler.post(object:Runnable{
                    override fun run() {
                        var isError:Boolean = false;
                        try {
                            val jsonObject = JSONObject(bodyString);
                            val code: Int = jsonObject.optInt("code",200);
                            val message: String = jsonObject.optString("msg","登录成功");

                            if (code == 400 && message.equals("无法识别！")) {
                                isError = true;
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is ConsumerNotificationEntity){
                                    resultCallback.b(bodyString as ConsumerNotificationEntity);
                                }else{
                                    try {
                                        val entity:ConsumerNotificationEntity? = GsonUtils.c(bodyString, ConsumerNotificationEntity::class.java)
                                        if(entity != null){
                                            resultCallback.b(entity);
                                        }else{
                                            resultCallback.b(null);
                                        }
                                    }catch(e:TypeCastException) {
                                        resultCallback.b(null);
                                    }catch(e:NullPointerException) {

                                    }
                                }
                            } catch (ex: JsonSyntaxException) {
                                resultCallback.b(null);
                            }
                        }
                    }
                });
            }
        }
        call.enqueue(responseCallback);
    }



    /**
     * The callback gets a LoginEntity or null, under the same rules as the other methods.
     */
    fun weChatLogin(unionid:String,phone:String,check:String,callback:RequestCallback<LoginEntity>){
        // unionid, phone and check go to RequestParams.R0 in this order; none are checked here, so an empty
        // string is posted as it is.
        val formBody = RequestParams.R0(unionid,phone,check);
        val request = Request.Builder().url(ApiUrls.j0).post(formBody).build();
        val call = httpClient.newCall(request);
        responseCallback = object:Callback {
            override fun onFailure(call: Call, e:IOException) {
                mainHandler.post(object:Runnable{
                    override fun run() {
                        callback.b(null);
                    }
                });
            }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!;
                val bodyString = body.string();
                AppLog.e(request.url.toString() + " " + bodyString);

                mainHandler.post(object:Runnable{
                    override fun run() {
                        var isError:Boolean = false;
                        try {
                            val jsonObject = JSONObject(bodyString);
                            val code: Int = jsonObject.optInt("code",200);
                            val message: String = jsonObject.optString("msg","登录成功");

                            if (code == 400 && message.equals("无法识别！")) {
                                isError = true;
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is LoginEntity){
                                    callback.b(bodyString as LoginEntity);
                                }else{
                                    try {
                                        val entity:LoginEntity? = GsonUtils.c(bodyString, LoginEntity::class.java)
                                        if(entity != null){
                                            callback.b(entity);
                                        }else{
                                            callback.b(null);
                                        }
                                    }catch(e:TypeCastException) {
                                        callback.b(null);
                                    }catch(e:NullPointerException) {

                                    }
                                }
                            } catch (ex: JsonSyntaxException) {
                                callback.b(null);
                            }
                        }
                    }
                });
            }
        }
        call.enqueue(responseCallback);
    }


    /**
     * The result is parsed as BasicsEntity, as in deleteBank.
     */
    fun editBank(uid:String,is_buy:String,name:String,card:String,mobile:String,remarks:String,bank:String,bankname:String,callback:RequestCallback<BasicsEntity>){
        // The eight strings are passed positionally to RequestParams.k. Swapping two of them still compiles,
        // because all are strings, but it changes what is posted.
        val formBody = RequestParams.k(uid,is_buy,name,card,mobile,remarks,bank,bankname);
        val request = Request.Builder().url(ApiUrls.I0).post(formBody).build();
        val call = httpClient.newCall(request);
        responseCallback = object:Callback {
            override fun onFailure(call: Call, e:IOException) {
                mainHandler.post(object:Runnable{
                    override fun run() {
                        callback.b(null);
                    }
                });
            }
            override fun onResponse(call: Call, response: Response) {
                val body = response.body!!;
                val bodyString = body.string();
                AppLog.e(request.url.toString() + " " + bodyString);

                mainHandler.post(object:Runnable{
                    override fun run() {
                        var isError:Boolean = false;
                        try {
                            val jsonObject = JSONObject(bodyString);
                            val code: Int = jsonObject.optInt("code",200);
                            val message: String = jsonObject.optString("msg","登录成功");

                            if (code == 400 && message.equals("无法识别！")) {
                                isError = true;
                            }
                        } catch (e: JSONException) {
                            AppLog.e("json error " + request.url.toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is BasicsEntity){
                                    callback.b(bodyString as BasicsEntity);
                                }else{
                                    try {
                                        val entity:BasicsEntity? = GsonUtils.c(bodyString, BasicsEntity::class.java)
                                        if(entity != null){
                                            callback.b(entity);
                                        }else{
                                            callback.b(null);
                                        }
                                    }catch(e:TypeCastException) {
                                        callback.b(null);
                                    }catch(e:NullPointerException) {

                                    }
                                }
                            } catch (ex: JsonSyntaxException) {
                                callback.b(null);
                            }
                        }
                    }
                });
            }
        }
        call.enqueue(responseCallback);
    }



    fun getOrderDetail(ordersn: String, callback: RequestCallback<String>) {
        // intl must equal the string "1" to pick ApiUrls.D. Any other value, or no logged-in user,
        // falls back to ApiUrls.E.
        val request = Request.Builder().url(if (ProjectApplication.getLoginUser()?.intl == "1") ApiUrls.D else ApiUrls.E).post(RequestParams.j0(ordersn)).build()
        val call = httpClient!!.newCall(request)
        this.responseCallback = object : Callback {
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
                val responseBody = response.body
                // OkHttp's string() reads the whole body and closes it, so it can be read only
                // once. It is read on the network thread, before posting, so the main-thread
                // runnable works from the captured text and does no I/O.
                val responseStr = responseBody!!.string()
                // Logs the full request URL and raw response body before any code or msg check, so
                // suppressed replies still appear in the log.
                AppLog.e(request.url.toString() + " " + responseStr)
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
                            AppLog.e("json error " + request.url.toString())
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
        call.enqueue(this.responseCallback)
    }

    fun payWithAlipay(ordersn: String, total_price: String, callback: RequestCallback<LanriFenEntity>) {
        // Alipay and WeChat send the same RequestParams.L(ordersn, total_price) body and differ only in the
        // target URL.
        val request = Request.Builder().url(ApiUrls.k1).post(RequestParams.L(ordersn, total_price)).build()
        val call = httpClient!!.newCall(request)
        this.responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                val responseStr = responseBody!!.string()
                AppLog.e(request.url.toString() + " " + responseStr)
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            if (LanriFenEntity::class.java.isInstance("")) {
                                callback.b(responseStr as LanriFenEntity)
                            } else {
                                try {
                                    // A JsonSyntaxException thrown while converting the text
                                    // reaches the outer catch, and the caller then gets null.
                                    val data = GsonUtils.c(responseStr, LanriFenEntity::class.java)
                                    callback.b(data ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.LanriFenEntity"))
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
        call.enqueue(this.responseCallback)
    }
    fun getBankIndex(callback: RequestCallback<BankIndexEntity>) {
        // No request parameters are passed here beyond what RequestParams.t0() builds.
        val request = Request.Builder().url(ApiUrls.G0).post(RequestParams.t0().build()).build()
        val call = httpClient!!.newCall(request)
        this.responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                val responseStr = responseBody!!.string()
                AppLog.e(request.url.toString() + " " + responseStr)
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            if (BankIndexEntity::class.java.isInstance("")) {
                                callback.b(responseStr as BankIndexEntity)
                            } else {
                                try {
                                    val data = GsonUtils.c(responseStr, BankIndexEntity::class.java)
                                    callback.b(data ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BankIndexEntity"))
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
        call.enqueue(this.responseCallback)
    }
    fun getAllOrderList(status: String, page: String, callback: RequestCallback<String>) {
        // status and page are forwarded as strings unchanged. Paging is left entirely to the
        // caller.
        val request = Request.Builder().url(ApiUrls.C).post(RequestParams.l0(RequestParams.a, status, page, null, 4, null)).build()
        val call = httpClient!!.newCall(request)
        this.responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                val responseStr = responseBody!!.string()
                AppLog.e(request.url.toString() + " " + responseStr)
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
                            AppLog.e("json error " + request.url.toString())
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
        call.enqueue(this.responseCallback)
    }
    fun payWithWechat(ordersn: String, total_price: String, callback: RequestCallback<WxPayEntity>) {
        // Same request body as payWithAlipay; only the URL ApiUrls.l1 differs.
        val request = Request.Builder().url(ApiUrls.l1).post(RequestParams.L(ordersn, total_price)).build()
        val call = httpClient!!.newCall(request)
        this.responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                val responseStr = responseBody!!.string()
                AppLog.e(request.url.toString() + " " + responseStr)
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            if (WxPayEntity::class.java.isInstance("")) {
                                callback.b(responseStr as WxPayEntity)
                            } else {
                                try {
                                    val data = GsonUtils.c(responseStr, WxPayEntity::class.java)
                                    callback.b(data ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.WxPayEntity"))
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
        call.enqueue(this.responseCallback)
    }

    fun buyAgain(order_id: String, addressid: String, callback: RequestCallback<ConfirmOrderEntity>) {
        // Same intl switch as getOrderDetail: "1" selects ApiUrls.q0, anything else or no user selects
        // ApiUrls.r0.
        val request = Request.Builder().url(if (ProjectApplication.getLoginUser()?.intl == "1") ApiUrls.q0 else ApiUrls.r0).post(RequestParams.l(order_id, addressid)).build()
        val call = httpClient!!.newCall(request)
        this.responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                val responseStr = responseBody!!.string()
                AppLog.e(request.url.toString() + " " + responseStr)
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            if (ConfirmOrderEntity::class.java.isInstance("")) {
                                callback.b(responseStr as ConfirmOrderEntity)
                            } else {
                                try {
                                    val data = GsonUtils.c(responseStr, ConfirmOrderEntity::class.java)
                                    callback.b(data ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ConfirmOrderEntity"))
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
        call.enqueue(this.responseCallback)
    }
    fun getOrderTotal(ship_uid: String, total_price: String, ship_price: String, ship_type: String, taxes_count: String, coupon_id: String, prom_id: String, callback: RequestCallback<String>) {
        // Same intl switch: "1" selects ApiUrls.l0, otherwise ApiUrls.m0. All seven amounts and ids are
        // sent as given, with no numeric checking here.
        val request = Request.Builder().url(if (ProjectApplication.getLoginUser()?.intl == "1") ApiUrls.l0 else ApiUrls.m0).post(RequestParams.m0(ship_uid, total_price, ship_price, ship_type, taxes_count, coupon_id, prom_id)).build()
        val call = httpClient!!.newCall(request)
        this.responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                val responseStr = responseBody!!.string()
                AppLog.e(request.url.toString() + " " + responseStr)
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
                            AppLog.e("json error " + request.url.toString())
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
        call.enqueue(this.responseCallback)
    }
    fun buyAgainConfirm(addressid: String, goods_id: String, cart_id: String, callback: RequestCallback<ConfirmOrderEntity>) {
        // Same intl switch: "1" selects ApiUrls.V0, otherwise ApiUrls.W0.
        val request = Request.Builder().url(if (ProjectApplication.getLoginUser()?.intl == "1") ApiUrls.V0 else ApiUrls.W0).post(RequestParams.m(addressid, goods_id, cart_id)).build()
        val call = httpClient!!.newCall(request)
        this.responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler!!.post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                val responseStr = responseBody!!.string()
                AppLog.e(request.url.toString() + " " + responseStr)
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
                            AppLog.e("json error " + request.url.toString())
                        }
                        try {
                            if (ConfirmOrderEntity::class.java.isInstance("")) {
                                callback.b(responseStr as ConfirmOrderEntity)
                            } else {
                                try {
                                    val data = GsonUtils.c(responseStr, ConfirmOrderEntity::class.java)
                                    callback.b(data ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ConfirmOrderEntity"))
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
        call.enqueue(this.responseCallback)
    }



    /**
     * The raw response text goes to the callback unparsed. On an IOException the callback receives
     * null instead.
     */
    fun searchOrders(goods_name:String,page:String,callback: RequestCallback<String>) {
        val request = Request.Builder().url(ServerHttpUrl.orders_search)
                .post(RequestParams.o0(RequestParams.a, goods_name,page, null, 4, null))
                .build()
        val call: Call = httpClient.newCall(request)
        this.responseCallback = object:Callback {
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
                AppLog.e("${request.url} $responseText")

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
                            AppLog.e("json error ${request.url}")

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
        call.enqueue(this.responseCallback)
    }
    fun buyNow(goods_id:String,ps_num:String,att_value:String,refer_g_uid:String,callback: RequestCallback<BuyNowEntity>) {
        val request = Request.Builder().url(ServerHttpUrl.buy_now)
            .post(RequestParams.f(goods_id,ps_num,att_value,refer_g_uid))
            .build()
        val call: Call = httpClient.newCall(request)
        this.responseCallback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                AppLog.e("${request.url} $responseText")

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
                            AppLog.e("json error ${request.url}")

                        }
                        // Only the conversion through GsonUtils.c is reached here. If the typed cast
                        // fails with TypeCastException, the callback gets null. A
                        // NullPointerException ends the block with no callback at all.
                        try {
                            if (("" as Any) is BuyNowEntity) {
                                callback.b(responseText as BuyNowEntity)
                            } else {
                                try {
                                    callback.b(GsonUtils.c(responseText, BuyNowEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BuyNowEntity"))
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
        call.enqueue(this.responseCallback)
    }
    // Fetch the payment result status for an order and return an entity through callbacks.
    fun fetchPaymentResult(ordersn:String,pay_type:String,callback: (BasicsEntity?) -> Unit) {
       //海外版
        val url = if (ProjectApplication.loginUser?.intl == "1")ServerHttpUrl.t0 else {
            ServerHttpUrl.getPaymentResults
        }
        // Logged-in users whose intl is "1" use the ServerHttpUrl.t0 endpoint. Everyone else,
        // including when loginUser is null, uses getPaymentResults.
        val request = Request.Builder().url(url)
            .post(RequestParams.p0(ordersn,pay_type))
            .build()
        // This adapts the plain lambda to the RequestCallback interface the shared response handling expects.
        // Every outcome, including failures, goes through this wrapper, so any handling of null is
        // done there.
        val wrapper: RequestCallback<BasicsEntity> = BasicsEntityCallback(callback)

        val call: Call = httpClient.newCall(request)
        this.responseCallback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        wrapper.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                AppLog.e("${request.url} $responseText")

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
                            AppLog.e("json error ${request.url}")

                        }
                        // Same parsing rules as buyNow: a failed cast with TypeCastException or a
                        // JsonSyntaxException sends null, and a NullPointerException sends
                        // nothing.
                        try {
                            if (("" as Any) is BasicsEntity) {
                                wrapper.b(responseText as BasicsEntity)
                            } else {
                                try {
                                    wrapper.b(GsonUtils.c(responseText, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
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
        call.enqueue(this.responseCallback)
    }
    // Request account cancellation and return a status entity through the callback.
    fun cancelAccount(cancel:String,callback: RequestCallback<BasicsEntity>) {
        // The cancel value is sent as given. A 400 reply with "无法识别！" produces no callback, so the
        // caller cannot tell that case apart from a request that is still pending.
        val request = Request.Builder().url(ServerHttpUrl.cancelAccount)
            .post(RequestParams.n(cancel))
            .build()
        val call: Call = httpClient.newCall(request)
        this.responseCallback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                AppLog.e("${request.url} $responseText")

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
                            AppLog.e("json error ${request.url}")

                        }
                        try {
                            if (("" as Any) is BasicsEntity) {
                                callback.b(responseText as BasicsEntity)
                            } else {
                                try {
                                    callback.b(GsonUtils.c(responseText, BasicsEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.BasicsEntity"))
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
        call.enqueue(this.responseCallback)
    }
    // Load popup information and deliver a popup index entity to the callback.
    fun fetchPopupIndex(callback: (PopupIndexEntity?) -> Unit) {
        // The body is the builder from RequestParams.t0() with no extra fields added, unlike the other
        // requests, which pass arguments.
        val request = Request.Builder().url(ServerHttpUrl.popupIndex)
            .post(RequestParams.t0().build())
            .build()
        // The lambda only sees results that come through this wrapper. Failures and parse errors
        // reach it as b(null) on the wrapper.
        val wrapper: RequestCallback<PopupIndexEntity> = PopupIndexCallback(callback)
        val call: Call = httpClient.newCall(request)
        this.responseCallback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        wrapper.b(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                AppLog.e("${request.url} $responseText")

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
                            AppLog.e("json error ${request.url}")

                        }
                        try {
                            if (("" as Any) is PopupIndexEntity) {
                                wrapper.b(responseText as PopupIndexEntity)
                            } else {
                                try {
                                    wrapper.b(GsonUtils.c(responseText, PopupIndexEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.PopupIndexEntity"))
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
        call.enqueue(this.responseCallback)
    }
    // Request the cancel list for an order and return the raw server response through the callback.
    fun cancelOrderList(ordersn:String,callback: RequestCallback<String>) {
        // Like searchOrders, this delivers the raw text, leaving any parsing to the callback.
        val request = Request.Builder().url(ServerHttpUrl.cancel_list)
            .post(RequestParams.o(ordersn))
            .build()
        val call: Call = httpClient.newCall(request)
        this.responseCallback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                AppLog.e("${request.url} $responseText")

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
                            AppLog.e("json error ${request.url}")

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
        call.enqueue(this.responseCallback)
    }
    // Fetch preferential goods rows for a page and return a product list entity through callback.
    fun fetchPreferentialGoods(page:String,callback: RequestCallback<ProductListEntity>) {
        // page is passed through as a string without checks. Its range and format are left to
        // RequestParams.v0 and the server.
        val request = Request.Builder().url(ServerHttpUrl.preferentialGoods)
            .post(RequestParams.v0(RequestParams.a, page, null, 2, null))
            .build()
        val call: Call = httpClient.newCall(request)
        this.responseCallback = object:Callback {
            override fun onFailure(call: Call, e: IOException) {

                mainHandler.post(object:Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                val responseText = response.body!!.string()
                AppLog.e("${request.url} $responseText")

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
                            AppLog.e("json error ${request.url}")

                        }
                        // Same parsing rules as buyNow: a TypeCastException or JsonSyntaxException
                        // sends null, and a NullPointerException sends nothing.
                        try {
                            if (("" as Any) is ProductListEntity) {
                                callback.b(responseText as ProductListEntity)
                            } else {
                                try {
                                    callback.b(GsonUtils.c(responseText, ProductListEntity::class.java) ?: throw TypeCastException("null cannot be cast to non-null type com.jalrevio.wuyoda.entity.ProductListEntity"))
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
        call.enqueue(this.responseCallback)
    }

}
