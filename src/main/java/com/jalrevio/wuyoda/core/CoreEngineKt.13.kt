package com.jalrevio.wuyoda.core

import android.os.Handler
import androidx.b90
import androidx.p70
import androidx.q70
import androidx.v80
import androidx.w80
import com.jalrevio.wuyoda.entity.BankDefaultEntity
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.ConsumerNotificationEntity
import com.jalrevio.wuyoda.entity.CouponNumberEntity
import com.jalrevio.wuyoda.entity.LoginEntity
import com.jalrevio.wuyoda.entity.SysInvitationEntity
import com.jalrevio.wuyoda.entity.ToSettleEntity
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

// Request methods that post a form to the server and pass the parsed result,
// or null on failure, to a callback on the main handler.
class CoreEngineKt{

    companion object{
    }

    /**
     * The lateinit fields must be assigned before any request method runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var httpClient:OkHttpClient;
    private lateinit var responseCallback:Callback;
    /**
     * Every result, including the null from onFailure, is posted through this handler, so its
     * looper decides which thread callers run on.
     */
    private lateinit var mainHandler:Handler;

    /**
     * Every request method in this class follows the same flow; only the form, the URL and the
     * entity class differ. The callback runs on mainHandler's thread and gets the parsed entity,
     * or null on a network failure, a parse failure or a null parse result. It gets no call at all
     * for the dropped 400 response or a swallowed NullPointerException.
     */
    fun sysInvitation(callback:b90<SysInvitationEntity>){
        val formBody = p70.t0().build();
        val request = Request.Builder().url(q70.B1).post(formBody).build();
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
                val body = response.body()!!;
                val bodyString = body.string();
                // The request URL is kept in the closure so the JSON error message below can name
                // it.
                w80.e(request.url().toString() + " " + bodyString);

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
                            w80.e("json error " + request.url().toString());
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
                                        val entity:SysInvitationEntity? = v80.c(bodyString, SysInvitationEntity::class.java)
                                        if(entity != null){
                                            callback.b(entity);
                                        }else{
                                            // A null from v80.c is passed on as null rather than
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
     * The form comes from p70.t0() and the result is parsed as BankDefaultEntity.
     */
    fun bankList(callback:b90<BankDefaultEntity>){
        val formBody = p70.t0().build();
        val request = Request.Builder().url(q70.H0).post(formBody).build();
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
                val body = response.body()!!;
                val bodyString = body.string();
                w80.e(request.url().toString() + " " + bodyString);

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
                            w80.e("json error " + request.url().toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is BankDefaultEntity){
                                    callback.b(bodyString as BankDefaultEntity);
                                }else{
                                    try {
                                        val entity:BankDefaultEntity? = v80.c(bodyString, BankDefaultEntity::class.java)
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
     * The form comes from p70.t0() and the result is parsed as CouponNumberEntity.
     */
    fun couponNumber(callback:b90<CouponNumberEntity>){
        val formBody = p70.t0().build();
        val request = Request.Builder().url(q70.o1).post(formBody).build();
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
                val body = response.body()!!;
                val bodyString = body.string();
                w80.e(request.url().toString() + " " + bodyString);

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
                            w80.e("json error " + request.url().toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is CouponNumberEntity){
                                    callback.b(bodyString as CouponNumberEntity);
                                }else{
                                    try {
                                        val entity:CouponNumberEntity? = v80.c(bodyString, CouponNumberEntity::class.java)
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
     * price, ship_id and num are plain strings passed straight to p70.M0 in this order; nothing
     * here checks their format.
     */
    fun toSettle(price:String,ship_id:String,num:String,callback:b90<ToSettleEntity>){
        // The arguments are positional, so their order must match p70.M0.
        val formBody = p70.M0(price,ship_id,num);
        val request = Request.Builder().url(q70.x1).post(formBody).build();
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
                val body = response.body()!!;
                val bodyString = body.string();
                w80.e(request.url().toString() + " " + bodyString);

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
                            w80.e("json error " + request.url().toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is ToSettleEntity){
                                    callback.b(bodyString as ToSettleEntity);
                                }else{
                                    try {
                                        val entity:ToSettleEntity? = v80.c(bodyString, ToSettleEntity::class.java)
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
    fun deleteBank(uid:String,callback:b90<BasicsEntity>){
        // uid is passed to p70.j unchanged; an empty uid is still posted.
        val formBody = p70.j(uid);
        val request = Request.Builder().url(q70.J0).post(formBody).build();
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
                val body = response.body()!!;
                val bodyString = body.string();
                w80.e(request.url().toString() + " " + bodyString);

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
                            w80.e("json error " + request.url().toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is BasicsEntity){
                                    callback.b(bodyString as BasicsEntity);
                                }else{
                                    try {
                                        val entity:BasicsEntity? = v80.c(bodyString, BasicsEntity::class.java)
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
        val formBody = p70.t0().build();
        val request = Request.Builder().url(q70.X0).post(formBody).build();
        // Wraps the lambda as a b90 so this method can share the same result handling as the
        // others. The lambda receives exactly what b.b is given, null included.
        val resultCallback = object : b90<ConsumerNotificationEntity>{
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
                val body = response.body()!!;
                val bodyString = body.string();
                w80.e(request.url().toString() + " " + bodyString);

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
                            w80.e("json error " + request.url().toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is ConsumerNotificationEntity){
                                    resultCallback.b(bodyString as ConsumerNotificationEntity);
                                }else{
                                    try {
                                        val entity:ConsumerNotificationEntity? = v80.c(bodyString, ConsumerNotificationEntity::class.java)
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
    fun weChatLogin(unionid:String,phone:String,check:String,callback:b90<LoginEntity>){
        // unionid, phone and check go to p70.R0 in this order; none are checked here, so an empty
        // string is posted as it is.
        val formBody = p70.R0(unionid,phone,check);
        val request = Request.Builder().url(q70.j0).post(formBody).build();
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
                val body = response.body()!!;
                val bodyString = body.string();
                w80.e(request.url().toString() + " " + bodyString);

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
                            w80.e("json error " + request.url().toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is LoginEntity){
                                    callback.b(bodyString as LoginEntity);
                                }else{
                                    try {
                                        val entity:LoginEntity? = v80.c(bodyString, LoginEntity::class.java)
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
    fun editBank(uid:String,is_buy:String,name:String,card:String,mobile:String,remarks:String,bank:String,bankname:String,callback:b90<BasicsEntity>){
        // The eight strings are passed positionally to p70.k. Swapping two of them still compiles,
        // because all are strings, but it changes what is posted.
        val formBody = p70.k(uid,is_buy,name,card,mobile,remarks,bank,bankname);
        val request = Request.Builder().url(q70.I0).post(formBody).build();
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
                val body = response.body()!!;
                val bodyString = body.string();
                w80.e(request.url().toString() + " " + bodyString);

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
                            w80.e("json error " + request.url().toString());
                        }

                        if (isError == false) {
                            try {
                                if((bodyString as Any) is BasicsEntity){
                                    callback.b(bodyString as BasicsEntity);
                                }else{
                                    try {
                                        val entity:BasicsEntity? = v80.c(bodyString, BasicsEntity::class.java)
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

}
