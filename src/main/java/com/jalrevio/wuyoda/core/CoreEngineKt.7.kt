package com.jalrevio.wuyoda.core

import android.os.Handler
import android.os.Looper
import androidx.b90
import androidx.p70
import androidx.q70
import androidx.v80
import androidx.w80
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.CateFileEntity
import com.jalrevio.wuyoda.entity.LoginEntity
import com.jalrevio.wuyoda.entity.ModifiedQuantityEntity
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.jalrevio.wuyoda.entity.SelectAreaListEntity
import com.google.gson.JsonSyntaxException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 核心引擎
 */
class CoreEngineKt {
    /**
     * Assigned only in getOkHttpClient. Every fetch method uses it directly, so getOkHttpClient
     * must run first or the call throws UninitializedPropertyAccessException.
     */
    private lateinit var httpClient: OkHttpClient

    /**
     * Main-looper handler. Every b90 callback is posted through it, so callers always receive
     * results on the UI thread.
     */
    private lateinit var mainHandler: Handler

    /**
     * Holds only the handler built by the latest fetch call, since each fetch method overwrites it
     * just before enqueueing.
     */
    private lateinit var callback: okhttp3.Callback

    companion object

    /**
     * 获取登录状态
     */
    fun fetchLoginStatus(uid:String,api_token:String ,callback: b90<LoginEntity>) {
        // Any call ends one of three ways: the parsed entity, null, or no callback at all (see the
        // early return below).
        val request: Request = Request.Builder()
                .url(q70.M0)
                .post(p70.Z(uid,api_token))
                .build()
        val call = httpClient.newCall(request)
        // This handler captures the method's callback parameter, which shadows the field of the
        // same name, so each request answers its own caller.
        this.callback = object : okhttp3.Callback {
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
                w80.e(request.url.toString() + " " + bodyStr)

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
                                // goes on to v80.c below.
                                w80.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is LoginEntity -> {
                                    (callback as b90<LoginEntity>).b(bodyStr as LoginEntity)
                                }
                                else -> {
                                    try {
                                        // A JsonSyntaxException from this conversion is caught by
                                        // the outer try and delivered as null.
                                        val mData: LoginEntity = v80.c(bodyStr,
                                                LoginEntity::class.java) as LoginEntity
                                        (callback as b90<LoginEntity>).b(mData)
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
        call.enqueue(this.callback)
    }

    /**
     * Same handling as fetchLoginStatus: null on network failure or malformed body, and no
     * callback for code 400 with that message.
     */
    fun fetchCateFile(uid:String,callback: b90<CateFileEntity>) {
        val request: Request = Request.Builder()
                .url(q70.N0)
                .post(p70.t(uid))
                .build()
        val call = httpClient.newCall(request)
        // Replaces whatever handler a previous fetch left in the shared field.
        this.callback = object : okhttp3.Callback {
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
                w80.e(request.url.toString() + " " + bodyStr)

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
                                w80.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is CateFileEntity -> {
                                    (callback as b90<CateFileEntity>).b(bodyStr as CateFileEntity)
                                }
                                else -> {
                                    try {
                                        val mData: CateFileEntity = v80.c(bodyStr,
                                                CateFileEntity::class.java) as CateFileEntity
                                        (callback as b90<CateFileEntity>).b(mData)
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

        call.enqueue(this.callback)
    }

    /**
     * 修改购物车商品数量
     */
    fun modifyQuantity(cart_id:String,num:String,callback: b90<ModifiedQuantityEntity>) {
        // cart_id and num are passed to p70.b0 as strings, so any numeric range check must happen
        // before this call or on the server.
        val request: Request = Request.Builder()
                .url(q70.k)
                .post(p70.b0(cart_id,num))
                .build()
        val call = httpClient.newCall(request)
        this.callback = object : okhttp3.Callback {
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
                w80.e(request.url.toString() + " " + bodyStr)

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
                                w80.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is ModifiedQuantityEntity -> {
                                    (callback as b90<ModifiedQuantityEntity>).b(bodyStr as ModifiedQuantityEntity)
                                }
                                else -> {
                                    try {
                                        val mData: ModifiedQuantityEntity = v80.c(bodyStr,
                                                ModifiedQuantityEntity::class.java) as ModifiedQuantityEntity
                                        (callback as b90<ModifiedQuantityEntity>).b(mData)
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

        call.enqueue(this.callback)
    }

    /**
     * 城市列表
     */
    fun fetchCityList(province:String,callback: b90<SelectAreaListEntity>) {
        // province is passed to p70.v unchanged. The result type is SelectAreaListEntity.
        val request: Request = Request.Builder()
                .url(q70.A)
                .post(p70.v(province))
                .build()
        val call = httpClient.newCall(request)
        this.callback = object : okhttp3.Callback {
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
                w80.e(request.url.toString() + " " + bodyStr)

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
                                w80.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is SelectAreaListEntity -> {
                                    (callback as b90<SelectAreaListEntity>).b(bodyStr as SelectAreaListEntity)
                                }
                                else -> {
                                    try {
                                        val mData: SelectAreaListEntity = v80.c(bodyStr,
                                                SelectAreaListEntity::class.java) as SelectAreaListEntity
                                        (callback as b90<SelectAreaListEntity>).b(mData)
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

        call.enqueue(this.callback)
    }

    /**
     * 修改邮箱
     */
    fun modifyEmail(email: String, code: String,callback: b90<BasicsEntity>) {
        // Sends the email together with its verification code in one request. The reply is a
        // BasicsEntity, with null on failure.
        val request: Request = Request.Builder()
                .url(q70.i0)
                .post(p70.c0(email,code))
                .build()
        val call = httpClient.newCall(request)
        this.callback = object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mainHandler.post(object : Runnable{
                    override fun run() {
                        callback.b(null)
                    }

                })

            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                val bodyStr = response.body!!.string()
                w80.e(request.url.toString() + " " + bodyStr)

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
                                w80.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is BasicsEntity -> {
                                    (callback as b90<BasicsEntity>).b(bodyStr as BasicsEntity)
                                }
                                else -> {
                                    try {
                                        val mData: BasicsEntity = v80.c(bodyStr,
                                                BasicsEntity::class.java) as BasicsEntity
                                        (callback as b90<BasicsEntity>).b(mData)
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

        call.enqueue(this.callback)
    }

    /**
     * 城市商品
     */
    fun fetchCityProducts(city_id:String,page:String,callback: b90<ProductListEntity>) {
        // page is sent as a string, so the caller chooses the numbering base the server expects.
        val request: Request = Request.Builder()
                .url(q70.S0)
                .post(p70.x(city_id, page))
                .build()
        val call = httpClient.newCall(request)
        this.callback = object : okhttp3.Callback {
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
                w80.e(request.url.toString() + " " + bodyStr)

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
                                w80.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is ProductListEntity -> {
                                    (callback as b90<ProductListEntity>).b(bodyStr as ProductListEntity)
                                }
                                else -> {
                                    try {
                                        val mData: ProductListEntity = v80.c(bodyStr,
                                                ProductListEntity::class.java) as ProductListEntity
                                        (callback as b90<ProductListEntity>).b(mData)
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

        call.enqueue(this.callback)
    }

    /**
     * 修改登录密码
     */
    fun modifyLoginPassword(pwd:String,code:String,type: String,callback: b90<BasicsEntity>) {
        // pwd, code and type are forwarded unchanged to p70.d0. The reply is parsed as a
        // BasicsEntity.
        val request: Request = Request.Builder()
                .url(q70.g0)
                .post(p70.d0(pwd, code, type))
                .build()
        val call = httpClient.newCall(request)
        this.callback = object : okhttp3.Callback {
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
                w80.e(request.url.toString() + " " + bodyStr)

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
                                w80.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is BasicsEntity -> {
                                    (callback as b90<BasicsEntity>).b(bodyStr as BasicsEntity)
                                }
                                else -> {
                                    try {
                                        val mData: BasicsEntity = v80.c(bodyStr,
                                                BasicsEntity::class.java) as BasicsEntity
                                        (callback as b90<BasicsEntity>).b(mData)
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

        call.enqueue(this.callback)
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
    fun modifyPhoneNumber(phone:String, code:String, callback: b90<BasicsEntity>) {
        // Sends the phone number together with its verification code. The result follows the same
        // null and no-callback rules as the other methods.
        val request: Request = Request.Builder()
                .url(q70.h0)
                .post(p70.e0(phone,code))
                .build()
        val call = httpClient.newCall(request)
        this.callback = object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mainHandler.post(object : Runnable{
                    override fun run() {
                        callback.b(null)
                    }

                })

            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                val bodyStr = response.body!!.string()
                w80.e(request.url.toString() + " " + bodyStr)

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
                                w80.e("json error "+request.url.toString())
                            }
                            when("" as Any){
                                is BasicsEntity -> {
                                    (callback as b90<BasicsEntity>).b(bodyStr as BasicsEntity)
                                }
                                else -> {
                                    try {
                                        val mData: BasicsEntity = v80.c(bodyStr,
                                                BasicsEntity::class.java) as BasicsEntity
                                        (callback as b90<BasicsEntity>).b(mData)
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

        call.enqueue(this.callback)
    }

}
