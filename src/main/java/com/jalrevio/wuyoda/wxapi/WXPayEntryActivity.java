/*
 * Receives what the WeChat SDK returns to the app after a payment. On start it gives the launching
 * intent to an IWXAPI, which calls back onReq or onResp. A successful payment or a user cancel is
 * relayed as a local broadcast carrying the order's extData, after which the activity closes;
 * other error codes just close it.
 */
package com.jalrevio.wuyoda.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.AppLog;

import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public void initView(Bundle savedInstanceState) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // handleIntent parses the intent and calls this activity's onReq or onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_wxpayentry_layout;
    }

    @Override
    public void onReq(BaseReq req) {
        // Only logs the request type, or null when req is null; nothing is sent back.
        AppLog.e(AppLog.a,"p0?.type = "+ (req!=null? req.getType():null),null,2,null);
    }

    @Override
    public void onResp(BaseResp resp) {
        // A null response does nothing, so finish is not called and the activity stays open.
        if (resp != null) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // extData is read by casting the response to PayResp; only receivers
                    // registered with LocalBroadcastManager in this app get the broadcast.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("WX_PAY_SUCCESS").putExtra("extData", ((PayResp) resp).extData));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("PAYMENT_ORDER_CANCEL").putExtra("extData", ((PayResp) resp).extData));
                    finish();
                    break;
                // Generic errors and any other code close the activity without a broadcast, so
                // listeners hear nothing.
                case BaseResp.ErrCode.ERR_COMM:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

}
