package com.jalrevio.wuyoda.core

import android.os.Handler

import androidx.ServerHttpUrl
import androidx.b90
import androidx.p70
import androidx.v80
import androidx.w80
import com.jalrevio.wuyoda.entity.AddShoppingCartEntity
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.CancelOrderInfoEntity
import com.jalrevio.wuyoda.entity.HomeProductEntity
import com.jalrevio.wuyoda.entity.MessageListEntity
import com.jalrevio.wuyoda.entity.ScenicSpotEntity
import com.google.gson.JsonSyntaxException

import java.io.IOException

import kotlin.TypeCastException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

// Request methods that post form data to the server, parse the JSON reply and hand the result
// to a callback on the main thread.
class CoreEngineKt(){

    companion object {
        /**
         * Created on first access; the Kotlin lazy default synchronizes, so concurrent first calls
         * still share one instance. httpClient and mainHandler must be assigned before any request
         * method runs.
         */
        val coreEngineKt: CoreEngineKt by lazy { CoreEngineKt() }
    }


    /**
     * Posts the form from p70.t0() and delivers the parsed reply through callback.b on
     * mainHandler's thread. Network failure, a TypeCastException or a JsonSyntaxException gives
     * null. A 400 reply with the filtered msg gives no call at all.
     */
    fun getCancelOrderInfo(callback:b90<CancelOrderInfoEntity>){
        val builder=Request.Builder();
        val request=builder.url(ServerHttpUrl.refund_review_index).post(p70.t0().build()).build()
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
                val body: ResponseBody = response.body()!!
                // Reads the whole body and closes it. It is done here on OkHttp's worker thread so
                // the main thread does no network I/O. string() can be read only once, so later
                // steps reuse json.
                val json = body.string()
                w80.e(request.url().toString() + " " + json)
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
                                w80.e("json error " + request.url().toString())
                            }
                            if (("" as Any) is CancelOrderInfoEntity) {
                                callback.b(json as CancelOrderInfoEntity)
                            } else {
                                try {
                                    val model: CancelOrderInfoEntity =
                                        v80.c(json, CancelOrderInfoEntity::class.java) as CancelOrderInfoEntity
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
     * Must be set before the first request; every request method calls newCall on it.
     */
    lateinit var httpClient: OkHttpClient

    /**
     * Assigned by each request method just before enqueue.
     */
    lateinit var responseCallback: Callback

    /**
     * Every callback.b call, success or failure, is posted through this handler and runs on its
     * thread.
     */
    lateinit var mainHandler: Handler

    /**
     * Posts cart_id through p70.d to addFavorite. Results and null cases are handled as in
     * getCancelOrderInfo.
     */
    fun addFavorite(cart_id: String,callback: b90<BasicsEntity>)
    {
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.addFavorite).post(
            p70.d(cart_id)).build()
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
                val body: ResponseBody = response.body()!!
                val json = body.string()
                w80.e(request.url().toString() + " " + json)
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
                                w80.e("json error " + request.url().toString())
                            }
                            if (("" as Any) is BasicsEntity) {
                                callback.b(json as BasicsEntity)
                            } else {
                                try {
                                    val model: BasicsEntity =
                                        v80.c(json, BasicsEntity::class.java) as BasicsEntity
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
     * Posts page through p70.U to homeNotice and parses a MessageListEntity. Failures map to null
     * as in getCancelOrderInfo.
     */
    fun getHomeNotice(page:String,callback: b90<MessageListEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.homeNotice).post(p70.U(page)).build()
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
                val body: ResponseBody = response.body()!!
                val json = body.string()
                w80.e(request.url().toString() + " " + json)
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
                                w80.e("json error " + request.url().toString())
                            }
                            if (("" as Any) is MessageListEntity) {
                                callback.b(json as MessageListEntity)
                            } else {
                                try {
                                    val model: MessageListEntity =
                                        v80.c(json, MessageListEntity::class.java) as MessageListEntity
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
     * Posts invitation through p70.A0 to save_promoter; same result handling as
     * getCancelOrderInfo.
     */
    fun savePromoter(invitation:String,callback: b90<BasicsEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.save_promoter).post(p70.A0(invitation)).build()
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
                val body: ResponseBody = response.body()!!
                val json = body.string()
                w80.e(request.url().toString() + " " + json)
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
                                w80.e("json error " + request.url().toString())
                            }
                            if (("" as Any) is BasicsEntity) {
                                callback.b(json as BasicsEntity)
                            } else {
                                try {
                                    val model: BasicsEntity =
                                        v80.c(json, BasicsEntity::class.java) as BasicsEntity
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
     * Posts id through p70.e to addFootprint; same result handling as getCancelOrderInfo.
     */
    fun addFootprint(id:String,callback: b90<BasicsEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.addFootprint).post(p70.e(id)).build()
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
                val body: ResponseBody = response.body()!!
                val json = body.string()
                w80.e(request.url().toString() + " " + json)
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
                                w80.e("json error " + request.url().toString())
                            }
                            if (("" as Any) is BasicsEntity) {
                                callback.b(json as BasicsEntity)
                            } else {
                                try {
                                    val model: BasicsEntity =
                                        v80.c(json, BasicsEntity::class.java) as BasicsEntity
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
     * Posts goods_category through p70.V to getHomeProduct and parses a HomeProductEntity.
     * Failures map to null as in getCancelOrderInfo.
     */
    fun getHomeProduct(goods_category:String,callback: b90<HomeProductEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.getHomeProduct).post(p70.V(goods_category)).build()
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
                val body: ResponseBody = response.body()!!
                val json = body.string()
                w80.e(request.url().toString() + " " + json)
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
                                w80.e("json error " + request.url().toString())
                            }
                            if (("" as Any) is HomeProductEntity) {
                                callback.b(json as HomeProductEntity)
                            } else {
                                try {
                                    val model: HomeProductEntity =
                                        v80.c(json, HomeProductEntity::class.java) as HomeProductEntity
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
     * Posts ps_id through p70.C0 to hotScenic and parses a ScenicSpotEntity. Failures map to null
     * as in getCancelOrderInfo.
     */
    fun getHotScenic(ps_id:String,callback: b90<ScenicSpotEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.hotScenic).post(p70.C0(ps_id)).build()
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
                val body: ResponseBody = response.body()!!
                val json = body.string()
                w80.e(request.url().toString() + " " + json)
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
                                w80.e("json error " + request.url().toString())
                            }
                            if (("" as Any) is ScenicSpotEntity) {
                                callback.b(json as ScenicSpotEntity)
                            } else {
                                try {
                                    val model: ScenicSpotEntity =
                                        v80.c(json, ScenicSpotEntity::class.java) as ScenicSpotEntity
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
     * The four strings go to p70.f in this order: goods_id, ps_num, att_value, refer_g_uid. The
     * call sends to ServerHttpUrl.addShoppingCard. Result handling matches getCancelOrderInfo.
     */
    fun addShoppingCart(goods_id:String,ps_num:String,att_value:String,refer_g_uid:String,callback: b90<AddShoppingCartEntity>){
        val builder=Request.Builder()
        val request=builder.url(ServerHttpUrl.addShoppingCard).post(p70.f(goods_id,ps_num,att_value,refer_g_uid)).build()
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
                val body: ResponseBody = response.body()!!
                val json = body.string()
                w80.e(request.url().toString() + " " + json)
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
                                w80.e("json error " + request.url().toString())
                            }
                            if (("" as Any) is AddShoppingCartEntity) {
                                callback.b(json as AddShoppingCartEntity)
                            } else {
                                try {
                                    val model: AddShoppingCartEntity =
                                        v80.c(json, AddShoppingCartEntity::class.java) as AddShoppingCartEntity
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


}
