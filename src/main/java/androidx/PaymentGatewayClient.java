/*
 * Wraps each payment gateway endpoint in a blocking call that encrypts and signs the request and
 * decrypts the reply, and reports every result through a KeyExchangeListener instead of a return
 * value. Each request method generates a fresh AES key and IV. It RSA-encrypts them into the
 * KeyInfo header and AES-encrypts the JSON request model into the Data field of a BaseEncRequest
 * envelope. It then signs the serialized envelope with the keystore entry under alias
 * paymentGatewayAPIKey and runs the call with execute(). Replies with HTTP 200 and TransCode 1 are
 * decrypted with the key and IV carried back in the response KeyInfo header and passed as text to
 * onSuccess; other outcomes go to onErrorMessage or onException. A ReqSignVerifyFalseException
 * runs clearKeys and then exchangeKeys with a callback object that holds the original arguments
 * and an incremented try count, and a successful exchange stores the server values in the
 * pg_sdk_002 preferences.
 */
package androidx;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Response;

import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.BaseEncRequest;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqBindPaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqDeleteBindCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqEditBindCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqEncKeyExchange;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetAppItemListXML;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.KeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.AppKeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.ServerPublicKeyInfo;

/**
 * Holds only the Context and the JSON media type. Each method does its network work synchronously
 * on the calling thread through execute(), so a call blocks until the reply or a failure arrives.
 */
public class PaymentGatewayClient {
    /**
     * Used to build the API service, read the header values, obtain the device public key, load
     * the certificate and open the pg_sdk_002 preferences. It is public and mutable, so replacing
     * it changes where later calls read and write.
     */
    public Context context;
    /**
     * Content type of every RequestBody built here. Because it carries no charset parameter,
     * OkHttp encodes String bodies as UTF-8.
     */
    public MediaType jsonMediaType = MediaType.parse("application/json");
    public PaymentGatewayClient(Context context) {
        this.context = context;
    }

