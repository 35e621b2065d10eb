/*
 * Wraps the caller's callback during a pay token request. A reply is parsed as a ResKeyExchange;
 * when its RtnCode is 1, getPayToken is called again with the same stored arguments and the same
 * wrapped callback. Any other RtnCode passes the raw JSON on unchanged. Error messages, exceptions
 * and parse failures go straight to the wrapped callback.
 */
package androidx;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

/**
 * Replays a pay token request once a key exchange succeeds (RtnCode 1); any other reply goes to the wrapped callback.
 */
public class GetPayTokenCallback extends KeyExchangeListener {
    public final PaymentGatewayClient engine;
    /**
     * Passed back to getPayToken as received; this class never changes it.
     */
    public final int tryRequest;
    public final KeyExchangeListener callback;
    public final String merchantID;
    public final CardInfo cardInfo;
    public final int tokenType;
    public final int totalAmount;
    public final String checkSum;
    public final boolean isLive;

    public GetPayTokenCallback(PaymentGatewayClient client, int tryRequest, KeyExchangeListener callback, String merchantID, CardInfo cardInfo, int tokenType, int totalAmount, String checkSum, boolean isLive) {
        this.engine = client;
        this.tryRequest = tryRequest;
        this.callback = callback;
        this.merchantID = merchantID;
        this.cardInfo = cardInfo;
        this.tokenType = tokenType;
        this.totalAmount = totalAmount;
        this.checkSum = checkSum;
        this.isLive = isLive;
    }

    @Override
    public void onSuccess(String jsonString) {
        try {
            // A reply that cannot be parsed throws, and it ends in onException.
            if (JsonUtils2.fromJson(jsonString, ResKeyExchange.class).RtnCode == 1) {
                // The repeated request is handed the wrapped callback, not this object.
                this.engine.getPayToken(this.tryRequest, this.callback, this.merchantID, this.cardInfo, this.tokenType, this.totalAmount, this.checkSum, this.isLive);
            } else {
                // RtnCode other than 1: the wrapped callback gets the reply text exactly as
                // received.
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
        // Every failure, including a parse failure caught in onSuccess, reaches the wrapped
        // callback.
        this.callback.onException(exception);
    }
}
