package com.jalrevio.wuyoda.core

import android.os.Handler

import androidx.b90
import androidx.p70
import androidx.q70
import androidx.v80
import androidx.w80

import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.CityRecommendEntity
import com.jalrevio.wuyoda.entity.ConfirmOrderEntity
import com.jalrevio.wuyoda.entity.ScenicDetailsEntity
import com.jalrevio.wuyoda.entity.SearchAssociationEntity
import com.jalrevio.wuyoda.entity.SelectAreaListEntity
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

// Each request method builds a POST request, sends it on the shared client and hands
// the parsed reply to its callback through the handler.
class CoreEngineKt {
    companion object {

        /**
         * There is one shared instance, created on first access. The default lazy mode
         * synchronizes that creation.
         */
        val coreEngineKt by lazy { CoreEngineKt() }
    }

    /**
     * lateinit means that reading client, handler or responseCallback before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var client: OkHttpClient
    lateinit var handler: Handler
    /**
     * This field is shared by all request methods and overwritten by each call. It holds only the
     * callback of the most recent request.
     */
    lateinit var responseCallback: Callback



    /**
     *  获取省份列表
     * @param callback 获取结果
     */
    fun getProvinceList(callback: b90<SelectAreaListEntity?>) {
        val postBuilder = p70.a.t0()

        val request: Request = Request.Builder()
            .url(q70.z)
            .post(postBuilder.build()).build()
        // The call is created before its callback is set. Nothing is sent until enqueue at the end
        // of the method.
        val call = clientOf(this).newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        setResponseCallback(this, object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // OkHttp calls onFailure on its own thread. Posting moves the null result to the
                // handler's thread, the same thread the success path uses.
                getHandler(this@CoreEngineKt).post(object : Runnable {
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
                    w80.a.e(request.url.toString() + " " + data)
                    getHandler(this@CoreEngineKt).post(object : Runnable {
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
                                w80.a.e("json error " + request.url.toString())
                            }

                            // If v80.c returns null, the cast to a non-null type throws. Depending
                            // on the Kotlin version this is a TypeCastException, so the callback
                            // gets null, or a NullPointerException, so there is no callback at
                            // all.
                            try {
                                // Exceptions thrown inside callback.b are caught here too. A
                                // JsonSyntaxException or TypeCastException raised by the callback
                                // itself leads to a second call with null, and a
                                // NullPointerException raised by it is swallowed.
                                callback.b(
                                    v80.c(
                                        data,
                                        SelectAreaListEntity::class.java
                                    ) as SelectAreaListEntity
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
        })
        // enqueue reads the shared field set just above, so setResponseCallback must stay before
        // this line.
        call.enqueue(getResponseCallback(this))
    }

    /**
     * 提交认证
     * @param address_id 地址ID
     * @param id_card 身份证号
     * @param callback 返回结果
     */
    fun conductAuth(address_id: String, id_card: String, callback: ((BasicsEntity?) -> Unit)) {
        val builder = Request.Builder()

        val request: Request = builder.url(q70.Y0)
            .post(p70.a.y(address_id, id_card)).build()
        // The lambda is reached only through resultCallback, so every path below delivers through
        // its b method.
        val resultCallback = BasicsEntityReceiver(callback)
        val call = clientOf(this).newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        setResponseCallback(this, object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                getHandler(this@CoreEngineKt).post(object : Runnable {
                    override fun run() {
                        resultCallback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    w80.a.e(request.url.toString() + " " + data)
                    getHandler(this@CoreEngineKt).post(object : Runnable {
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
                                w80.a.e("json error " + request.url.toString())
                            }

                            // The same delivery rules as getProvinceList apply: parse or cast
                            // failures give null, and a NullPointerException gives no callback.
                            try {
                                resultCallback.b(
                                    v80.c(
                                        data,
                                        BasicsEntity::class.java
                                    ) as BasicsEntity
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
        })
        call.enqueue(getResponseCallback(this))
    }


    /**
     *  推荐城市
     * @param city_id 市ID
     * @param callback 返回结果
     */
    fun getRecommendedCity(city_id: String, callback: b90<CityRecommendEntity?>) {

        val request: Request = Request.Builder()
            .url(q70.O)
            .post(p70.a.z0(city_id)).build()
        val call = clientOf(this).newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        setResponseCallback(this, object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                getHandler(this@CoreEngineKt).post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    w80.a.e(request.url.toString() + " " + data)
                    getHandler(this@CoreEngineKt).post(object : Runnable {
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
                                w80.a.e("json error " + request.url.toString())
                            }

                            try {
                                callback.b(
                                    v80.c(
                                        data,
                                        CityRecommendEntity::class.java
                                    ) as CityRecommendEntity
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
        })
        call.enqueue(getResponseCallback(this))
    }



    /**
     * 获取确认订单信息
     * @param cart_id 购物车id
     * @param addressid 地址id
     * @param callback 结果
     */
    fun getConfirmOrder(cart_id: String, addressid: String, callback: b90<ConfirmOrderEntity?>) {
        // A logged-in user whose intl is "1" uses q70.l. No user, a null intl or any other value
        // uses q70.m.
        val builder = if (ProjectApplication.getLoginUser()?.intl == "1") Request.Builder()
            .url(q70.l)
        else Request.Builder()
            .url(q70.m)
        val request: Request = builder
            .post(p70.a.z(cart_id, addressid)).build()
        val call = clientOf(this).newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        setResponseCallback(this, object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                getHandler(this@CoreEngineKt).post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    w80.a.e(request.url.toString() + " " + data)
                    getHandler(this@CoreEngineKt).post(object : Runnable {
                        override fun run() {
                            try {
                                val jsonObject = JSONObject(data)
                                val code = jsonObject.optInt("code", 200)
                                val msg = jsonObject.optString("msg", "登录成功")

                                // For getConfirmOrder a 400 with "无法识别！" produces no callback,
                                // whichever of q70.l or q70.m was used.
                                if (code == 400 && msg == "无法识别！") {
                                    return
                                }
                            } catch (e: JSONException) {
                                w80.a.e("json error " + request.url.toString())
                            }

                            try {
                                callback.b(
                                    v80.c(
                                        data,
                                        ConfirmOrderEntity::class.java
                                    ) as ConfirmOrderEntity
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
        })
        call.enqueue(getResponseCallback(this))
    }

    /**
     *  获取景点信息
     * @param scenic_id 景点ID
     * @param callback 返回信息
     */
    fun getScenicInfo(scenic_id: String, callback: b90<ScenicDetailsEntity?>) {
        val builder = Request.Builder()
        val request: Request = builder.url(q70.Q)
            .post(p70.a.B0(scenic_id)).build()
        val call = clientOf(this).newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        setResponseCallback(this, object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                getHandler(this@CoreEngineKt).post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    w80.a.e(request.url.toString() + " " + data)
                    getHandler(this@CoreEngineKt).post(object : Runnable {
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
                                w80.a.e("json error " + request.url.toString())
                            }

                            try {
                                callback.b(
                                    v80.c(
                                        data,
                                        ScenicDetailsEntity::class.java
                                    ) as ScenicDetailsEntity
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
        })
        call.enqueue(getResponseCallback(this))
    }



    /**
     *  确认收货
     * @param callback 结果
     */
    fun confirmReceiving(uid: String, callback: b90<BasicsEntity?>) {
        val builder = Request.Builder()
        val request: Request = builder.url(q70.X)
            .post(p70.a.A(uid)).build()
        val call = clientOf(this).newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        setResponseCallback(this, object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                getHandler(this@CoreEngineKt).post(object : Runnable {
                    override fun run() {
                        callback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    w80.a.e(request.url.toString() + " " + data)
                    getHandler(this@CoreEngineKt).post(object : Runnable {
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
                                w80.a.e("json error " + request.url.toString())
                            }

                            try {
                                callback.b(
                                    v80.c(
                                        data,
                                        BasicsEntity::class.java
                                    ) as BasicsEntity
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
        })
        call.enqueue(getResponseCallback(this))
    }








    /**
     *  搜索联想词
     * @param goods_name 关键字
     * @param callback 返回结果
     */
    fun searchAssociation(goods_name: String, callback: ((SearchAssociationEntity?) -> Unit)) {
        val builder = Request.Builder()

        val request: Request = builder.url(q70.i1)
            .post(p70.a.D0(goods_name)).build()
        // The lambda is reached only through resultCallback, so the failure and parse paths below
        // all deliver through its b method.
        val resultCallback = SearchAssociationCallback(callback)
        val call = clientOf(this).newCall(request)
        /**
         * 设置callback接口，这里是子线程，所以在handler里面post下
         */
        setResponseCallback(this, object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                getHandler(this@CoreEngineKt).post(object : Runnable {
                    override fun run() {
                        resultCallback.b(null)
                    }
                })

            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody != null) {
                    val data = responseBody.string()
                    w80.a.e(request.url.toString() + " " + data)
                    getHandler(this@CoreEngineKt).post(object : Runnable {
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
                                w80.a.e("json error " + request.url.toString())
                            }

                            try {
                                resultCallback.b(
                                    v80.c(
                                        data,
                                        SearchAssociationEntity::class.java
                                    ) as SearchAssociationEntity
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
        })
        call.enqueue(getResponseCallback(this))
    }
}
