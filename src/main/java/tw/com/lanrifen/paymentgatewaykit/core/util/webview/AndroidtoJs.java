/*
 * Receives a 3-D Secure result from JavaScript in a WebView and hands it to a handler built from
 * the stored gateway client, request, activity and callback. On success the payload is decrypted
 * in two layers. First an RSA private key from the key store unwraps a JSON key record. Then that
 * record's AES key and IV decrypt the data. Error codes and thrown exceptions go to the handler by
 * other routes.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util.webview;

import callback.SdkCallBack;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.o;
import androidx.PaymentGatewayClient;
import androidx.PaymentCrypto;
import androidx.KeyStoreHelper;
import androidx.JsonUtils2;
import androidx.DebugLog;

import androidx.CryptoSpec;

import java.net.URLDecoder;
import java.security.PrivateKey;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResEncJSCallbackOrder;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.KeyInfo;

import app.payment.model.PaymentRequest;

public class AndroidtoJs {

    private Activity mActivity;
    private SdkCallBack sdkCallback;
    private PaymentGatewayClient paymentGatewayApi;
    private PaymentRequest creditCard3DSecureData;

    public AndroidtoJs(Activity activity, SdkCallBack sdkCallback, PaymentRequest request) {
        super();
        this.mActivity = activity;
        this.sdkCallback = sdkCallback;
        this.creditCard3DSecureData = request;
        // The gateway client is created from the activity here, so each instance keeps its own
        // client.
        this.paymentGatewayApi = new PaymentGatewayClient(activity);
    }

    /**
     * Callable from page scripts once this object is registered on a WebView; every call builds a
     * fresh handler.
     */
    @JavascriptInterface
    public void threeDResultData(String data, String userData) {
        o threeDResultHandler = new o(paymentGatewayApi, creditCard3DSecureData, mActivity, sdkCallback);
        try {
            ResEncJSCallbackOrder callback = JsonUtils2.fromJson(data, ResEncJSCallbackOrder.class);

            if (callback.TransCode == 1) {
                // The key info is RSA-encrypted; it holds the AES key and IV for the data
                String aesKey = callback.KeyInfo;
                byte[] rsaDecrypt = PaymentCrypto.rsaDecryptBlocks((PrivateKey) KeyStoreHelper.getKeyStore().getKey("paymentGatewayAPIKey", null), CryptoSpec.RsaKeySpec.rsa2048, aesKey);

                KeyInfo keyInfo = JsonUtils2.fromJson(new String(rsaDecrypt), KeyInfo.class);

                byte[] plainText = PaymentCrypto.aesDecrypt(callback.Data, keyInfo.key.getBytes(), keyInfo.iv.getBytes());

                // The decrypted bytes are URL-encoded text, so they are decoded as UTF-8 before
                // being logged and handed to b.
                String decryptData = URLDecoder.decode(new String(plainText), "UTF-8");
                DebugLog.print(decryptData);

                threeDResultHandler.b(decryptData);
            } else {
                // 錯誤代碼
                BaseEncResponse baseEncResponse = new BaseEncResponse();
                // Any TransCode other than 1 skips decryption. The code and its message are
                // wrapped in a BaseEncResponse and passed to the handler's a as JSON.
                baseEncResponse.TransCode = callback.TransCode;
                baseEncResponse.TransMsg = callback.TransMsg;
                threeDResultHandler.a(JsonUtils2.toJson(baseEncResponse));
            }
        } catch (Exception e) {
            // Failures in parsing, the key store lookup, decryption or decoding all end here, and
            // the exception itself goes to the handler's a.
            threeDResultHandler.a(e);
        }
    }

}