    /**
     * Requests UI information for the trade number oTradeNo. tryRequest counts retries already
     * used: a value below 1 allows one key exchange after a signature verification failure.
     * checkSum is passed as the first argument of the API call, and isLive is only handed on to
     * the retry callback. The listener gets onSuccess with the decrypted, URL-decoded reply text,
     * or onErrorMessage with either a JSON BaseEncResponse holding TransCode and TransMsg or the
     * raw error body, or onException.
     */
    public void getUiInfo(int tryRequest, final KeyExchangeListener keyExchangeListener,
                          String oTradeNo, String checkSum, boolean isLive){
        // create runs outside the try block, so a failure while building the service propagates to
        // the caller instead of reaching onException. Every method in this class uses the same
        // server constant here.
        final PaymentApi paymentApi = ServiceFactory.create(context, ApiConstants.Server.ecpg);
        try {

            // JSON格式 KeyInfo 物件
            AppKeyInfo appKeyInfo = PaymentCrypto.generateAppKeyInfo();
            // A new key and IV are made for this request alone, so its Data is encrypted under
            // values that travel with it only inside the RSA-encrypted KeyInfo header.
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            // Only the key and IV strings go into this JSON. RSA then protects this small payload,
            // while the request model, which can be larger, is AES-encrypted.
            String keyInfoJson = JsonUtils2.toJson(keyInfo);
            // 進行 keyInfo 物件 加密
            // 1.回傳 KeyInfo
            String keyInfoStr = PaymentCrypto.encryptRsaWithPublicKey(DeviceHelper.getPublicKey(context), keyInfoJson.getBytes());
            // 1.回傳 Data
            // JSON 格式化 ReqGetUIInfo 物件
            ReqGetUIInfo reqGetUIInfo = new ReqGetUIInfo(oTradeNo);
            // The model holds just the trade number, and its JSON is what the server sees after
            // AES decryption.
            String getUIInfoJson = JsonUtils2.toJson(reqGetUIInfo);
            // 進行整個 ReqGetUIInfo 物件 加密
            String data = PaymentCrypto.aesEncrypt(getUIInfoJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            // The ciphertext string becomes the Data field of the envelope. The envelope itself is
            // plain JSON and is exactly what gets signed.
            BaseEncRequest baseEncRequest = new BaseEncRequest(data);
            String baseRequestJson = JsonUtils2.toJson(baseEncRequest);
            // Built from a String, the body keeps its bytes in memory and can be written more than
            // once: once into the signing buffer below and again when the call sends it.
            RequestBody body = RequestBody.create(baseRequestJson, this.jsonMediaType);
            // 進行整個 Body 內文簽章
            Buffer buffer = new Buffer();
            // Writing the body into an okio Buffer yields the bytes the RequestBody will emit, so
            // the signature is taken over the same serialization that goes on the wire.
            body.writeTo(buffer);
            // new String here and getBytes on the next line both use the platform default charset,
            // UTF-8 on Android, which matches OkHttp's UTF-8 body. The signed bytes therefore
            // equal the sent bytes.
            String encryptStr = new String(buffer.readByteArray());
            // The signature goes into the header argument marked 內文. It uses the keystore entry
            // under the same alias that later decrypts the response KeyInfo, so both directions
            // depend on that one entry.
            String sign = PaymentCrypto.signWithKeyAlias("paymentGatewayAPIKey", encryptStr.getBytes());
            // Call
            Response<BaseEncResponse> baseEncResponseCall = paymentApi.getUiInfo(checkSum,
                    HeaderHelper.getUuid(context), // uuid
                    HeaderHelper.getVersion(context), // version
                    HeaderHelper.getCharset(context), // char set
                    keyInfoStr, // keyinfo
                    sign, // 內文
                    HeaderHelper.getDate(context), // date
                    body
            ).execute();

            // Only HTTP 200 leads to decryption. For a non-2xx status, Retrofit puts the content
            // in errorBody() instead of body().
            if (baseEncResponseCall.code() == 200){
                // check is success
                if (baseEncResponseCall.body().TransCode == 1){
                    // 有正式回應進來
                    // 取得 ServerPublic Key 加密的資料
                    String serverKeyInfoStr = baseEncResponseCall.headers().get("KeyInfo");
                    // 解密取得 AppKeyInfo
                    PrivateKey key = (PrivateKey) KeyStoreHelper.getKeyStore().getKey("paymentGatewayAPIKey", null);
                    // The response KeyInfo header is decrypted with the app's private key under
                    // paymentGatewayAPIKey. The 2048-bit spec gives rsaDecryptBlocks its block
                    // size: 2048 / 8 = 256 bytes of ciphertext per block.
                    byte[] decryptKeyInfo = PaymentCrypto.rsaDecryptBlocks(key, CryptoSpec.RsaKeySpec.rsa2048, serverKeyInfoStr);
                    String decryptKeyInfoStr = new String(decryptKeyInfo);
                    // The server sends its own key and IV for the reply, so Data is decrypted with
                    // res.key and res.iv, not with appKeyInfo from the request.
                    KeyInfo res = JsonUtils2.fromJson(decryptKeyInfoStr, KeyInfo.class);
                    // 解密  Data
                    byte[] baseResponseDecode = PaymentCrypto.aesDecrypt(baseEncResponseCall.body().Data, res.key.getBytes(), res.iv.getBytes());
                    // 解析
                    String plainBaseResponseDecode = new String(baseResponseDecode);
                    // The decrypted text is URL-decoded as UTF-8 before use. For example
                    // %7B%22a%22%3A1%7D becomes {"a":1}, and any + becomes a space.
                    plainBaseResponseDecode = URLDecoder.decode(plainBaseResponseDecode, "UTF-8");
                    // DebugLog receives the full decrypted reply before the listener does.
                    DebugLog.print(plainBaseResponseDecode);
                    // 回傳 明文包
                    keyExchangeListener.onSuccess(plainBaseResponseDecode);
                } else {
                    // 正式回覆，但回應異常
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    // Only TransCode and TransMsg are copied into a fresh object, so the listener
                    // gets the status without the reply's encrypted Data.
                    baseEncResponse.TransCode = baseEncResponseCall.body().TransCode;
                    baseEncResponse.TransMsg = baseEncResponseCall.body().TransMsg;
                    // 回傳 明文包 BaseEncResponse
                    String baseEncResponseJson = JsonUtils2.toJson(baseEncResponse);
                    keyExchangeListener.onErrorMessage(baseEncResponseJson);
                }
            } else {
                // On a non-200 status the raw error text is passed on unchanged, neither decrypted
                // nor wrapped, so a listener's onErrorMessage can receive either this text or the
                // BaseEncResponse JSON.
                String errMsg = baseEncResponseCall.errorBody().string();
                keyExchangeListener.onErrorMessage(errMsg);
            }

        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            // Retry gate: starting from 0, the test passes and the callback carries 1. A call made
            // with 1 fails the test and reports the exception. A negative start allows more
            // rounds; for example -1 allows two.
            if (tryRequest < 1){
                // Incremented before the callback captures it. If a retried call were made with
                // the old value, it would pass this gate again.
                tryRequest++;
                try{
                    // 當前金鑰錯誤，清空當前金鑰
                    clearKeys();
                    // clearKeys has already run at this point, so if the certificate fails to
                    // load, the stored keys stay cleared and the failure reaches onException with
                    // no retry.
                    Certificate cer = CertificateLoader.load(context);
                    // NO_WRAP keeps the Base64 key on one line inside the JSON request; for
                    // example, 294 encoded bytes become 392 characters. The callback receives this
                    // client, the incremented count and every original argument, and exchangeKeys
                    // reports to it, not to keyExchangeListener.
                    exchangeKeys(new GetUiInfoCallback(this, tryRequest, keyExchangeListener, oTradeNo, checkSum, isLive), Base64.encodeToString(cer.getPublicKey().getEncoded(), Base64.NO_WRAP));
                } catch (Exception ex){
                    // exchangeKeys and the keystore step of clearKeys catch their own exceptions,
                    // so this catch mainly sees failures from clearing the preferences, loading
                    // the certificate or encoding its key.
                    keyExchangeListener.onException(ex);
                }
            } else {
                // A second signature failure starts no further exchange. The original exception is
                // passed through as is.
                keyExchangeListener.onException(reqSignVerifyFalseException);
            }
        } catch (Exception ex) {
            // Any other failure ends here. This includes network errors from execute(), RSA or AES
            // errors, JSON errors, a missing KeyInfo header, and exceptions thrown by the
            // listener's own onSuccess or onErrorMessage, which then also gets onException.
            keyExchangeListener.onException(ex);
        }
    }

    /**
     * 交換金鑰動作
     * @param keyExchangeListener
     * @param publicKey 來自 SSL 憑證的公鑰 (Base64)
     */
    public void exchangeKeys(final KeyExchangeListener keyExchangeListener, String publicKey){
        // The key exchange request is plain JSON, with no KeyInfo header, no AES envelope, no
        // signature and no checkSum; only the uuid, version and charset headers are sent. create
        // again sits outside the try block.
        final PaymentApi paymentApi = ServiceFactory.create(context, ApiConstants.Server.ecpg);
        try {
            // JSON 格式化 request 物件
            ReqEncKeyExchange reqEncKeyExchange = new ReqEncKeyExchange(publicKey);
            // The request carries only the Base64 public key passed in. In the retry paths this is
            // the certificate's key.
            String reqEncKeyExchangeJson = JsonUtils2.toJson(reqEncKeyExchange);
            RequestBody body = RequestBody.create(reqEncKeyExchangeJson, this.jsonMediaType);
            // execute() blocks the calling thread until the exchange reply or a failure arrives.
            Response<BaseEncResponse> baseEncResponseCall = paymentApi.exchangeKey(
                    HeaderHelper.getUuid(context), // uuid
                    HeaderHelper.getVersion(context), // version
                    HeaderHelper.getCharset(context), // char set
                    body
            ).execute();

            // Reply handling follows the signed calls: HTTP 200 with TransCode 1 means the body's
            // Data is encrypted, and anything else becomes an error message.
            if (baseEncResponseCall.code() == 200){
                // check is success
                if (baseEncResponseCall.body().TransCode == 1){
                    // 有正式回應進來
                    // 取得 ServerPublic Key 加密的資料
                    String serverKeyInfoStr = baseEncResponseCall.headers().get("KeyInfo");
                    // 解密取得 AppKeyInfo
                    PrivateKey key = (PrivateKey) KeyStoreHelper.getKeyStore().getKey("paymentGatewayAPIKey", null);
                    // Precondition: a private key must exist under paymentGatewayAPIKey when this
                    // line runs. In the retry paths, clearKeys deletes that entry just before
                    // exchangeKeys is called.
                    byte[] decryptKeyInfo = PaymentCrypto.rsaDecryptBlocks(key, CryptoSpec.RsaKeySpec.rsa2048, serverKeyInfoStr);
                    String decryptKeyInfoStr = new String(decryptKeyInfo);
                    KeyInfo res = JsonUtils2.fromJson(decryptKeyInfoStr, KeyInfo.class);
                    // 解密  Data
                    byte[] baseResponseDecode = PaymentCrypto.aesDecrypt(baseEncResponseCall.body().Data, res.key.getBytes(), res.iv.getBytes());
                    // 解析
                    String plainBaseResponseDecode = new String(baseResponseDecode);
                    // The decoded text is both parsed below and handed to the listener. onSuccess
                    // fires whenever TransCode is 1, even if RtnCode is not 1 and nothing was
                    // stored, so the listener must check RtnCode in the text itself.
                    plainBaseResponseDecode = URLDecoder.decode(plainBaseResponseDecode, "UTF-8");
                    DebugLog.print(plainBaseResponseDecode);
                    // 解析 ResKeyExchange
                    ResKeyExchange resKeyExchange = JsonUtils2.fromJson(plainBaseResponseDecode, ResKeyExchange.class);
                    // 儲存資料
                    if (resKeyExchange.RtnCode == 1){
                        // 儲存 ServerPublicKey
                        SharedPreferences.Editor serverKeyEditor = context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).edit();
                        // Values are stored only when RtnCode is 1, each passed through encryptAes
                        // with the context first, so the file holds the encrypted strings rather
                        // than the raw server values.
                        serverKeyEditor.putString("KEY_002_002", PaymentCrypto.encryptAes(context, resKeyExchange.ServerPublicKey));
                        // apply() writes to disk asynchronously, but the in-memory preferences
                        // change at once, so a read through the same SharedPreferences right after
                        // sees the new value.
                        serverKeyEditor.apply();
                        // 儲存 KeyId
                        SharedPreferences.Editor keyIdEditor = context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).edit();
                        // KeyID goes under its own preference key in the same file, and each of
                        // the three values is committed with its own editor and apply().
                        keyIdEditor.putString("KEY_002_004", PaymentCrypto.encryptAes(context, resKeyExchange.KeyID));
                        keyIdEditor.apply();
                        // 儲存 ServerPublicKeyInfo
                        ServerPublicKeyInfo serverPublicKeyInfo = new ServerPublicKeyInfo();
                        // The uuid comes from HeaderHelper, the same value sent in the uuid header
                        // of every call here.
                        serverPublicKeyInfo.setUuid(HeaderHelper.getUuid(context));
                        serverPublicKeyInfo.setEnv(DeviceHelper.getEnv(context));
                        // Stored as JSON inside an encrypted string, so reading it back needs both
                        // decryption and JSON parsing into ServerPublicKeyInfo.
                        String temp = JsonUtils2.toJson(serverPublicKeyInfo);
                        SharedPreferences.Editor keyInfoEditor = context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).edit();
                        keyInfoEditor.putString("KEY_002_003", PaymentCrypto.encryptAes(context, temp));
                        keyInfoEditor.apply();
                    }
                    // 回傳 明文包 ResKeyExchange
                    keyExchangeListener.onSuccess(plainBaseResponseDecode);
                } else {
                    // 正式回覆，但回應異常
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    // Same status-only error object as the signed calls: TransCode and TransMsg
                    // without Data.
                    baseEncResponse.TransCode = baseEncResponseCall.body().TransCode;
                    baseEncResponse.TransMsg = baseEncResponseCall.body().TransMsg;
                    // 回傳 明文包 BaseEncResponse
                    String baseEncResponseJson = JsonUtils2.toJson(baseEncResponse);
                    keyExchangeListener.onErrorMessage(baseEncResponseJson);
                }
            } else {
                // Non-200 replies pass the raw error text, as in the signed calls.
                String errMsg = baseEncResponseCall.errorBody().string();
                keyExchangeListener.onErrorMessage(errMsg);
            }
        } catch (Exception ex) {
            // Key exchange has no retry of its own. Any failure, including a missing keystore
            // entry or a malformed reply, goes to the listener, which in the retry paths is the
            // callback object.
            keyExchangeListener.onException(ex);
        }
    }

    /**
     * Requests a payment token. merchantID, cardInfo, TokenType and TotalAmount go into the
     * encrypted ReqGetPayToken model, checkSum is the API call's first argument, and isLive is
     * only handed to the retry callback. Encryption, signing, reply handling and the one-retry
     * rule match getUiInfo.
     */
    public void getPayToken(int tryRequest, final KeyExchangeListener keyExchangeListener,
                            String merchantID, CardInfo cardInfo ,int TokenType, int TotalAmount, String checkSum, boolean isLive){
        // As in every request method, a failure in create is not caught here and propagates to the
        // caller.
        final PaymentApi paymentApi = ServiceFactory.create(context, ApiConstants.Server.ecpg);
        try {

            // JSON格式 KeyInfo 物件
            AppKeyInfo appKeyInfo = PaymentCrypto.generateAppKeyInfo();
            // New key and IV for this call; nothing from an earlier request is reused.
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            String keyInfoJson = JsonUtils2.toJson(keyInfo);
            // 進行 keyInfo 物件 加密
            // 1.回傳 KeyInfo
            String keyInfoStr = PaymentCrypto.encryptRsaWithPublicKey(DeviceHelper.getPublicKey(context), keyInfoJson.getBytes());
            // 1.回傳 Data
            // JSON 格式化 ReqGetPayToken 物件
            ReqGetPayToken reqGetPayToken = new ReqGetPayToken(merchantID, cardInfo, TokenType, TotalAmount);
            // Card details appear only in this JSON, which is AES-encrypted next. The signed
            // envelope and the headers never carry them in clear.
            String getPayTokenJson = JsonUtils2.toJson(reqGetPayToken);
            // 進行整個 ReqGetPayToken 物件 加密
            String data = PaymentCrypto.aesEncrypt(getPayTokenJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(data);
            String baseRequestJson = JsonUtils2.toJson(baseEncRequest);
            RequestBody body = RequestBody.create(baseRequestJson, this.jsonMediaType);
            // 進行整個 Body 內文簽章
            Buffer buffer = new Buffer();
            // The envelope bytes are signed exactly as they will be sent, so changing the body
            // after this point would break the signature check on the server side.
            body.writeTo(buffer);
            String encryptStr = new String(buffer.readByteArray());
            String sign = PaymentCrypto.signWithKeyAlias("paymentGatewayAPIKey", encryptStr.getBytes());
            // Call
            Response<BaseEncResponse> baseEncResponseCall = paymentApi.getPayToken(checkSum,
                    HeaderHelper.getUuid(context), // uuid
                    HeaderHelper.getVersion(context), // version
                    HeaderHelper.getCharset(context), // char set
                    keyInfoStr, // keyinfo
                    sign, // 內文
                    HeaderHelper.getDate(context), // date
                    body
            ).execute();

            // Status 200 alone is not success; TransCode decides between decryption and an error
            // message.
            if (baseEncResponseCall.code() == 200){
                // check is success
                if (baseEncResponseCall.body().TransCode == 1){
                    // 有正式回應進來
                    // 取得 ServerPublic Key 加密的資料
                    String serverKeyInfoStr = baseEncResponseCall.headers().get("KeyInfo");
                    // 解密取得 AppKeyInfo
                    PrivateKey key = (PrivateKey) KeyStoreHelper.getKeyStore().getKey("paymentGatewayAPIKey", null);
                    // Same decryption as getUiInfo: the keystore private key and 2048-bit spec for
                    // the header, then the server's own key and IV for Data.
                    byte[] decryptKeyInfo = PaymentCrypto.rsaDecryptBlocks(key, CryptoSpec.RsaKeySpec.rsa2048, serverKeyInfoStr);
                    String decryptKeyInfoStr = new String(decryptKeyInfo);
                    KeyInfo res = JsonUtils2.fromJson(decryptKeyInfoStr, KeyInfo.class);
                    // 解密  Data
                    byte[] baseResponseDecode = PaymentCrypto.aesDecrypt(baseEncResponseCall.body().Data, res.key.getBytes(), res.iv.getBytes());
                    // 解析
                    String plainBaseResponseDecode = new String(baseResponseDecode);
                    // URL decoding follows AES decryption, so the listener receives decoded text,
                    // never the percent-encoded form.
                    plainBaseResponseDecode = URLDecoder.decode(plainBaseResponseDecode, "UTF-8");
                    DebugLog.print(plainBaseResponseDecode);
                    // 回傳 明文包
                    keyExchangeListener.onSuccess(plainBaseResponseDecode);
                } else {
                    // 正式回覆，但回應異常
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = baseEncResponseCall.body().TransCode;
                    baseEncResponse.TransMsg = baseEncResponseCall.body().TransMsg;
                    // 回傳 明文包 BaseEncResponse
                    String baseEncResponseJson = JsonUtils2.toJson(baseEncResponse);
                    keyExchangeListener.onErrorMessage(baseEncResponseJson);
                }
            } else {
                String errMsg = baseEncResponseCall.errorBody().string();
                keyExchangeListener.onErrorMessage(errMsg);
            }

        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            // Same gate as getUiInfo: a count of 0 becomes 1 for the retry, and 1 ends in
            // onException.
            if (tryRequest < 1){
                tryRequest++;
                try{
                    // 當前金鑰錯誤，清空當前金鑰
                    clearKeys();
                    Certificate cer = CertificateLoader.load(context);
                    // GetPayTokenCallback receives the card info, token type and amount along with
                    // the incremented count, so every request input is available to it after the
                    // exchange.
                    exchangeKeys(new GetPayTokenCallback(this, tryRequest, keyExchangeListener, merchantID, cardInfo, TokenType, TotalAmount, checkSum, isLive), Base64.encodeToString(cer.getPublicKey().getEncoded(), Base64.NO_WRAP));
                } catch (Exception ex){
                    keyExchangeListener.onException(ex);
                }
            } else {
                keyExchangeListener.onException(reqSignVerifyFalseException);
            }
        } catch (Exception ex) {
            keyExchangeListener.onException(ex);
        }
    }

    /**
     * Fetches the app item list for ItemLevel and GoodsCategoryNo through getAppItemListXml, with
     * the same encrypt, sign and decrypt flow and retry rule as getUiInfo. isLive is only handed
     * to the retry callback.
     */
    public void getAppItemList(int tryRequest, final KeyExchangeListener keyExchangeListener,
                               int ItemLevel, String GoodsCategoryNo , String checkSum, boolean isLive){
        final PaymentApi paymentApi = ServiceFactory.create(context, ApiConstants.Server.ecpg);
        try {

            // JSON格式 KeyInfo 物件
            AppKeyInfo appKeyInfo = PaymentCrypto.generateAppKeyInfo();
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            String keyInfoJson = JsonUtils2.toJson(keyInfo);
            // 進行 keyInfo 物件 加密
            // 1.回傳 KeyInfo
            String keyInfoStr = PaymentCrypto.encryptRsaWithPublicKey(DeviceHelper.getPublicKey(context), keyInfoJson.getBytes());
            // 1.回傳 Data
            // JSON 格式化 ReqGetAppItemListXML 物件
            ReqGetAppItemListXML reqGetAppItemListXML = new ReqGetAppItemListXML(ItemLevel, GoodsCategoryNo);
            // The local is named getPayTokenJson but holds the ReqGetAppItemListXML JSON.
            String getPayTokenJson = JsonUtils2.toJson(reqGetAppItemListXML);
            // 進行整個 ReqGetAppItemListXML 物件 加密
            String data = PaymentCrypto.aesEncrypt(getPayTokenJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(data);
            String baseRequestJson = JsonUtils2.toJson(baseEncRequest);
            RequestBody body = RequestBody.create(baseRequestJson, this.jsonMediaType);
            // 進行整個 Body 內文簽章
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String encryptStr = new String(buffer.readByteArray());
            String sign = PaymentCrypto.signWithKeyAlias("paymentGatewayAPIKey", encryptStr.getBytes());
            // Call
            Response<BaseEncResponse> baseEncResponseCall = paymentApi.getAppItemListXml(checkSum,
                    HeaderHelper.getUuid(context), // uuid
                    HeaderHelper.getVersion(context), // version
                    HeaderHelper.getCharset(context), // char set
                    keyInfoStr, // keyinfo
                    sign, // 內文
                    HeaderHelper.getDate(context), // date
                    body
            ).execute();

            // Reply handling is the same as in getUiInfo; only the API method differs.
            if (baseEncResponseCall.code() == 200){
                // check is success
                if (baseEncResponseCall.body().TransCode == 1){
                    // 有正式回應進來
                    // 取得 ServerPublic Key 加密的資料
                    String serverKeyInfoStr = baseEncResponseCall.headers().get("KeyInfo");
                    // 解密取得 AppKeyInfo
                    PrivateKey key = (PrivateKey) KeyStoreHelper.getKeyStore().getKey("paymentGatewayAPIKey", null);
                    byte[] decryptKeyInfo = PaymentCrypto.rsaDecryptBlocks(key, CryptoSpec.RsaKeySpec.rsa2048, serverKeyInfoStr);
                    String decryptKeyInfoStr = new String(decryptKeyInfo);
                    KeyInfo res = JsonUtils2.fromJson(decryptKeyInfoStr, KeyInfo.class);
                    // 解密  Data
                    byte[] baseResponseDecode = PaymentCrypto.aesDecrypt(baseEncResponseCall.body().Data, res.key.getBytes(), res.iv.getBytes());
                    // 解析
                    String plainBaseResponseDecode = new String(baseResponseDecode);
                    plainBaseResponseDecode = URLDecoder.decode(plainBaseResponseDecode, "UTF-8");
                    DebugLog.print(plainBaseResponseDecode);
                    // 回傳 明文包
                    keyExchangeListener.onSuccess(plainBaseResponseDecode);
                } else {
                    // 正式回覆，但回應異常
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = baseEncResponseCall.body().TransCode;
                    baseEncResponse.TransMsg = baseEncResponseCall.body().TransMsg;
                    // 回傳 明文包 BaseEncResponse
                    String baseEncResponseJson = JsonUtils2.toJson(baseEncResponse);
                    keyExchangeListener.onErrorMessage(baseEncResponseJson);
                }
            } else {
                String errMsg = baseEncResponseCall.errorBody().string();
                keyExchangeListener.onErrorMessage(errMsg);
            }

        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            if (tryRequest < 1){
                tryRequest++;
                try{
                    // 當前金鑰錯誤，清空當前金鑰
                    clearKeys();
                    Certificate cer = CertificateLoader.load(context);
                    // The retry callback here is KeyExchangeCallback, which gets ItemLevel and
                    // GoodsCategoryNo along with the incremented count.
                    exchangeKeys(new KeyExchangeCallback(this, tryRequest, keyExchangeListener, ItemLevel, GoodsCategoryNo, checkSum, isLive), Base64.encodeToString(cer.getPublicKey().getEncoded(), Base64.NO_WRAP));
                } catch (Exception ex){
                    keyExchangeListener.onException(ex);
                }
            } else {
                keyExchangeListener.onException(reqSignVerifyFalseException);
            }
        } catch (Exception ex) {
            keyExchangeListener.onException(ex);
        }
    }

    /**
     * Binds a card for merchantID. TokenType, card number, CVV, and expiry month and year go into
     * the encrypted ReqBindPaymentInfo model. The expiry values are ints, so a month written 03
     * arrives as 3. Flow, outcomes and the one-retry rule match getUiInfo.
     */
    public void bindPaymentInfo(int tryRequest, final KeyExchangeListener keyExchangeListener,
                                String merchantID, int TokenType, String CardNo , String CardCVV, int CardValidMM, int CardValidYY, String checkSum, boolean isLive){
        final PaymentApi paymentApi = ServiceFactory.create(context, ApiConstants.Server.ecpg);
        try {

            // JSON格式 KeyInfo 物件
            AppKeyInfo appKeyInfo = PaymentCrypto.generateAppKeyInfo();
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            String keyInfoJson = JsonUtils2.toJson(keyInfo);
            // 進行 keyInfo 物件 加密
            // 1.回傳 KeyInfo
            String keyInfoStr = PaymentCrypto.encryptRsaWithPublicKey(DeviceHelper.getPublicKey(context), keyInfoJson.getBytes());
            // 1.回傳 Data
            // JSON 格式化 ReqBindPaymentInfo 物件
            ReqBindPaymentInfo reqBindPaymentInfo = new ReqBindPaymentInfo(merchantID, TokenType, CardNo, CardCVV, CardValidMM, CardValidYY);
            // The local is named getPayTokenJson but holds the ReqBindPaymentInfo JSON, including
            // the CVV, and it is encrypted on the next step.
            String getPayTokenJson = JsonUtils2.toJson(reqBindPaymentInfo);
            // 進行整個 ReqBindPaymentInfo 物件 加密
            String data = PaymentCrypto.aesEncrypt(getPayTokenJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(data);
            String baseRequestJson = JsonUtils2.toJson(baseEncRequest);
            RequestBody body = RequestBody.create(baseRequestJson, this.jsonMediaType);
            // 進行整個 Body 內文簽章
            Buffer buffer = new Buffer();
            // The body is written for signing before the call, as in the other signed requests.
            body.writeTo(buffer);
            String encryptStr = new String(buffer.readByteArray());
            String sign = PaymentCrypto.signWithKeyAlias("paymentGatewayAPIKey", encryptStr.getBytes());
            // Call
            Response<BaseEncResponse> baseEncResponseCall = paymentApi.bindPaymentInfo(checkSum,
                    HeaderHelper.getUuid(context), // uuid
                    HeaderHelper.getVersion(context), // version
                    HeaderHelper.getCharset(context), // char set
                    keyInfoStr, // keyinfo
                    sign, // 內文
                    HeaderHelper.getDate(context), // date
                    body
            ).execute();

            if (baseEncResponseCall.code() == 200){
                // check is success
                if (baseEncResponseCall.body().TransCode == 1){
                    // 有正式回應進來
                    // 取得 ServerPublic Key 加密的資料
                    String serverKeyInfoStr = baseEncResponseCall.headers().get("KeyInfo");
                    // 解密取得 AppKeyInfo
                    PrivateKey key = (PrivateKey) KeyStoreHelper.getKeyStore().getKey("paymentGatewayAPIKey", null);
                    byte[] decryptKeyInfo = PaymentCrypto.rsaDecryptBlocks(key, CryptoSpec.RsaKeySpec.rsa2048, serverKeyInfoStr);
                    String decryptKeyInfoStr = new String(decryptKeyInfo);
                    KeyInfo res = JsonUtils2.fromJson(decryptKeyInfoStr, KeyInfo.class);
                    // 解密  Data
                    byte[] baseResponseDecode = PaymentCrypto.aesDecrypt(baseEncResponseCall.body().Data, res.key.getBytes(), res.iv.getBytes());
                    // 解析
                    String plainBaseResponseDecode = new String(baseResponseDecode);
                    plainBaseResponseDecode = URLDecoder.decode(plainBaseResponseDecode, "UTF-8");
                    DebugLog.print(plainBaseResponseDecode);
                    // 回傳 明文包
                    keyExchangeListener.onSuccess(plainBaseResponseDecode);
                } else {
                    // 正式回覆，但回應異常
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = baseEncResponseCall.body().TransCode;
                    baseEncResponse.TransMsg = baseEncResponseCall.body().TransMsg;
                    // 回傳 明文包 BaseEncResponse
                    String baseEncResponseJson = JsonUtils2.toJson(baseEncResponse);
                    keyExchangeListener.onErrorMessage(baseEncResponseJson);
                }
            } else {
                String errMsg = baseEncResponseCall.errorBody().string();
                keyExchangeListener.onErrorMessage(errMsg);
            }

        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            // At most one retry when starting from 0, as in getUiInfo.
            if (tryRequest < 1){
                tryRequest++;
                try{
                    // 當前金鑰錯誤，清空當前金鑰
                    clearKeys();
                    Certificate cer = CertificateLoader.load(context);
                    // RetryBindPayment receives the card number, CVV and expiry values with the
                    // other arguments, so that object holds them while the exchange runs.
                    exchangeKeys(new RetryBindPayment(this, tryRequest,
                            keyExchangeListener, merchantID, TokenType, CardNo, CardCVV, CardValidMM, CardValidYY, checkSum, isLive),
                            Base64.encodeToString(cer.getPublicKey().getEncoded(), Base64.NO_WRAP));
                } catch (Exception ex){
                    keyExchangeListener.onException(ex);
                }
            } else {
                keyExchangeListener.onException(reqSignVerifyFalseException);
            }
        } catch (Exception ex) {
            keyExchangeListener.onException(ex);
        }
    }

    /**
     * Edits a bound card. cardInfo is the only request field, wrapped in ReqEditBindCard, and the
     * rest follows getUiInfo's flow and retry rule.
     */
    public void editBindCard(int tryRequest, final KeyExchangeListener keyExchangeListener,
                                CardInfo cardInfo, String checkSum, boolean isLive){
        final PaymentApi paymentApi = ServiceFactory.create(context, ApiConstants.Server.ecpg);
        try {

            // JSON格式 KeyInfo 物件
            AppKeyInfo appKeyInfo = PaymentCrypto.generateAppKeyInfo();
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            String keyInfoJson = JsonUtils2.toJson(keyInfo);
            // 進行 keyInfo 物件 加密
            // 1.回傳 KeyInfo
            String keyInfoStr = PaymentCrypto.encryptRsaWithPublicKey(DeviceHelper.getPublicKey(context), keyInfoJson.getBytes());
            // 1.回傳 Data
            // JSON 格式化 ReqEditBindCard 物件
            ReqEditBindCard reqEditBindCard = new ReqEditBindCard(cardInfo);
            // Only the card info reaches this JSON; merchant and amount fields are not part of
            // this request.
            String ReqEditBindCardJson = JsonUtils2.toJson(reqEditBindCard);
            // 進行整個 ReqEditBindCard 物件 加密
            String data = PaymentCrypto.aesEncrypt(ReqEditBindCardJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(data);
            String baseRequestJson = JsonUtils2.toJson(baseEncRequest);
            RequestBody body = RequestBody.create(baseRequestJson, this.jsonMediaType);
            // 進行整個 Body 內文簽章
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String encryptStr = new String(buffer.readByteArray());
            String sign = PaymentCrypto.signWithKeyAlias("paymentGatewayAPIKey", encryptStr.getBytes());
            // Call
            Response<BaseEncResponse> baseEncResponseCall = paymentApi.editBindCard(checkSum,
                    HeaderHelper.getUuid(context), // uuid
                    HeaderHelper.getVersion(context), // version
                    HeaderHelper.getCharset(context), // char set
                    keyInfoStr, // keyinfo
                    sign, // 內文
                    HeaderHelper.getDate(context), // date
                    body
            ).execute();

            // HTTP 200 with TransCode 1 leads to decryption; other results go to onErrorMessage.
            if (baseEncResponseCall.code() == 200){
                // check is success
                if (baseEncResponseCall.body().TransCode == 1){
                    // 有正式回應進來
                    // 取得 ServerPublic Key 加密的資料
                    String serverKeyInfoStr = baseEncResponseCall.headers().get("KeyInfo");
                    // 解密取得 AppKeyInfo
                    PrivateKey key = (PrivateKey) KeyStoreHelper.getKeyStore().getKey("paymentGatewayAPIKey", null);
                    byte[] decryptKeyInfo = PaymentCrypto.rsaDecryptBlocks(key, CryptoSpec.RsaKeySpec.rsa2048, serverKeyInfoStr);
                    String decryptKeyInfoStr = new String(decryptKeyInfo);
                    KeyInfo res = JsonUtils2.fromJson(decryptKeyInfoStr, KeyInfo.class);
                    // 解密  Data
                    byte[] baseResponseDecode = PaymentCrypto.aesDecrypt(baseEncResponseCall.body().Data, res.key.getBytes(), res.iv.getBytes());
                    // 解析
                    String plainBaseResponseDecode = new String(baseResponseDecode);
                    plainBaseResponseDecode = URLDecoder.decode(plainBaseResponseDecode, "UTF-8");
                    DebugLog.print(plainBaseResponseDecode);
                    // 回傳 明文包
                    keyExchangeListener.onSuccess(plainBaseResponseDecode);
                } else {
                    // 正式回覆，但回應異常
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = baseEncResponseCall.body().TransCode;
                    baseEncResponse.TransMsg = baseEncResponseCall.body().TransMsg;
                    // 回傳 明文包 BaseEncResponse
                    String baseEncResponseJson = JsonUtils2.toJson(baseEncResponse);
                    keyExchangeListener.onErrorMessage(baseEncResponseJson);
                }
            } else {
                String errMsg = baseEncResponseCall.errorBody().string();
                keyExchangeListener.onErrorMessage(errMsg);
            }

        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            if (tryRequest < 1){
                tryRequest++;
                try{
                    // 當前金鑰錯誤，清空當前金鑰
                    clearKeys();
                    Certificate cer = CertificateLoader.load(context);
                    // RetryEditBindCard holds cardInfo, checkSum and isLive along with the
                    // incremented count.
                    exchangeKeys(new RetryEditBindCard(this, tryRequest,
                            keyExchangeListener, cardInfo, checkSum, isLive),
                            Base64.encodeToString(cer.getPublicKey().getEncoded(), Base64.NO_WRAP));
                } catch (Exception ex){
                    keyExchangeListener.onException(ex);
                }
            } else {
                keyExchangeListener.onException(reqSignVerifyFalseException);
            }
        } catch (Exception ex) {
            keyExchangeListener.onException(ex);
        }
    }

    /**
     * Deletes a bound card identified by merchantID alone; the request model carries no card data.
     * Flow and retry rule follow getUiInfo.
     */
    public void deleteBindCard(int tryRequest, final KeyExchangeListener keyExchangeListener,
                             String merchantID, String checkSum, boolean isLive){
        final PaymentApi paymentApi = ServiceFactory.create(context, ApiConstants.Server.ecpg);
        try {

            // JSON格式 KeyInfo 物件
            AppKeyInfo appKeyInfo = PaymentCrypto.generateAppKeyInfo();
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            String keyInfoJson = JsonUtils2.toJson(keyInfo);
            // 進行 keyInfo 物件 加密
            // 1.回傳 KeyInfo
            String keyInfoStr = PaymentCrypto.encryptRsaWithPublicKey(DeviceHelper.getPublicKey(context), keyInfoJson.getBytes());
            // 1.回傳 Data
            // JSON 格式化 ReqDeleteBindCard 物件
            ReqDeleteBindCard reqDeleteBindCard = new ReqDeleteBindCard(merchantID);
            // The only value in this JSON is merchantID.
            String ReqDeleteBindCardJson = JsonUtils2.toJson(reqDeleteBindCard);
            // 進行整個 ReqDeleteBindCard 物件 加密
            String data = PaymentCrypto.aesEncrypt(ReqDeleteBindCardJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(data);
            String baseRequestJson = JsonUtils2.toJson(baseEncRequest);
            RequestBody body = RequestBody.create(baseRequestJson, this.jsonMediaType);
            // 進行整個 Body 內文簽章
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String encryptStr = new String(buffer.readByteArray());
            String sign = PaymentCrypto.signWithKeyAlias("paymentGatewayAPIKey", encryptStr.getBytes());
            // Call
            Response<BaseEncResponse> baseEncResponseCall = paymentApi.deleteBindCard(checkSum,
                    HeaderHelper.getUuid(context), // uuid
                    HeaderHelper.getVersion(context), // version
                    HeaderHelper.getCharset(context), // char set
                    keyInfoStr, // keyinfo
                    sign, // 內文
                    HeaderHelper.getDate(context), // date
                    body
            ).execute();

            if (baseEncResponseCall.code() == 200){
                // check is success
                if (baseEncResponseCall.body().TransCode == 1){
                    // 有正式回應進來
                    // 取得 ServerPublic Key 加密的資料
                    String serverKeyInfoStr = baseEncResponseCall.headers().get("KeyInfo");
                    // 解密取得 AppKeyInfo
                    PrivateKey key = (PrivateKey) KeyStoreHelper.getKeyStore().getKey("paymentGatewayAPIKey", null);
                    byte[] decryptKeyInfo = PaymentCrypto.rsaDecryptBlocks(key, CryptoSpec.RsaKeySpec.rsa2048, serverKeyInfoStr);
                    String decryptKeyInfoStr = new String(decryptKeyInfo);
                    KeyInfo res = JsonUtils2.fromJson(decryptKeyInfoStr, KeyInfo.class);
                    // 解密  Data
                    byte[] baseResponseDecode = PaymentCrypto.aesDecrypt(baseEncResponseCall.body().Data, res.key.getBytes(), res.iv.getBytes());
                    // 解析
                    String plainBaseResponseDecode = new String(baseResponseDecode);
                    plainBaseResponseDecode = URLDecoder.decode(plainBaseResponseDecode, "UTF-8");
                    DebugLog.print(plainBaseResponseDecode);
                    // 回傳 明文包
                    keyExchangeListener.onSuccess(plainBaseResponseDecode);
                } else {
                    // 正式回覆，但回應異常
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = baseEncResponseCall.body().TransCode;
                    baseEncResponse.TransMsg = baseEncResponseCall.body().TransMsg;
                    // 回傳 明文包 BaseEncResponse
                    String baseEncResponseJson = JsonUtils2.toJson(baseEncResponse);
                    keyExchangeListener.onErrorMessage(baseEncResponseJson);
                }
            } else {
                String errMsg = baseEncResponseCall.errorBody().string();
                keyExchangeListener.onErrorMessage(errMsg);
            }

        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            if (tryRequest < 1){
                tryRequest++;
                try{
                    // 當前金鑰錯誤，清空當前金鑰
                    clearKeys();
                    Certificate cer = CertificateLoader.load(context);
                    // RetryDeleteBindCard gets merchantID, checkSum and isLive with the
                    // incremented count.
                    exchangeKeys(new RetryDeleteBindCard(this, tryRequest,
                            keyExchangeListener, merchantID, checkSum, isLive),
                            Base64.encodeToString(cer.getPublicKey().getEncoded(), Base64.NO_WRAP));
                } catch (Exception ex){
                    keyExchangeListener.onException(ex);
                }
            } else {
                keyExchangeListener.onException(reqSignVerifyFalseException);
            }
        } catch (Exception ex) {
            keyExchangeListener.onException(ex);
        }
    }

    /**
     * Creates a payment with a description and totalAmount. The amount is a String here, unlike
     * getPayToken's int TotalAmount, and is placed in ReqCreatePayment as given. Encryption,
     * signing, reply handling and the one-retry rule match getUiInfo.
     */
    public void createPayment(int tryRequest, final KeyExchangeListener keyExchangeListener,
                              String description, String totalAmount, String checkSum, boolean isLive){
        final PaymentApi paymentApi = ServiceFactory.create(context, ApiConstants.Server.ecpg);
        try {

            // JSON格式 KeyInfo 物件
            AppKeyInfo appKeyInfo = PaymentCrypto.generateAppKeyInfo();
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            String keyInfoJson = JsonUtils2.toJson(keyInfo);
            // 進行 keyInfo 物件 加密
            // 1.回傳 KeyInfo
            String keyInfoStr = PaymentCrypto.encryptRsaWithPublicKey(DeviceHelper.getPublicKey(context), keyInfoJson.getBytes());
            // 1.回傳 Data
            // JSON 格式化 ReqCreatePayment 物件
            ReqCreatePayment reqCreatePayment = new ReqCreatePayment(description, totalAmount);
            // Since totalAmount is a String, no numeric check happens before it is serialized and
            // encrypted.
            String reqCreatePaymentJson = JsonUtils2.toJson(reqCreatePayment);
            // 進行整個 ReqCreatePayment 物件 加密
            String data = PaymentCrypto.aesEncrypt(reqCreatePaymentJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            BaseEncRequest baseEncRequest = new BaseEncRequest(data);
            String baseRequestJson = JsonUtils2.toJson(baseEncRequest);
            RequestBody body = RequestBody.create(baseRequestJson, this.jsonMediaType);
            // 進行整個 Body 內文簽章
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String encryptStr = new String(buffer.readByteArray());
            String sign = PaymentCrypto.signWithKeyAlias("paymentGatewayAPIKey", encryptStr.getBytes());
            // Call
            Response<BaseEncResponse> baseEncResponseCall = paymentApi.createPayment(checkSum,
                    HeaderHelper.getUuid(context), // uuid
                    HeaderHelper.getVersion(context), // version
                    HeaderHelper.getCharset(context), // char set
                    keyInfoStr, // keyinfo
                    sign, // 內文
                    HeaderHelper.getDate(context), // date
                    body
            ).execute();

            if (baseEncResponseCall.code() == 200){
                // check is success
                if (baseEncResponseCall.body().TransCode == 1){
                    // 有正式回應進來
                    // 取得 ServerPublic Key 加密的資料
                    String serverKeyInfoStr = baseEncResponseCall.headers().get("KeyInfo");
                    // 解密取得 AppKeyInfo
                    PrivateKey key = (PrivateKey) KeyStoreHelper.getKeyStore().getKey("paymentGatewayAPIKey", null);
                    byte[] decryptKeyInfo = PaymentCrypto.rsaDecryptBlocks(key, CryptoSpec.RsaKeySpec.rsa2048, serverKeyInfoStr);
                    String decryptKeyInfoStr = new String(decryptKeyInfo);
                    KeyInfo res = JsonUtils2.fromJson(decryptKeyInfoStr, KeyInfo.class);
                    // 解密  Data
                    byte[] baseResponseDecode = PaymentCrypto.aesDecrypt(baseEncResponseCall.body().Data, res.key.getBytes(), res.iv.getBytes());
                    // 解析
                    String plainBaseResponseDecode = new String(baseResponseDecode);
                    plainBaseResponseDecode = URLDecoder.decode(plainBaseResponseDecode, "UTF-8");
                    DebugLog.print(plainBaseResponseDecode);
                    // 回傳 明文包
                    keyExchangeListener.onSuccess(plainBaseResponseDecode);
                } else {
                    // 正式回覆，但回應異常
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = baseEncResponseCall.body().TransCode;
                    baseEncResponse.TransMsg = baseEncResponseCall.body().TransMsg;
                    // 回傳 明文包 BaseEncResponse
                    String baseEncResponseJson = JsonUtils2.toJson(baseEncResponse);
                    keyExchangeListener.onErrorMessage(baseEncResponseJson);
                }
            } else {
                String errMsg = baseEncResponseCall.errorBody().string();
                keyExchangeListener.onErrorMessage(errMsg);
            }

        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            if (tryRequest < 1){
                tryRequest++;
                try{
                    // 當前金鑰錯誤，清空當前金鑰
                    clearKeys();
                    Certificate cer = CertificateLoader.load(context);
                    // RetryCreatePayment keeps description and totalAmount for use after the
                    // exchange.
                    exchangeKeys(new RetryCreatePayment(this, tryRequest,
                            keyExchangeListener, description, totalAmount, checkSum, isLive),
                            Base64.encodeToString(cer.getPublicKey().getEncoded(), Base64.NO_WRAP));
                } catch (Exception ex){
                    keyExchangeListener.onException(ex);
                }
            } else {
                keyExchangeListener.onException(reqSignVerifyFalseException);
            }
        } catch (Exception ex) {
            keyExchangeListener.onException(ex);
        }
    }

    /**
     * Removes the app key entry from the keystore and empties the pg_sdk_002 preferences, so the
     * signing and decryption key and the stored server data are both gone until they are stored
     * again. Each retry path calls this before exchangeKeys.
     */
    public void clearKeys(){
        // 清除 KeyStore 中的 App 金鑰
        try {
            // A keystore failure is caught, so the preference clearing below still runs.
            KeyStore ks = KeyStoreHelper.getKeyStore();
            // The alias check makes a missing entry a no-op rather than a delete attempt.
            if (ks.containsAlias("paymentGatewayAPIKey")){
                ks.deleteEntry("paymentGatewayAPIKey");
            }
        } catch (Exception ex){
            Log.getStackTraceString(ex);
        }
        // 清除 SP
        SharedPreferences sp = context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE);
        // A new editor on the same file that exchangeKeys writes to.
        SharedPreferences.Editor editor = sp.edit();
        // clear() removes every key in pg_sdk_002, not only the three stored by exchangeKeys.
        editor.clear();
        // apply() is asynchronous, but the in-memory map is emptied at once, so values that
        // exchangeKeys stores afterwards are applied on top of the empty set.
        editor.apply();
    }
}
