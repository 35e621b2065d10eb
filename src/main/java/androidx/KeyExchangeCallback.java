/*
 * Wraps another KeyExchangeListener for a key-exchange request. It holds the arguments of a
 * pending item-list call, and once the exchange response parses with RtnCode 1 it replays that
 * call on the client with the original listener. A response with any other code is passed to the
 * wrapped listener as a success carrying the raw JSON. Error messages and exceptions go straight
 * through to the wrapped listener.
 */
package androidx;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

public class KeyExchangeCallback extends KeyExchangeListener {
    public final KeyExchangeListener callback;
    public final int code;
    public final PaymentGatewayClient engine;
    public final boolean flag;
    public final String key;
    public final int type;
    public final String value;

    public KeyExchangeCallback(PaymentGatewayClient client, int processId, KeyExchangeListener callback, int code, String key, String value, boolean flag) {
        this.engine = client;
        this.type = processId;
        this.callback = callback;
        this.code = code;
        this.key = key;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void onErrorMessage(String message) {
        this.callback.onErrorMessage(message);
    }

    @Override
    public void onSuccess(String jsonString) {
        try {
            // A successful key exchange continues with the pending request.
            if (JsonUtils2.fromJson(jsonString, ResKeyExchange.class).RtnCode == 1) {
                this.engine.getAppItemList(this.type, this.callback, this.code, this.key, this.value, this.flag);
            } else {
                this.callback.onSuccess(jsonString);
            }
        } catch (Exception exception) {
            // Parse failures are routed to onException, so the wrapped listener receives them as
            // exceptions rather than as successes.
            onException(exception);
        }
    }

    @Override
    public void onException(Exception exception) {
        Log.getStackTraceString(exception);
        this.callback.onException(exception);
    }
}
