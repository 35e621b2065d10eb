/*
 * Receives WeChat SDK callbacks. onCreate hands the launching intent to the SDK, which calls back
 * onReq or onResp on this activity. onResp closes the activity for every non-null response. The
 * one exception to closing at once is a successful login: it first exchanges the returned code
 * through CoreEngineKt.instance.getByCode. It then sends a local WX_LOGIN_SUCCESS broadcast
 * carrying unionid and openid before finishing.
 */
package com.jalrevio.wuyoda.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.RequestCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.AppLog
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent parses the intent and dispatches synchronously to onReq or onResp, passing
        // this activity as the handler.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
        AppLog.e("onReq")//微信终端发送的请求消息，这里只记录日志
    }

    override fun onResp(baseResp: BaseResp?) {
        // A null response returns without calling finish, so the activity stays open.
        if (baseResp == null) {
            return
        }
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> finish()//用户拒绝授权
            BaseResp.ErrCode.ERR_USER_CANCEL -> finish()//用户取消
            BaseResp.ErrCode.ERR_OK -> {
                when (baseResp.type) {
                    ConstantsAPI.COMMAND_SENDAUTH//授权登录回调
                    -> {
                        // The cast holds because this branch runs only for COMMAND_SENDAUTH.
                        // finish is deferred into the callback so the activity lives until the
                        // exchange answers.
                        CoreEngineKt.instance.getByCode((baseResp as SendAuth.Resp).code, object :
                                RequestCallback<String> {
                            override fun b(data: String?) {
                                if (data != null) {
                                    // optString gives an empty string for a missing key, so both
                                    // extras are always present on the broadcast.
                                    val obj = JSONObject(data)
                                    //授权成功的回调
                                    LocalBroadcastManager.getInstance(this@WXEntryActivity)
                                            .sendBroadcast(Intent("WX_LOGIN_SUCCESS")
                                                    .putExtra("unionid", obj.optString("unionid"))
                                                    .putExtra("openid", obj.optString("openid")))
                                }
                                // Runs whether or not data arrived, so a null result closes the
                                // activity without any broadcast.
                                finish()
                            }
                        })
                    }
                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX//分享成功回调
                    -> finish()
                    ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM//打开小程序回调
                    -> {
                        // Whatever extMsg holds, control falls through to finish below.
                        when ((baseResp as WXLaunchMiniProgram.Resp).extMsg) {
                            "0" -> {

                            }
                            "1" -> {

                            }
                            "2" -> {

                            }
                            else -> {

                            }
                        }
                        finish()
                    }
                    else -> {
                        finish()
                    }
                }
            }
            else -> {
                // Error codes other than denial and cancel are handled the same way, by simply
                // closing.
                finish()
            }
        }
    }
}
