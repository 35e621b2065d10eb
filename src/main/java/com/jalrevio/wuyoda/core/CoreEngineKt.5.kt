package com.jalrevio.wuyoda.core

import android.os.Handler

import androidx.b90
import androidx.p70
import androidx.q70
import androidx.v80
import androidx.w80

import com.jalrevio.wuyoda.entity.AddressPoiEntity
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.SelectAreaListEntity
import com.jalrevio.wuyoda.entity.VersionEntity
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
 * 基于OkHttp3核心请求库
 *
 */
class CoreEngineKt {

    companion object

    /**
     * The three lateinit fields must be assigned before any request method runs. Reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var okHttpClient: OkHttpClient
    // Handler対象
    private lateinit var mainHandler: Handler
    // 最近一次请求的回调
    private lateinit var responseCallback: Callback
    /**
     * 获取喜欢详情
     */
    fun favoriteDetail(uid: String, callback: b90<BasicsEntity>) {
        val request = Request.Builder()
                .url(q70.P0)
                .post(p70.t(uid)).build()
        val call = okHttpClient.newCall(request)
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
                w80.e(request.url.toString() + " " + resultJson)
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
                            w80.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is BasicsEntity) {
                            callback.b(resultJson as BasicsEntity)
                        } else {
                            try {
                                // If v80.c returns null, the non-null cast throws. When that is
                                // caught as TypeCastException the caller gets null. When it is
                                // caught as NullPointerException the callback is not invoked at
                                // all.
                                callback.b(v80.c(resultJson, BasicsEntity::class.java) as BasicsEntity)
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
                .url(q70.Q0)
                .post(p70.P0()).build()
        // Adapts the Kotlin lambda to b90 so the shared parse path can be reused. The lambda
        // receives null on network failure or parse failure.
        val resultCallback = object : b90<VersionEntity> {
            override fun b(result: VersionEntity?) {
                callback(result)
            }
        }
        val call = okHttpClient.newCall(request)
        // Same handling as favoriteDetail, typed to VersionEntity.
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    resultCallback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                w80.e(request.url.toString() + " " + resultJson)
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
                            w80.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is VersionEntity) {
                            resultCallback.b(resultJson as VersionEntity)
                        } else {
                            try {
                                resultCallback.b(v80.c(resultJson, VersionEntity::class.java) as VersionEntity)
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
    fun removeFavorite(uid: String, callback: b90<BasicsEntity>) {
        val request = Request.Builder()
                .url(q70.O0)
                .post(p70.t(uid)).build()
        val call = okHttpClient.newCall(request)
        // Same flow as favoriteDetail but against q70.O0. A suppressed 400 response leaves the
        // caller without any result.
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                w80.e(request.url.toString() + " " + resultJson)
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
                            w80.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is BasicsEntity) {
                            callback.b(resultJson as BasicsEntity)
                        } else {
                            try {
                                callback.b(v80.c(resultJson, BasicsEntity::class.java) as BasicsEntity)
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
    fun getByCode(code: String, callback: b90<String>) {
        // A GET with no request body; everything the server needs is carried in the URL built from
        // `code`.
        val request = Request.Builder().url(p70.Q0(code)).get().build()
        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                w80.e(request.url.toString() + " " + resultJson)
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
                            w80.e("json error " + request.url.toString())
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
    fun forgotPassword(email: String, code: String, pwd: String, callback: b90<BasicsEntity>) {
        val request = Request.Builder()
                .url(q70.q1)
                .post(p70.Q(email, code, pwd)).build()
        val call = okHttpClient.newCall(request)
        // The three form values are passed to p70.Q in the order email, code, pwd. The response is
        // parsed as BasicsEntity like the other account calls.
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                w80.e(request.url.toString() + " " + resultJson)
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
                            w80.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is BasicsEntity) {
                            callback.b(resultJson as BasicsEntity)
                        } else {
                            try {
                                callback.b(v80.c(resultJson, BasicsEntity::class.java) as BasicsEntity)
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
    fun clearHistory(callback: b90<BasicsEntity>) {
        val request = Request.Builder()
                .url(q70.C0)
                .post(p70.t0().build()).build()
        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                w80.e(request.url.toString() + " " + resultJson)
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
                            w80.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is BasicsEntity) {
                            callback.b(resultJson as BasicsEntity)
                        } else {
                            try {
                                callback.b(v80.c(resultJson, BasicsEntity::class.java) as BasicsEntity)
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
        // Also a GET: location and keywords travel only in the URL built by p70.g.
        val request = Request.Builder().url(p70.g(location, keywords)).get().build()
        val resultCallback = object : b90<AddressPoiEntity> {
            override fun b(result: AddressPoiEntity?) {
                callback(result)
            }
        }
        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    resultCallback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                w80.e(request.url.toString() + " " + resultJson)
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
                            w80.e("json error " + request.url.toString())
                        }
                        // Parsed as AddressPoiEntity and delivered through the lambda adapter
                        // above.
                        if (("" as Any) is AddressPoiEntity) {
                            resultCallback.b(resultJson as AddressPoiEntity)
                        } else {
                            try {
                                resultCallback.b(v80.c(resultJson, AddressPoiEntity::class.java) as AddressPoiEntity)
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
    fun getHomepage(callback: b90<String>) {
        // The request body comes from the same builder as clearHistory, with no extra parameters
        // added.
        val request = Request.Builder()
                .url(q70.f)
                .post(p70.t0().build()).build()
        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                w80.e(request.url.toString() + " " + resultJson)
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
                        w80.e("json error " + request.url.toString())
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
    fun getAreaList(province: String, city: String, callback: b90<SelectAreaListEntity>) {
        // Province and city are sent together in one form body built by p70.h. The result is
        // parsed as SelectAreaListEntity.
        val request = Request.Builder()
                .url(q70.B)
                .post(p70.h(province, city)).build()
        val call = okHttpClient.newCall(request)
        responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    callback.b(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val resultJson = response.body!!.string()
                w80.e(request.url.toString() + " " + resultJson)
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
                            w80.e("json error " + request.url.toString())
                        }
                        if (("" as Any) is SelectAreaListEntity) {
                            callback.b(resultJson as SelectAreaListEntity)
                        } else {
                            try {
                                callback.b(v80.c(resultJson, SelectAreaListEntity::class.java) as SelectAreaListEntity)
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
}
