/*
 * Defers deleting a bound card until a key exchange answers. A reply with RtnCode 1 replays
 * PaymentGatewayClient.deleteBindCard with the stored token, checksum and live flag. Every other
 * outcome, including errors and exceptions, is passed to the wrapped callback.
 */
package androidx;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

/**
 * Replays a delete-card request once a key exchange succeeds (RtnCode 1); any other reply goes to the wrapped callback.
 */
public class RetryDeleteBindCard extends KeyExchangeListener {
    public final PaymentGatewayClient engine;
    /**
     * Given back to deleteBindCard unchanged.
     */
    public final int tryRequest;
    public final KeyExchangeListener callback;
    public final String payToken;
    public final String checkSum;
    public final boolean isLive;

    public RetryDeleteBindCard(PaymentGatewayClient client, int tryRequest, KeyExchangeListener callback, String payToken, String checkSum, boolean isLive) {
        this.engine = client;
        this.tryRequest = tryRequest;
        this.callback = callback;
        this.payToken = payToken;
        this.checkSum = checkSum;
        this.isLive = isLive;
    }

    @Override
    public void onSuccess(String jsonString) {
        try {
            // Success resends the delete with the same callback, so that callback's answer belongs
            // to the replayed delete. A different code forwards the raw exchange reply. An
            // exception from parsing or from the call goes through onException.
            if (JsonUtils2.fromJson(jsonString, ResKeyExchange.class).RtnCode == 1) {
                this.engine.deleteBindCard(this.tryRequest, this.callback, this.payToken, this.checkSum, this.isLive);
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
