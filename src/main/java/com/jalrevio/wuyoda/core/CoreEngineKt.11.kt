package com.jalrevio.wuyoda.core

import android.os.Handler
import androidx.ServerHttpUrl
import androidx.b90
import androidx.p70
import androidx.v80
import androidx.w80
import com.jalrevio.wuyoda.entity.AddressListEntity
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.IndexCoverEntity
import com.jalrevio.wuyoda.entity.MessageDetailsEntity
import com.jalrevio.wuyoda.entity.SearchHistoryEntity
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
 * Each public method builds one POST request, sends it asynchronously, and delivers exactly one
 * result to the caller on mainHandler's thread. The exceptions are the paths noted below, where no
 * result is delivered at all.
 */
class CoreEngineKt {

    /**
     * This field is overwritten by every request. Each enqueued call keeps the object it was
     * given, so an earlier in-flight request still reaches its own callback.
     */
    private lateinit var responseCallback: Callback
    /**
     * httpClient and mainHandler must be assigned before any method runs. Reading a lateinit
     * property earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var httpClient: OkHttpClient
    private lateinit var mainHandler: Handler

    companion object

    fun loadIndexCover(cate_id: String, callback: (entity: IndexCoverEntity?) -> Unit) {
        val request = Request.Builder()
            .url(ServerHttpUrl.indexCover)
            .post(p70.W(cate_id))
            .build()
        // This wraps the lambda in a b90 so the lambda form and the b90 form share the same
        // delivery code.
        val delegate = object : b90<IndexCoverEntity> {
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
                w80.e("${request.url} $json")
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
                                w80.e("json error ${request.url}")
                            }
                            // a raw String result is passed through, anything else is parsed
                            if (("" as Any) is IndexCoverEntity) {
                                delegate.b(json as IndexCoverEntity)
                            } else try {
                                // Parsing is delegated to v80.c. A JsonSyntaxException it raises
                                // is not caught by the inner try and reaches the outer catch,
                                // which reports null.
                                delegate.b(v80.c(
                                    json,
                                    IndexCoverEntity::class.java
                                ) as IndexCoverEntity)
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
    fun loadSearchHistory(callback: b90<SearchHistoryEntity>) {
        val request = Request.Builder()
            .url(ServerHttpUrl.searchHistory)
            .post(p70.t0().build())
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
                w80.e("${request.url} $json")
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
                                w80.e("json error ${request.url}")
                            }
                            if (("" as Any) is SearchHistoryEntity) {
                                callback.b(json as SearchHistoryEntity)
                            } else try {
                                callback.b(
                                    v80.c(
                                        json,
                                        SearchHistoryEntity::class.java
                                    ) as SearchHistoryEntity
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
    fun deleteAddress(uid: String, callback: b90<BasicsEntity>) {
        // This uses the same flow and the same silent-exit cases as loadSearchHistory, parsed into
        // BasicsEntity.
        val request = Request.Builder()
            .url(ServerHttpUrl.addressDelete)
            .post(p70.H(uid))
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
                w80.e("${request.url} $json")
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
                                w80.e("json error ${request.url}") }
                            if (("" as Any) is BasicsEntity) {
                                callback.b(json as BasicsEntity)
                            } else try {
                                callback.b(
                                    v80.c(
                                        json,
                                        BasicsEntity::class.java
                                    ) as BasicsEntity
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
    fun getLogisticsProgress(ordersn: String, callback: b90<String>) {
        // Unlike the other methods, the result here is the raw body text, not a parsed entity.
        val request = Request.Builder()
            .url(ServerHttpUrl.getLogisticsProgress)
            .post(p70.a0(ordersn))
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
                w80.e("${request.url} $json")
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
                                w80.e("json error ${request.url}") }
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
            .post(p70.G0(intl))
            .build()
        // Like loadIndexCover, this adapts the lambda to b90 so both callback styles follow one
        // path.
        val delegate = object : b90<BasicsEntity> {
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
                w80.e("${request.url} $json")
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
                                w80.e("json error ${request.url}")
                            }
                            if (("" as Any) is BasicsEntity) {
                                delegate.b(json as BasicsEntity)
                            } else try {
                                delegate.b(v80.c(
                                    json,
                                    BasicsEntity::class.java
                                ) as BasicsEntity)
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
    fun getAddressList(callback: b90<AddressListEntity>) {
        // This follows the loadSearchHistory flow and parses into AddressListEntity.
        val request = Request.Builder()
            .url(ServerHttpUrl.addressList)
            .post(p70.t0().build())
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
                w80.e("${request.url} $json")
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
                                w80.e("json error ${request.url}")
                            }
                            if (("" as Any) is AddressListEntity) {
                                callback.b(json as AddressListEntity)
                            } else try {
                                callback.b(
                                    v80.c(
                                        json,
                                        AddressListEntity::class.java
                                    ) as AddressListEntity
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
    fun getNewNotice(uid: String, callback: b90<MessageDetailsEntity>) {
        // This follows the same flow with MessageDetailsEntity as the target type.
        val request = Request.Builder()
            .url(ServerHttpUrl.newNotice)
            .post(p70.h0(uid))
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
                w80.e("${request.url} $json")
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
                                w80.e("json error ${request.url}")
                            }
                            if (("" as Any) is MessageDetailsEntity) {
                                callback.b(json as MessageDetailsEntity)
                            } else try {
                                callback.b(
                                    v80.c(
                                        json,
                                        MessageDetailsEntity::class.java
                                    ) as MessageDetailsEntity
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
    fun sendMail(email: String, type: String, callback: b90<BasicsEntity>) {
        // email and type are both passed to p70.H0. The response is parsed into BasicsEntity with
        // the same silent-exit cases as the other methods.
        val request = Request.Builder()
            .url(ServerHttpUrl.send_mail)
            .post(p70.H0(email, type))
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
                w80.e("${request.url} $json")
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
                                w80.e("json error ${request.url}") }
                            if (("" as Any) is BasicsEntity) {
                                callback.b(json as BasicsEntity)
                            } else try {
                                callback.b(
                                    v80.c(
                                        json,
                                        BasicsEntity::class.java
                                    ) as BasicsEntity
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

}
