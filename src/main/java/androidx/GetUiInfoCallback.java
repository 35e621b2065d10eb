/*
 * Wraps the caller's callback during a UI info request. A reply that parses as a ResKeyExchange
 * with RtnCode 1 makes it call getUiInfo again with the same trade number, checksum and mode. Any
 * other reply goes unchanged to the wrapped callback, and so do errors and exceptions, parse
 * failures included.
 */
package androidx;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

/**
 * Replays a UI info request once a key exchange succeeds (RtnCode 1); any other reply goes to the wrapped callback.
 */
public class GetUiInfoCallback extends KeyExchangeListener {
    public final PaymentGatewayClient engine;
    /**
     * Handed back to getUiInfo unchanged.
     */
    public final int tryRequest;
    public final KeyExchangeListener callback;
    public final String oTradeNo;
    public final String checkSum;
    public final boolean isLive;

    public GetUiInfoCallback(PaymentGatewayClient client, int tryRequest, KeyExchangeListener callback, String oTradeNo, String checkSum, boolean isLive) {
        this.engine = client;
        this.tryRequest = tryRequest;
        this.callback = callback;
        this.oTradeNo = oTradeNo;
        this.checkSum = checkSum;
        this.isLive = isLive;
    }

    @Override
    public void onSuccess(String jsonString) {
        try {
            // Unparsable JSON throws here and is routed to onException.
            if (JsonUtils2.fromJson(jsonString, ResKeyExchange.class).RtnCode == 1) {
                // The repeat receives the wrapped callback rather than this object.
                this.engine.getUiInfo(this.tryRequest, this.callback, this.oTradeNo, this.checkSum, this.isLive);
            } else {
                this.callback.onSuccess(jsonString);
            }
        } catch (Exception exception) {
            onException(exception);
        }
    }

    @Override
    public void onErrorMessage(String message) {
        this.callback.onErrorMessage(message);
    }

    @Override
    public void onException(Exception exception) {
        Log.getStackTraceString(exception);
        // Failures from parsing and from the gateway end at the same wrapped callback.
        this.callback.onException(exception);
    }
}
