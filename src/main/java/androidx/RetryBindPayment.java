/*
 * Wraps a caller's KeyExchangeListener while a key exchange runs ahead of a bind-card request. The
 * constructor keeps every argument of PaymentGatewayClient.bindPaymentInfo, and onSuccess either
 * replays that call with them or passes the reply through. Error messages and exceptions are
 * always forwarded to the wrapped callback.
 */
package androidx;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

/**
 * Replays a bind-card request once a key exchange succeeds (RtnCode 1); any other reply goes to the wrapped callback.
 */
public class RetryBindPayment extends KeyExchangeListener {
    public final PaymentGatewayClient engine;
    /**
     * Passed back to bindPaymentInfo as it was given; this class neither counts nor changes it.
     */
    public final int tryRequest;
    public final KeyExchangeListener callback;
    public final String merchantID;
    public final int tokenType;
    public final String cardNo;
    public final String cardCvv;
    public final int cardValidMM;
    public final int cardValidYY;
    public final String checkSum;
    public final boolean isLive;

    public RetryBindPayment(PaymentGatewayClient client, int tryRequest, KeyExchangeListener callback, String merchantID, int tokenType, String cardNo, String cardCvv, int cardValidMM, int cardValidYY, String checkSum, boolean isLive) {
        this.engine = client;
        this.tryRequest = tryRequest;
        this.callback = callback;
        this.merchantID = merchantID;
        this.tokenType = tokenType;
        this.cardNo = cardNo;
        this.cardCvv = cardCvv;
        this.cardValidMM = cardValidMM;
        this.cardValidYY = cardValidYY;
        this.checkSum = checkSum;
        this.isLive = isLive;
    }

    @Override
    public void onSuccess(String jsonString) {
        try {
            // Only RtnCode is read from the reply. On 1 the stored card fields and checksum are
            // resent with the same callback, so its result comes from the replayed request. Any
            // other code hands the raw JSON on, and an exception from parsing, reading RtnCode or
            // the call goes to onException.
            if (JsonUtils2.fromJson(jsonString, ResKeyExchange.class).RtnCode == 1) {
                this.engine.bindPaymentInfo(this.tryRequest, this.callback, this.merchantID, this.tokenType, this.cardNo, this.cardCvv, this.cardValidMM, this.cardValidYY, this.checkSum, this.isLive);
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
        this.callback.onException(exception);
    }
}
