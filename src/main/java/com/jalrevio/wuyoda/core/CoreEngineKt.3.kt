package com.jalrevio.wuyoda.core

import android.os.Handler
import androidx.FormParams
import androidx.JsonUtils
import androidx.LogUtils
import androidx.ResultCallback
import androidx.ServerHttpUrl
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.ProductListEntity
import com.jalrevio.wuyoda.entity.ShoppingCartEntity
import com.jalrevio.wuyoda.entity.SubmitOrderEntity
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
         * Shared instance created on first access. lazy's default mode synchronizes creation, so
         * every thread gets the same instance.
         */
        val coreEngineKt: CoreEngineKt by lazy { CoreEngineKt() }
    }

    /**
     * Must be assigned before any request method runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clientOf: OkHttpClient
    /**
     * Every result and failure callback is posted through this handler.
     */
    private lateinit var mainHandler: Handler
    // OkHttp callback of the most recently enqueued request
    private lateinit var responseCallback: Callback

    /**
     * Posts a cart order. The caller receives the parsed SubmitOrderEntity, or null on network,
     * parse or cast failure. In the code 400 case below it receives nothing.
     */
    fun createOrder(card_uid: String, memo: String, fare: String, addressid: String, coupon_id: String, prom_id: String, callback: ResultCallback<SubmitOrderEntity?>) {
        val builder = Request.Builder()
        // intl equal to "1" selects the international endpoint. With no logged-in user the
        // nullable equals returns false, so the gat endpoint is used.
        val url = if(ProjectApplication.loginUser?.intl.equals("1")) ServerHttpUrl.createOrderIntlUrl else ServerHttpUrl.gatCreateOrder
        val request = builder.url(url)
                .post(FormParams.buildCartOrder(card_uid,memo,fare,addressid,coupon_id,prom_id))
                .build()
        val call = clientOf.newCall(request)
        // Every request method overwrites this field. Each enqueued call keeps the object it was
        // given, so overwriting does not affect calls already in flight.
        responseCallback = object: Callback {
            // Network failures deliver null to the caller on the handler's thread.
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.onResult(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                // The body is read here, on OkHttp's worker thread, because string() blocks and
                // consumes the body. Only the resulting text is handed to the handler. A null body
                // throws at !!.
                val responseData = response.body()!!.string()
                LogUtils.log("${request.url().toString()} $responseData")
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
                            LogUtils.log("json error " + request.url().toString())
                        }
                        // The literal is a String, which is never a SubmitOrderEntity, so this
                        // test is always true and the body always goes through JsonUtils.fromJson.
                        if (("" as Any) !is SubmitOrderEntity) {
                            try {
                                callback.onResult(JsonUtils.fromJson(responseData, SubmitOrderEntity::class.java) as SubmitOrderEntity)
                            } catch (e: TypeCastException) {
                                callback.onResult(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.onResult(responseData as SubmitOrderEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.onResult(null)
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
    fun searchGoods(page: String, goods_name: String, city: String, title: String, price: String, callback: ResultCallback<ProductListEntity?>) {
        val builder = Request.Builder()
        val url = ServerHttpUrl.searchGoodsList
        val request = builder.url(url)
                .post(FormParams.buildSearchGoods(page,goods_name,city,title,price))
                .build()
        val call = clientOf.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.onResult(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                LogUtils.log("${request.url().toString()} $responseData")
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
                            LogUtils.log("json error " + request.url().toString())
                        }
                        // Always true for the same reason as in createOrder, so ProductListEntity
                        // always comes from JsonUtils.fromJson.
                        if (("" as Any) !is ProductListEntity) {
                            try {
                                callback.onResult(JsonUtils.fromJson(responseData, ProductListEntity::class.java) as ProductListEntity)
                            } catch (e: TypeCastException) {
                                callback.onResult(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.onResult(responseData as ProductListEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.onResult(null)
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
    fun deleteFavorite(f_uid: String, callback: ResultCallback<BasicsEntity?>) {
        val builder = Request.Builder()
        val url = ServerHttpUrl.deleteFavorite
        val request = builder.url(url)
                .post(FormParams.buildFriendUid(f_uid))
                .build()
        val call = clientOf.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.onResult(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                LogUtils.log("${request.url().toString()} $responseData")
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
                            LogUtils.log("json error " + request.url().toString())
                        }
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                callback.onResult(JsonUtils.fromJson(responseData, BasicsEntity::class.java) as BasicsEntity)
                            } catch (e: TypeCastException) {
                                callback.onResult(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.onResult(responseData as BasicsEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.onResult(null)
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
                .post(FormParams.newBaseFormBuilder().build())
                .build()
        val call = clientOf.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.invoke(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                LogUtils.log("${request.url().toString()} $responseData")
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
                            LogUtils.log("json error " + request.url().toString())
                        }
                        // Always true, so the lambda receives either the parsed entity or null.
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                // As in the other methods, a null parse surfacing as
                                // NullPointerException skips the lambda entirely.
                                callback.invoke(JsonUtils.fromJson(responseData, BasicsEntity::class.java) as BasicsEntity)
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
    fun deleteFootprint(id: String, callback: ResultCallback<BasicsEntity?>) {
        val builder = Request.Builder()
        val url = ServerHttpUrl.deleteFootprint
        val request = builder.url(url)
                .post(FormParams.buildId(id))
                .build()
        val call = clientOf.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.onResult(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                LogUtils.log("${request.url().toString()} $responseData")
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
                            LogUtils.log("json error " + request.url().toString())
                        }
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                callback.onResult(JsonUtils.fromJson(responseData, BasicsEntity::class.java) as BasicsEntity)
                            } catch (e: TypeCastException) {
                                callback.onResult(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.onResult(responseData as BasicsEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.onResult(null)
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
    fun loadShoppingCart(ship: String, callback: ResultCallback<ShoppingCartEntity?>) {
        val builder = Request.Builder()
        // Same endpoint choice as createOrder: intl "1" picks the international cart, anything
        // else, including no logged-in user, picks the gat cart.
        val url = if(ProjectApplication.loginUser?.intl.equals("1")) ServerHttpUrl.shoppingCartIntlUrl else ServerHttpUrl.gatShoppingCart
        val request = builder.url(url)
                .post(FormParams.buildShip(ship))
                .build()
        val call = clientOf.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.onResult(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                LogUtils.log("${request.url().toString()} $responseData")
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
                            LogUtils.log("json error " + request.url().toString())
                        }
                        if (("" as Any) !is ShoppingCartEntity) {
                            try {
                                callback.onResult(JsonUtils.fromJson(responseData, ShoppingCartEntity::class.java) as ShoppingCartEntity)
                            } catch (e: TypeCastException) {
                                callback.onResult(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.onResult(responseData as ShoppingCartEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.onResult(null)
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }


    /**
     * Removes the cart entry cart_id. Result handling matches deleteFavorite.
     */
    fun deleteShoppingCart(cart_id: String, callback: ResultCallback<BasicsEntity?>) {
        val builder = Request.Builder()
        val url = ServerHttpUrl.deleteShoppingCart
        val request = builder.url(url)
                .post(FormParams.buildCartId(cart_id))
                .build()
        val call = clientOf.newCall(request)
        responseCallback = object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        callback.onResult(null)
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body()!!.string()
                LogUtils.log("${request.url().toString()} $responseData")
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
                            LogUtils.log("json error " + request.url().toString())
                        }
                        if (("" as Any) !is BasicsEntity) {
                            try {
                                callback.onResult(JsonUtils.fromJson(responseData, BasicsEntity::class.java) as BasicsEntity)
                            } catch (e: TypeCastException) {
                                callback.onResult(null)
                            } catch (e: NullPointerException) {
                            }
                        } else {
                            callback.onResult(responseData as BasicsEntity)
                        }
                    } catch (e: JsonSyntaxException) {
                        callback.onResult(null)
                    }
                })
            }
        }
        call.enqueue(responseCallback)
    }



}
