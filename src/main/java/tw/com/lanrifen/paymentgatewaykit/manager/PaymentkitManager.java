/*
 * Runs the SDK's create-payment flow as a static entry point, along with setup, title-bar colour,
 * token-request and wallet-check helpers. A createPayment overload packs the result route into a
 * ViewResultCallbackData. It then goes through callSdkCreatePayment onto a single-thread executor,
 * then callCreatePayment, which does a key exchange when needed, then callGetAppItemListXML, which
 * refreshes the cached item list when it is stale or its count is off, then callCreatePaymentApi,
 * which fetches UI info and opens the matching payment screen. Any failure along the way opens
 * BackActivity with a CreatePaymentCallbackData under "CallBackData", which createPaymentResult
 * later reads back for the caller. The steps share encrypted entries in the "pg_sdk_001" and
 * "pg_sdk_002" preferences, the static ItemListCache.b timestamp and the static executor.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.DeviceHelper;
import androidx.ItemListCache;
import androidx.e;
import androidx.SdkInitializer;
import androidx.f;
import androidx.HeaderHelper;
import androidx.fragment.app.Fragment;
import androidx.PaymentLocaleContext;
import androidx.DeviceChecks;
import androidx.WalletAvailabilityCallback;
import androidx.PaymentUiMapper;
import androidx.PaymentGatewayClient;
import androidx.PaymentCrypto;
import androidx.KeyExchangeListener;
import androidx.KeyStoreHelper;
import androidx.CertificateLoader;
import androidx.NumberCheck;
import androidx.PaymentApi;
import androidx.JsonUtils2;
import retrofit2.Response;
import androidx.ServiceFactory;

import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import androidx.ApiConstants;

import app.settings.PaymentSettings;

import callback.SdkCallBack;

import app.payment.model.OrderBundle;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqEncGetToken;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.RqHeader;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetAppItemListXML;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.Bank;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardPeriodInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.FlexibleInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.MerchantCardType;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.PaymentTypeList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.UnionPayInfo;
import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentTransparentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.core.card_add.CreditCardListActivity;
import tw.com.lanrifen.paymentgatewaykit.core.config.model.ConfigInfo;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentTransparentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.other.BackActivity;
import tw.com.lanrifen.paymentgatewaykit.core.other.CertificateErrorActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentUiType;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.CvsType;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.ServerPublicKeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.util.locale.CustomLocale;

public class PaymentkitManager {

    /**
     * Holds one worker thread for the whole process, so create-payment runs queue up and execute
     * one at a time, never in parallel. Its first submit starts the thread, and the thread is
     * never shut down in this class.
     */
    private static final ExecutorService service = Executors.newSingleThreadExecutor();

    //創建交易 codeForResult
    public static final int RequestCode_CreatePayment = 13000;
    //google pay支付 codeForResult
    public static final int RequestCode_GooglePay = 13001;
    //samsungpay 支付 codeForResult
    public static final int RequestCode_SamsungPay = 13002;


    //helper class não-instanciável
    private PaymentkitManager() {
    }

    /**
     * 獲取sdk版本hash id
     *
     * @return
     */
    public static String getPaymentgatewaykitHashId() {
        // Returns a fixed literal. No build or runtime value is read.
        return "fdc2335";
    }

    /**
     * 獲取sdk版本名稱
     *
     * @return
     */
    public static String getPaymentgatewaykitVersion() {
        // Returns a fixed literal, independent of initialize or any stored setting.
        return "1.4.0.30";
    }

    /**
     * 初始化sdk設定
     *
     * @param context
     * @param serverType
     */
    public static void initialize(Activity context, ServerType serverType) {
        // The steps run in order: server type, then SdkInitializer.a, then config, then ItemListCache.a with 0. Any
        // exception ends the sequence silently, skips the remaining steps, and does not reach the
        // caller.
        try {
            //設定API Server type
            SdkInitializer.b(context, serverType.getType());
            //初始化資料
            SdkInitializer.a(context);
            //設定config
            SdkInitializer.c(context, genDefConfigInfo());
            //重設上次拉取XML的時間
            ItemListCache.a(context, 0L);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * 初始化sdk設定 (使用商家自訂的SDK 設定檔)
     *
     * @param context
     * @param serverType
     * @param config
     */
    public static void initialize(Activity context, ServerType serverType, SDKConfig config) {
        // Same sequence with the merchant config. A null config throws inside toConfigInfo after
        // the server type and SdkInitializer.a have already run, and the config step and ItemListCache.a never happen.
        try {
            //設定API Server type
            SdkInitializer.b(context, serverType.getType());
            //初始化資料
            SdkInitializer.a(context);
            //設定config
            SdkInitializer.c(context, toConfigInfo(config));
            //重設上次拉取XML的時間
            ItemListCache.a(context, 0L);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * 設定標題列背景色
     *
     * @param context
     * @param argb    格式為 #AARRGGBB 或 #RRGGBB,
     *                    若不帶argb中的 AA 參數 則AA默認為FF
     *                    例如:
     *                    #AA990099 為一指定sdk_titebar背景色為紫色
     *                    #990099 為一指定sdk_titebar背景色為紫色
     *                    "" 為清空
     *                    其他值為不處理
     * @return true：設定的argb合法, false:設定的argb不合法
     */
    public static boolean setTitleBarBackgroundColor(Context context, String argb) {
        //是否為空字串
        if (TextUtils.isEmpty(argb)) {
            // A null or empty argb counts as valid. It stores PaymentCrypto.encryptAes(context, "") and returns true.
            SharedPreferences sharedPreferences = context.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            //設定sdk內標題列
            editor.putString("KEY_001_014", PaymentCrypto.encryptAes(context, ""));
            editor.apply();
            return true;
        }
        //驗證合法性
        boolean isLegal = false;
        // Color.parseColor accepts "#RRGGBB" and "#AARRGGBB" and throws IllegalArgumentException
        // otherwise. For example "#990099" passes, while "990099" without the hash throws, so
        // isLegal stays false.
        try {
            Color.parseColor(argb);
            isLegal = true;
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        //設定合法色碼
        if (isLegal) {
            // The original string is stored encrypted, not the parsed int. For "#990099",
            // encryptAes(context, "#990099") goes under KEY_001_014, the same key the empty-string
            // branch clears.
            SharedPreferences sharedPreferences = context.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            //設定sdk內標題列
            editor.putString("KEY_001_014", PaymentCrypto.encryptAes(context, argb));
            editor.apply();
            return true;
        }
        // On an invalid colour nothing is written, so whatever value KEY_001_014 held before stays
        // in effect.
        return false;
    }


    /**
     * 創建交易(activity)
     *
     * @param activity
     * @param token
     * @param language
     * @param isTest
     * @param orderNumber
     * @param requestCode
     */
    public static void createPayment(final Activity activity, final String token, final LanguageCode language, final boolean isTest, final String orderNumber, final int requestCode) {
        // Routes the final result through startActivityForResult on the activity with the caller's
        // requestCode, unchanged. A null merchantName reaches getAppItemList as is.
        callSdkCreatePayment(activity, null, token, null, language, isTest, orderNumber,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResult)
                        .setRequestCode(requestCode)
                        .build());
    }


    /**
     * 創建交易(activity)
     *
     * @param activity
     * @param token
     * @param language
     * @param isTest
     * @param orderNumber
     * @param activityResultLauncher
     */
    public static void createPayment(final Activity activity, final String token, final LanguageCode language, final boolean isTest, final String orderNumber, final ActivityResultLauncher<Intent> activityResultLauncher) {
        // With a launcher, every result screen is launched through it and no request code is used.
        // There is no fragment overload for this route.
        callSdkCreatePayment(activity, null, token, null, language, isTest, orderNumber,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResultLauncher)
                        .setActivityResultLauncher(activityResultLauncher)
                        .build());
    }


    /**
     * 創建交易(activity)
     *
     * @param activity
     * @param token
     * @param merchantName
     * @param language
     * @param isTest
     * @param orderNumber
     * @param requestCode
     */
    public static void createPayment(final Activity activity, final String token, final String merchantName, final LanguageCode language, final boolean isTest, final String orderNumber, final int requestCode) {
        // Same as the requestCode overload, except merchantName is forwarded and later reaches
        // client.getAppItemList. callCreatePaymentApi never receives it.
        callSdkCreatePayment(activity, null, token, merchantName, language, isTest, orderNumber,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResult)
                        .setRequestCode(requestCode)
                        .build());
    }


    /**
     * 創建交易(activity)
     *
     * @param activity
     * @param token
     * @param merchantName
     * @param language
     * @param isTest
     * @param orderNumber
     * @param activityResultLauncher
     */
    public static void createPayment(final Activity activity, final String token, final String merchantName, final LanguageCode language, final boolean isTest, final String orderNumber, final ActivityResultLauncher<Intent> activityResultLauncher) {
        callSdkCreatePayment(activity, null, token, merchantName, language, isTest, orderNumber,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResultLauncher)
                        .setActivityResultLauncher(activityResultLauncher)
                        .build());
    }


    /**
     * 創建交易(fragment)
     *
     * @param activity
     * @param fragment
     * @param token
     * @param language
     * @param isTest
     * @param orderNumber
     * @param requestCode
     */
    public static void createPayment(final Activity activity, final Fragment fragment, final String token, final LanguageCode language, final boolean isTest, final String orderNumber, final int requestCode) {
        // A non-null fragment makes startBackActivity, startCertificateErrorActivity and the
        // ActivityResult branches call fragment.startActivityForResult. The result then comes back
        // through the fragment rather than the activity.
        callSdkCreatePayment(activity, fragment, token, null, language, isTest, orderNumber,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResult)
                        .setRequestCode(requestCode)
                        .build());
    }


    /**
     * 創建交易(fragment)
     *
     * @param activity
     * @param fragment
     * @param token
     * @param merchantName
     * @param language
     * @param isTest
     * @param orderNumber
     * @param requestCode
     */
    public static void createPayment(final Activity activity, final Fragment fragment, final String token, final String merchantName, final LanguageCode language, final boolean isTest, final String orderNumber, final int requestCode) {
        // Combines the fragment route with a merchantName, which is passed on only to the
        // item-list request.
        callSdkCreatePayment(activity, fragment, token, merchantName, language, isTest, orderNumber,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResult)
                        .setRequestCode(requestCode)
                        .build());
    }


    /**
     * 交易結果回傳
     *
     * @param activity
     * @param resultCode
     * @param data
     * @param callbackFunction
     */
    public static void createPaymentResult(final Activity activity, int resultCode,
                                           Intent data,
                                           CallbackFunction<CreatePaymentCallbackData> callbackFunction) {
        // Only RESULT_OK is handled. Any other result code, or a missing "CallBackData" extra,
        // returns without calling callbackFunction. With RESULT_OK, data must be non-null because
        // getSerializableExtra is called on it directly.
        if (resultCode == Activity.RESULT_OK) {
            CreatePaymentCallbackData result;

            // "CallBackData" is the key that startBackActivity uses. The cast assumes the extra is
            // a CreatePaymentCallbackData, and any other Serializable would throw
            // ClassCastException here.
            Serializable serializable = data.getSerializableExtra("CallBackData");
            if (serializable != null) {
                result = (CreatePaymentCallbackData) serializable;
                callbackFunction.callback(result);
            }
        }
    }


    /**
     * 檢查google pay是否存在
     *
     * @param activity
     * @param callback
     */
    public static void isGooglePayAvailable(Activity activity, GooglePayCallback callback) {
        try {
            // The answer comes from the WalletAvailabilityCallback given to InternationalPayProxy,
            // and this wrapper just forwards its boolean to the caller's callback.
            new InternationalPayProxy().isGooglePayAvailable(activity, new WalletAvailabilityCallback() {
                @Override
                public void isAvailable(boolean available) {
                    callback.isAvailable(available);
                }
            });
        } catch (Exception e) {
            // Any exception while starting the check reports false. Unlike isSamsungPayAvailable,
            // the error is not logged first.
            callback.isAvailable(false);
        }
    }


    /**
     * google pay支付
     *
     * @param activity
     * @param priceInMicros
     */
    public static void onGooglePay(Activity activity, int priceInMicros) {
        // Exceptions from the proxy are not caught here and reach the caller.
        new InternationalPayProxy().onGooglePay(activity, priceInMicros);
    }

    /**
     * google pay支付結果
     *
     * @param activity
     * @param resultCode
     * @param data
     */
    public static void googlePayResult(Activity activity, int resultCode, Intent data) {
    }


    /**
     * 檢查samsungPay是否存在
     *
     * @param activity
     * @param callback
     */
    public static void isSamsungPayAvailable(Activity activity, SamsungPayCallback callback) {
        try {
            // Mirrors isGooglePayAvailable. A failure to start the check is logged and then
            // reported as unavailable.
            new InternationalPayProxy().isSamsungPayAvailable(activity, new WalletAvailabilityCallback() {
                @Override
                public void isAvailable(boolean available) {
                    callback.isAvailable(available);
                }
            });
        } catch (Exception e) {
            Log.getStackTraceString(e);
            callback.isAvailable(false);
        }


    }


    /**
     * samsungPay支付
     *
     * @param activity
     * @param fragment
     * @param priceInMicros
     */
    public static void onSamsungPay(Activity activity, Fragment fragment, int priceInMicros) {
        // Only activity and priceInMicros are handed to the proxy.
        new InternationalPayProxy().onSamsungPay(activity, priceInMicros);
    }


    /**
     * 以交易資料取得Token
     *
     * @param context
     * @param getTokenByTradeInfo
     * @param callbackFunction
     */
    public static void testGetTokenByTrade(Context context, GetTokenByTradeInfo getTokenByTradeInfo,
                                           CallbackFunction<GetTokenByTradeInfoCallbackData> callbackFunction) {
        // Starts as Fail, but every path that reaches the callback below overwrites it with
        // Success. Callers therefore have to read RtnCode and RtnMsg to tell outcomes apart.
        GetTokenByTradeInfoCallbackData callbackData = new GetTokenByTradeInfoCallbackData();
        callbackData.setCallbackStatus(CallbackStatus.Fail);
        MediaType mediaType = MediaType.parse("application/json");
        String rqID = getTokenByTradeInfo.getRqID();
        String revision = getTokenByTradeInfo.getRevision();
        String merchantID = getTokenByTradeInfo.getMerchantID();
        String encData = getTokenByTradeInfo.getData();
        // This call is outside the try block, so an exception from ServiceFactory.create
        // propagates to the caller and the callback is never invoked.
        PaymentApi apiService = ServiceFactory.create(context, ApiConstants.Server.ecpg);
        try {
            // Wraps the caller's already-encrypted data, merchant ID and an RqHeader into a
            // ReqEncGetToken, serialises it to JSON, and sends it synchronously with execute().
            // The calling thread blocks until a response or an exception.
            Response<BaseEncResponse> apiResponse = apiService.getTokenByTrade(RequestBody.create(JsonUtils2.toJson(new ReqEncGetToken(encData, merchantID,
                    new RqHeader(rqID, revision))), mediaType)).execute();
            // Only HTTP 200 reads body(). Every other status parses errorBody() instead.
            if (apiResponse.code() == 200) {
                BaseEncResponse baseEncResponse = apiResponse.body();
                // TransCode 1 is the only case that copies Data. Any other code returns just the
                // code and message, so Data stays unset.
                if (baseEncResponse.TransCode == 1) {
                    callbackData.setCallbackStatus(CallbackStatus.Success);
                    callbackData.setRtnCode(baseEncResponse.TransCode);
                    callbackData.setRtnMsg(baseEncResponse.TransMsg);
                    callbackData.setData(baseEncResponse.Data);
                } else {
                    callbackData.setCallbackStatus(CallbackStatus.Success);
                    callbackData.setRtnCode(baseEncResponse.TransCode);
                    callbackData.setRtnMsg(baseEncResponse.TransMsg);
                }
            } else {
                //解析錯誤回應
                String errorBody = apiResponse.errorBody().string();
                try {
                    BaseEncResponse baseEncResponse = JsonUtils2.fromJson(errorBody, BaseEncResponse.class);
                    callbackData.setCallbackStatus(CallbackStatus.Success);
                    callbackData.setRtnCode(baseEncResponse.TransCode);
                    callbackData.setRtnMsg(baseEncResponse.TransMsg);
                } catch (Exception exception) {
                    Log.getStackTraceString(exception);
                    // f.a turns the exception into an e whose a and b fields become RtnCode and
                    // RtnMsg. The same mapping is used by createCreatePaymentCallbackData.
                    e errorInfo = f.a(context, exception);
                    callbackData.setCallbackStatus(CallbackStatus.Success);
                    callbackData.setRtnCode(errorInfo.a);
                    callbackData.setRtnMsg(errorInfo.b);
                }
            }
        } catch (Exception exception) {
            // Covers network failures, a null body on a 200 (NullPointerException at TransCode),
            // and errorBody().string() failures. All are mapped the same way as a parse error.
            Log.getStackTraceString(exception);
            e errorInfo = f.a(context, exception);
            callbackData.setCallbackStatus(CallbackStatus.Success);
            callbackData.setRtnCode(errorInfo.a);
            callbackData.setRtnMsg(errorInfo.b);
        }
        // Runs once for every call that gets past ServiceFactory.create, with the fields set by
        // whichever branch ran.
        callbackFunction.callback(callbackData);
    }


    /**
     * 以會員資料取得Token
     *
     * @param context
     * @param getTokenByUserInfo
     * @param callbackFunction
     */
    public static void testGetTokenByUser(Context context, GetTokenByUserInfo getTokenByUserInfo,
                                          CallbackFunction<GetTokenByUserInfoCallbackData> callbackFunction) {
        // Same flow as testGetTokenByTrade: initial Fail, overwritten with Success on every path
        // that reaches the callback, with RtnCode and RtnMsg carrying the outcome.
        GetTokenByUserInfoCallbackData callbackData = new GetTokenByUserInfoCallbackData();
        callbackData.setCallbackStatus(CallbackStatus.Fail);
        MediaType mediaType = MediaType.parse("application/json");
        String rqID = getTokenByUserInfo.getRqID();
        String revision = getTokenByUserInfo.getRevision();
        String merchantID = getTokenByUserInfo.getMerchantID();
        String encData = getTokenByUserInfo.getData();
        PaymentApi apiService = ServiceFactory.create(context, ApiConstants.Server.ecpg);
        try {
            // Differs from testGetTokenByTrade only in calling getTokenByUser. Request building,
            // the blocking execute() and response handling are identical.
            Response<BaseEncResponse> apiResponse = apiService.getTokenByUser(RequestBody.create(JsonUtils2.toJson(new ReqEncGetToken(encData, merchantID,
                    new RqHeader(rqID, revision))), mediaType)).execute();
            if (apiResponse.code() == 200) {
                BaseEncResponse baseEncResponse = apiResponse.body();
                if (baseEncResponse.TransCode == 1) {
                    callbackData.setCallbackStatus(CallbackStatus.Success);
                    callbackData.setRtnCode(baseEncResponse.TransCode);
                    callbackData.setRtnMsg(baseEncResponse.TransMsg);
                    callbackData.setData(baseEncResponse.Data);
                } else {
                    callbackData.setCallbackStatus(CallbackStatus.Success);
                    callbackData.setRtnCode(baseEncResponse.TransCode);
                    callbackData.setRtnMsg(baseEncResponse.TransMsg);
                }
            } else {
                //解析錯誤回應
                String errorBody = apiResponse.errorBody().string();
                try {
                    BaseEncResponse baseEncResponse = JsonUtils2.fromJson(errorBody, BaseEncResponse.class);
                    callbackData.setCallbackStatus(CallbackStatus.Success);
                    callbackData.setRtnCode(baseEncResponse.TransCode);
                    callbackData.setRtnMsg(baseEncResponse.TransMsg);
                } catch (Exception exception) {
                    Log.getStackTraceString(exception);
                    e errorInfo = f.a(context, exception);
                    callbackData.setCallbackStatus(CallbackStatus.Success);
                    callbackData.setRtnCode(errorInfo.a);
                    callbackData.setRtnMsg(errorInfo.b);
                }
            }
        } catch (Exception exception) {
            Log.getStackTraceString(exception);
            e errorInfo = f.a(context, exception);
            callbackData.setCallbackStatus(CallbackStatus.Success);
            callbackData.setRtnCode(errorInfo.a);
            callbackData.setRtnMsg(errorInfo.b);
        }
        callbackFunction.callback(callbackData);
    }


    /**
     * Delivers a result or error object to the caller by opening BackActivity, which carries it
     * under "CallBackData". The route follows ViewResultType: the fragment if one was given,
     * otherwise the activity, or the launcher.
     */
    private static void startBackActivity(Activity activity, Fragment fragment, ViewResultCallbackData viewResultCallbackData, Object data) {
        switch (viewResultCallbackData.getViewResultType()) {
            case ActivityResult: {
                if (fragment != null) {
                    int requestCode = viewResultCallbackData.getRequestCode();
                    Intent intent = new Intent(activity, BackActivity.class);
                    // data must implement Serializable. Every call site here passes a
                    // CreatePaymentCallbackData.
                    intent.putExtra("CallBackData", (Serializable) data);
                    fragment.startActivityForResult(intent, requestCode);
                    // Passing 0 for both animations makes the hop into BackActivity appear without
                    // a transition.
                    activity.overridePendingTransition(0, 0);
                } else {
                    int requestCode = viewResultCallbackData.getRequestCode();
                    Intent intent = new Intent(activity, BackActivity.class);
                    intent.putExtra("CallBackData", (Serializable) data);
                    activity.startActivityForResult(intent, requestCode);
                    activity.overridePendingTransition(0, 0);
                }
                break;
            }
            case ActivityResultLauncher: {
                // The launcher route ignores fragment entirely, even when one was supplied.
                ActivityResultLauncher<Intent> launcher = viewResultCallbackData.getActivityResultLauncher();
                Intent intent = new Intent(activity, BackActivity.class);
                intent.putExtra("CallBackData", (Serializable) data);
                launcher.launch(intent);
                activity.overridePendingTransition(0, 0);
                break;
            }
        }
    }

    /**
     * Same routing as startBackActivity, but it opens CertificateErrorActivity with the
     * PaymentSettings under "CertificateErrorData" instead of a result object.
     */
    private static void startCertificateErrorActivity(Activity activity, Fragment fragment, ViewResultCallbackData viewResultCallbackData, PaymentSettings settings) {
        switch (viewResultCallbackData.getViewResultType()) {
            case ActivityResult: {
                if (fragment != null) {
                    int requestCode = viewResultCallbackData.getRequestCode();
                    Intent intent = new Intent(activity, CertificateErrorActivity.class);
                    intent.putExtra("CertificateErrorData", settings);
                    fragment.startActivityForResult(intent, requestCode);
                    activity.overridePendingTransition(0, 0);
                } else {
                    int requestCode = viewResultCallbackData.getRequestCode();
                    Intent intent = new Intent(activity, CertificateErrorActivity.class);
                    intent.putExtra("CertificateErrorData", settings);
                    activity.startActivityForResult(intent, requestCode);
                    activity.overridePendingTransition(0, 0);
                }
                break;
            }
            case ActivityResultLauncher: {
                ActivityResultLauncher<Intent> launcher = viewResultCallbackData.getActivityResultLauncher();
                Intent intent = new Intent(activity, CertificateErrorActivity.class);
                intent.putExtra("CertificateErrorData", settings);
                launcher.launch(intent);
                activity.overridePendingTransition(0, 0);
                break;
            }
        }
    }


    /**
     * 轉成ConfigInfo物件
     *
     * @param sdkConfig
     * @return
     */
    private static ConfigInfo toConfigInfo(SDKConfig sdkConfig) {
        // samsungPayDebugMode is stored as the string "true" or "false", not a boolean. A null
        // sdkConfig throws NullPointerException on the first getter.
        ConfigInfo configInfo = new ConfigInfo();
        configInfo.samsungPayServiceId = sdkConfig.getSamsungPayServiceId();
        configInfo.samsungPayDebugMode = String.valueOf(sdkConfig.isSamsungPayDebugMode());
        configInfo.samsungPayDebugApiKey = sdkConfig.getSamsungPayDebugApiKey();
        return configInfo;
    }

    /**
     * 產生預設的ConfigInfo
     *
     * @return
     */
    private static ConfigInfo genDefConfigInfo() {
        // Same fields as toConfigInfo, filled with empty strings and "false". initialize(Activity,
        // ServerType) uses these defaults when no SDKConfig is given.
        ConfigInfo configInfo = new ConfigInfo();
        configInfo.samsungPayServiceId = "";
        configInfo.samsungPayDebugMode = "false";
        configInfo.samsungPayDebugApiKey = "";
        return configInfo;
    }


    /**
     * Runs on the caller's thread until the submit. It shows the loading dialog and stores the
     * chosen locale, then hands the network and navigation work to the single-thread executor.
     */
    private static void callSdkCreatePayment(final Activity activity, final Fragment fragment, final String token, String merchantName, LanguageCode language, final boolean isTest, final String orderNumber, final ViewResultCallbackData viewResultCallbackData) {

        //進度條
        final ProgressDialog loadingDialog = LoadingDialogHelper.createLoadingDialog(activity);
        // The dialog is created and shown on the caller's thread. The background task dismisses it
        // after the try and catch, whatever the outcome.
        loadingDialog.show();

        // 語系(符合bcp47規範 語言+-+地區 例如:"zh-TW")
        String[] lg = language.getLanguage().split("-");
        // Splits on "-": "zh-TW" gives language "zh" and country "TW". A code with no dash, such
        // as "en", gives country "". A null language throws NullPointerException here, before
        // anything is submitted.
        String language1 = lg[0];
        String country = lg.length > 1 ? lg[1] : "";
        CustomLocale customLocale = new CustomLocale(language1, country);
        //客製化語系暫存
        SharedPreferences sharedPreferences = activity.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //設定客製化語系
        editor.putString("KEY_001_010", PaymentCrypto.encryptAes(activity, JsonUtils2.toJson(customLocale)));
        editor.apply();

        // Each submitted task runs the whole chain up to the first asynchronous client call. Later
        // steps continue inside the listener callbacks that callCreatePayment and its successors
        // register.
        service.submit(new Runnable() {
            @Override
            public void run() {
                // Only devices below API 23 can take the certificate-error route, and only when
                // DeviceChecks.d() is false. On API 23 and above, callCreatePayment always runs.
                try {
                    //是否不支援
                    boolean isUnSupport = Build.VERSION.SDK_INT < 23 && DeviceChecks.d() == false;
                    //是否憑證異常
                    boolean isCertificateError = isUnSupport;
                    //檢查憑證
                    if (isCertificateError == false) {
                        callCreatePayment(activity, fragment, token, merchantName, language, isTest, orderNumber, viewResultCallbackData);
                    } else {
                        //支付設定參數伴生物件
                        PaymentSettings paymentSettings = new PaymentSettings();
                        //設定支付所需的參數
                        paymentSettings.merchantId = token;
                        // The create-payment arguments are copied into PaymentSettings fields as
                        // they stand: token into merchantId, merchantName, language, isTest into
                        // enabled, and orderNumber into message.
                        paymentSettings.merchantName = merchantName;
                        paymentSettings.language = language;
                        paymentSettings.enabled = isTest;
                        paymentSettings.message = orderNumber;
                        paymentSettings.address = new SdkCallBack();
                        //創建將要啟動的activity
                        startCertificateErrorActivity(activity, fragment, viewResultCallbackData, paymentSettings);
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    // Catches only what is thrown synchronously in this task, such as a failure to
                    // load the certificate. Errors raised later inside listener callbacks are
                    // handled by those listeners.
                    startBackActivity(activity, fragment, viewResultCallbackData, createCreatePaymentCallbackData(activity, e));
                }
                //關閉進度條
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Decides whether a key exchange must run before the payment flow. It is skipped only when all
     * of these hold: the "paymentGatewayAPIKey" alias exists, DeviceHelper.getPublicKey(...) is non-empty, KEY_002_003
     * is non-empty, and both the stored env and uuid match the current ones. Every other case,
     * including any exception, exchanges again.
     */
    private static void callCreatePayment(Activity activity, Fragment fragment, String token, String merchantName, LanguageCode language, final boolean isTest, final String orderNumber, ViewResultCallbackData viewResultCallbackData) {

        //API呼叫用的client
        final PaymentGatewayClient client = new PaymentGatewayClient(activity);
        //檢查是否需要重新交換PublicKey
        boolean isExchange = false;
        // A missing key alias or an empty device public key skips the stored-env check and forces
        // an exchange straight away.
        try {
            //金鑰及裝置資料是否存在
            if (KeyStoreHelper.getKeyStore().containsAlias("paymentGatewayAPIKey") && TextUtils.isEmpty(DeviceHelper.getPublicKey(client.context)) == false) {
                Context context = client.context;
                //解密上次暫存的env資訊
                String envStr = PaymentCrypto.decryptAes(context, context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).getString("KEY_002_003", ""));
                if (TextUtils.isEmpty(envStr) == false) {
                    //除上述檢查外,還需檢查env 和 uuid是否跟上次一致,若不一致也需要重新交換
                    ServerPublicKeyInfo serverPublicKeyInfo = JsonUtils2.fromJson(envStr, ServerPublicKeyInfo.class);
                    // Exchange is needed when the stored env differs from DeviceHelper.getEnv or
                    // the stored uuid differs from HeaderHelper.getUuid. A null stored uuid throws
                    // here and the catch below then forces an exchange.
                    isExchange = serverPublicKeyInfo.getEnv() != DeviceHelper.getEnv(client.context) ||
                            serverPublicKeyInfo.getUuid().equals(HeaderHelper.getUuid(client.context)) == false;
                } else {
                    isExchange = true;
                }
            } else {
                isExchange = true;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            // Any failure while checking, including a decrypt or JSON parse error on KEY_002_003,
            // is treated as needing a new exchange rather than aborting the payment.
            isExchange = true;
        }

        if (isExchange == false) {
            //啟動交易
            try {
                // The no-exchange path goes straight to the item-list step on this background
                // thread. A synchronous exception is turned into a BackActivity error result.
                callGetAppItemListXML(activity, fragment, client, token, merchantName, language, isTest, orderNumber, viewResultCallbackData);
            } catch (Exception e) {
                startBackActivity(activity, fragment, viewResultCallbackData, createCreatePaymentCallbackData(activity, e));
            }
        } else {
            //交換SERVER 與 client的金鑰,並且暫存
            //獲取公鑰(憑證)
            Certificate certificate = CertificateLoader.load(activity);
            // The loaded certificate's public key is sent as Base64 with NO_WRAP, so the string
            // has no line breaks. A null certificate throws before exchangeKeys is called, and the
            // catch in callSdkCreatePayment handles it.
            client.exchangeKeys(new KeyExchangeListener() {
                @Override
                public void onSuccess(String s) {
                    try {
                        //交換成功則繼續
                        ResKeyExchange resKeyExchange = JsonUtils2.fromJson(s, ResKeyExchange.class);
                        // RtnCode 1 continues to the item-list step. Any other code ends the flow
                        // with that code and message returned through BackActivity.
                        if (resKeyExchange.RtnCode == 1) {

                            callGetAppItemListXML(activity, fragment, client, token, merchantName, language, isTest, orderNumber, viewResultCallbackData);
                        } else {
                            CreatePaymentCallbackData data = new CreatePaymentCallbackData();
                            data.setCallbackStatus(CallbackStatus.Success);
                            data.setRtnCode(resKeyExchange.RtnCode);
                            data.setRtnMsg(resKeyExchange.RtnMsg);
                            startBackActivity(activity, fragment, viewResultCallbackData, data);
                        }
                    } catch (Exception e) {
                        // Calls this listener's own onException, so JSON or downstream failures
                        // end the same way as a transport exception.
                        onException(e);
                    }
                }

                @Override
                public void onException(Exception e) {
                    Log.getStackTraceString(e);
                    startBackActivity(activity, fragment, viewResultCallbackData, createCreatePaymentCallbackData(activity, e));
                }

                @Override
                public void onErrorMessage(String s) {
                    try {
                        //交換失敗 返回交換失敗的訊息
                        BaseEncResponse baseEncResponse = JsonUtils2.fromJson(s, BaseEncResponse.class);
                        // The error payload is read as a BaseEncResponse, and its TransCode and
                        // TransMsg are reported. If it cannot be parsed, the catch routes it to
                        // onException.
                        CreatePaymentCallbackData data = new CreatePaymentCallbackData();
                        data.setCallbackStatus(CallbackStatus.Success);
                        data.setRtnCode(baseEncResponse.TransCode);
                        data.setRtnMsg(baseEncResponse.TransMsg);
                        startBackActivity(activity, fragment, viewResultCallbackData, data);
                    } catch (Exception e) {
                        onException(e);
                    }
                }
            }, Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP));

        }
    }

    /**
     * Decides whether to refetch the app item list before creating the payment. It fetches when
     * the last fetch is at least ten minutes old or the stored count is not 3, and otherwise goes
     * straight to callCreatePaymentApi.
     */
    private static void callGetAppItemListXML(Activity activity, Fragment fragment, PaymentGatewayClient client, String token, String merchantName, LanguageCode language, boolean isTest, String orderNumber, ViewResultCallbackData viewResultCallbackData) {
        //判斷一下時間間隔
        ItemListCache cache = new ItemListCache(activity);
        //檢查是否要拉取最新XML資料
        boolean isGetNewXMLData = false;
        //取得拉取次數
        SharedPreferences sharedPreferences = activity.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE);
        // KEY_001_012 is read from "pg_sdk_001" and decrypted only when it is present. An absent
        // value stays "" and is passed to NumberCheck.a as is.
        String values = sharedPreferences.getString("KEY_001_012", "");
        //解密
        if (TextUtils.isEmpty(values) == false) {
            // A stored count that does not pass NumberCheck.a keeps count at 0, and a count of 0 forces a
            // fetch.
            values = PaymentCrypto.decryptAes(activity, values);
        }
        // count is parsed only when NumberCheck.a accepts the string. Otherwise it stays 0, which
        // later differs from 3 and forces a fetch.
        boolean checkCount1 = NumberCheck.a(values);
        //拉取次數
        int count = 0;
        if (checkCount1) {
            count = Integer.parseInt(values);
        }

        // Wall-clock time in milliseconds. It is compared against the stored fetch time, so a
        // device clock moved backwards yields a negative difference and no time-based refetch.
        long currentTime = System.currentTimeMillis();
        //首次使用時從暫存讀取上次拉取XML的時間
        Context context = cache.a;
        // ItemListCache.b is static and is loaded from KEY_001_013 only once per process. Every later call
        // reuses it under the lock-free outer check. An empty or non-numeric stored value leaves
        // it at 0, which forces a fetch.
        if (ItemListCache.b == null) {
            // Class-level lock with a second null check, so two threads racing past the outer
            // check load KEY_001_013 only once.
            synchronized (ItemListCache.class) {
                if (ItemListCache.b == null) {
                    long lastFetchTime = 0L;
                    String lastFetchTimeStr = context.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE).getString("KEY_001_013", "");
                    if (TextUtils.isEmpty(lastFetchTimeStr) == false) {
                        try {
                            lastFetchTime = Long.parseLong(PaymentCrypto.decryptAes(context, lastFetchTimeStr));
                        } catch (NumberFormatException e) {
                            Log.getStackTraceString(e);
                        }
                    }
                    ItemListCache.b = lastFetchTime;
                }
            }
        }

        //判斷是否需要核發 getAppItemList API
        if (currentTime - ItemListCache.b >= 10 * 60 * 1000 || count != 3) {
            // 10 * 60 * 1000 is 600000 ms. For example, with ItemListCache.b = 1000000 and now =
            // 1500000 the difference is 500000, so no time-based fetch happens. A count of 3 then
            // skips the fetch, while a count of 0 or 2 still forces one.
            isGetNewXMLData = true;
        }
        if (isGetNewXMLData) {//直接去取XML
            // Passes 0, the listener, 3, merchantName, the language code string and isTest to the
            // client. The listener continues the flow when the request finishes.
            client.getAppItemList(0, new KeyExchangeListener() {
                @Override
                public void onSuccess(String s) {
                    try {
                        //解析XmlItemList
                        ResGetAppItemListXML resGetAppItemListXML = JsonUtils2.fromJson(s, ResGetAppItemListXML.class);
                        // Only RtnCode 1 stores the list and moves on to callCreatePaymentApi. Any
                        // other code ends the flow with that code and message.
                        if (resGetAppItemListXML.RtnCode == 1) {
                            //暫存資料至緩存
                            DeviceChecks.c("XML", resGetAppItemListXML.XmlItemList);
                            // The list is first passed to DeviceChecks.c under "XML" and then to
                            // cache.b together with 3, the same value the count check above
                            // compares against.
                            cache.b(resGetAppItemListXML.XmlItemList, 3);
                            //創建交易
                            callCreatePaymentApi(activity, fragment, client, token, language, isTest, orderNumber, viewResultCallbackData);
                        } else {
                            CreatePaymentCallbackData data = new CreatePaymentCallbackData();
                            data.setCallbackStatus(CallbackStatus.Success);
                            data.setRtnCode(resGetAppItemListXML.RtnCode);
                            data.setRtnMsg(resGetAppItemListXML.RtnMsg);
                            startBackActivity(activity, fragment, viewResultCallbackData, data);
                        }
                    } catch (Exception e) {
                        onException(e);
                    }
                }

                @Override
                public void onException(Exception e) {
                    Log.getStackTraceString(e);
                    startBackActivity(activity, fragment, viewResultCallbackData, createCreatePaymentCallbackData(activity, e));
                }

                @Override
                public void onErrorMessage(String s) {
                    try {
                        //告知呼叫者失敗
                        BaseEncResponse baseEncResponse = JsonUtils2.fromJson(s, BaseEncResponse.class);
                        CreatePaymentCallbackData data = new CreatePaymentCallbackData();
                        data.setCallbackStatus(CallbackStatus.Success);
                        data.setRtnCode(baseEncResponse.TransCode);
                        data.setRtnMsg(baseEncResponse.TransMsg);
                        startBackActivity(activity, fragment, viewResultCallbackData, data);
                    } catch (Exception e) {
                        onException(e);
                    }
                }
            }, 3, merchantName, language.getLanguage(), isTest);

        } else {
            //直接從Cache取不需要再核發一次
            try {
                // The cached path reuses whatever item list is already stored. A synchronous
                // exception from callCreatePaymentApi becomes a BackActivity error result.
                callCreatePaymentApi(activity, fragment, client, token, language, isTest, orderNumber, viewResultCallbackData);
            } catch (Exception e) {
                startBackActivity(activity, fragment, viewResultCallbackData, createCreatePaymentCallbackData(activity, e));
            }
        }
    }

    /**
     * Builds an OrderBundle from the fixed createResGetUIInfoSample data without any network call.
     * It opens PaymentActivity in paymentList mode with a plain request code, ignoring
     * ViewResultCallbackData.
     */
    private static void callCreatePaymentApiSample(Activity activity, Fragment fragment, String token, LanguageCode language, boolean isTest, String orderNumber, int requestCode) {
        OrderBundle orderBundle = new PaymentUiMapper(createResGetUIInfoSample(), token, language, isTest, orderNumber).buildPaymentOptions(PaymentLocaleContext.a(activity), new SdkCallBack());
        PaymentActivity.start(activity, fragment, PaymentUiType.paymentList, orderBundle, requestCode);
    }

    /**
     * Last step of the chain. It fetches the UI info for the token, maps it to an OrderBundle, and
     * opens the screen chosen by PaymentUIType and by how the caller wants the result returned.
     */
    private static void callCreatePaymentApi(Activity activity, Fragment fragment, PaymentGatewayClient client, String token, LanguageCode language, boolean isTest, String orderNumber, ViewResultCallbackData viewResultCallbackData) {

        // Sends 0, the listener, token, the language code string and isTest. All navigation
        // happens inside the listener callbacks.
        client.getUiInfo(0, new KeyExchangeListener() {
            @Override
            public void onException(Exception e) {
                Log.getStackTraceString(e);
                startBackActivity(activity, fragment, viewResultCallbackData, createCreatePaymentCallbackData(activity, e));
            }

            @Override
            public void onSuccess(String s) {


                try {
                    ResGetUIInfo resGetUIInfo = JsonUtils2.fromJson(s, ResGetUIInfo.class);
                    // PaymentLocaleContext.a wraps the activity, and that wrapped context is what
                    // buildPaymentOptions receives, while intents are still built with the plain
                    // activity.
                    Context wrappedContext = PaymentLocaleContext.a(activity);
                    if (resGetUIInfo.RtnCode == 1) {
                        //創建OrderBundle物件
                        OrderBundle orderBundle = new PaymentUiMapper(resGetUIInfo,
                                token,
                                language,
                                isTest,
                                orderNumber).buildPaymentOptions(wrappedContext, new SdkCallBack());
                        // Values 3, 2, 1 and 0 are handled. Any other PaymentUIType matches no
                        // case, so no screen is opened and no result is sent back.
                        switch (resGetUIInfo.PaymentUIType) {
                            // With a launcher this branch launches through it. Otherwise it uses
                            // startActivityForResult with getRequestCode(). isTest travels
                            // under the key "DATA_USERRESULTPAGE".
                            case 3: {//開啟信用卡列表
                                if (viewResultCallbackData.getViewResultType() == ViewResultType.ActivityResultLauncher) {
                                    Intent intent = new Intent(activity, CreditCardListActivity.class);
                                    intent.putExtra("DATA_TOKEN", token);
                                    intent.putExtra("DATA_LANGUAGECODE", language);
                                    intent.putExtra("DATA_USERRESULTPAGE", isTest);
                                    viewResultCallbackData.getActivityResultLauncher().launch(intent);
                                    activity.overridePendingTransition(0, 0);
                                } else if (fragment != null) {
                                    int requestCode = viewResultCallbackData.getRequestCode();
                                    Intent intent = new Intent(activity, CreditCardListActivity.class);
                                    intent.putExtra("DATA_TOKEN", token);
                                    intent.putExtra("DATA_LANGUAGECODE", language);
                                    intent.putExtra("DATA_USERRESULTPAGE", isTest);
                                    fragment.startActivityForResult(intent, requestCode);
                                    activity.overridePendingTransition(0, 0);
                                } else {
                                    int requestCode = viewResultCallbackData.getRequestCode();
                                    Intent intent = new Intent(activity, CreditCardListActivity.class);
                                    intent.putExtra("DATA_TOKEN", token);
                                    intent.putExtra("DATA_LANGUAGECODE", language);
                                    intent.putExtra("DATA_USERRESULTPAGE", isTest);
                                    activity.startActivityForResult(intent, requestCode);
                                    activity.overridePendingTransition(0, 0);
                                }
                                break;
                            }
                            case 2://開啟支付列表
                                // PaymentUIType 2 opens the payment list. Only the ActivityResult
                                // route with a fragment can skip the list and open a single
                                // method's screen directly.
                                switch (viewResultCallbackData.getViewResultType()) {
                                    case ActivityResult: {//透過activity
                                        if (fragment != null) {
                                            // With exactly one method, its own screen opens with
                                            // the single-method flag set to true. For example, one
                                            // CreditCard method opens CreditCardActivity with
                                            // PaymentMethodType.ONE. A single method whose type
                                            // matches none of these cases opens nothing.
                                            if (orderBundle.methods.size() == 1) {//如果只存在一種
                                                switch (orderBundle.methods.get(0).paymentType) {
                                                    case CreditCard://進入信用卡
                                                        CreditCardActivity.startForResult(activity,
                                                                fragment,
                                                                orderBundle.request,
                                                                orderBundle.cart,
                                                                PaymentMethodType.ONE,
                                                                orderBundle.config,
                                                                true,
                                                                viewResultCallbackData.getRequestCode()
                                                        );
                                                        break;
                                                    case CreditInstallment://進入信用卡分期
                                                        CreditCardActivity.startForResult(activity,
                                                                fragment,
                                                                orderBundle.request,
                                                                orderBundle.cart,
                                                                PaymentMethodType.INSTALLMENT,
                                                                orderBundle.config,
                                                                true,
                                                                viewResultCallbackData.getRequestCode()
                                                        );
                                                        break;
                                                    case FlexibleInstallment://進入彈性分期
                                                        CreditCardActivity.startForResult(activity,
                                                                fragment,
                                                                orderBundle.request,
                                                                orderBundle.cart,
                                                                PaymentMethodType.FLEXIBLE_INSTALLMENT,
                                                                orderBundle.config,
                                                                true,
                                                                viewResultCallbackData.getRequestCode()
                                                        );
                                                        break;
                                                    case UnionPay://進入銀聯卡
                                                        CreditCardActivity.startUnionPayForResult(activity,
                                                                fragment,
                                                                orderBundle.request,
                                                                orderBundle.token,
                                                                PaymentMethodType.UNION_PAY,
                                                                orderBundle.config,
                                                                true,
                                                                viewResultCallbackData.getRequestCode());
                                                        break;
                                                    case ATM: {//進入ATM
                                                        // ATM uses the transparent activity only when
                                                        // paymentType has exactly one item and
                                                        // request.success is false. Every other ATM case
                                                        // goes through ATMPaymentActivity.startForResult.
                                                        if (orderBundle.paymentType.items.size() == 1 && orderBundle.request.success == false) {
                                                            int requestCode = viewResultCallbackData.getRequestCode();
                                                            Intent intent = new Intent(activity, ATMPaymentTransparentActivity.class);
                                                            intent.putExtra("OrderData", orderBundle.request);
                                                            intent.putExtra("ATMData", orderBundle.paymentType);
                                                            intent.putExtra("SDKCallBack", orderBundle.config);
                                                            intent.putExtra("isOnlyOnePayType", true);
                                                            fragment.startActivityForResult(intent, requestCode);
                                                            activity.overridePendingTransition(0, 0);
                                                        } else {
                                                            ATMPaymentActivity.startForResult(activity,
                                                                    fragment,
                                                                    orderBundle.request,
                                                                    orderBundle.paymentType,
                                                                    orderBundle.config,
                                                                    true,
                                                                    viewResultCallbackData.getRequestCode());
                                                        }
                                                        break;
                                                    }
                                                    case CVS: {//進入CVS
                                                        // request.success picks CVSPaymentActivity when true
                                                        // and CVSPaymentTransparentActivity when false, both
                                                        // with CvsType.CVS_CODE.
                                                        if (orderBundle.request.success) {
                                                            CVSPaymentActivity.start(activity,
                                                                    fragment,
                                                                    orderBundle.request,
                                                                    orderBundle.card,
                                                                    CvsType.CVS_CODE,
                                                                    orderBundle.config,
                                                                    true,
                                                                    viewResultCallbackData.getRequestCode());
                                                        } else {
                                                            CVSPaymentTransparentActivity.start(activity,
                                                                    fragment,
                                                                    orderBundle.request,
                                                                    orderBundle.card,
                                                                    CvsType.CVS_CODE,
                                                                    orderBundle.config,
                                                                    true,
                                                                    viewResultCallbackData.getRequestCode());
                                                        }
                                                        break;
                                                    }
                                                    case Barcode: {//進入barcode
                                                        // Same split on request.success as CVS, but with
                                                        // CvsType.CVS_BARCODE.
                                                        if (orderBundle.request.success) {
                                                            CVSPaymentActivity.start(activity,
                                                                    fragment,
                                                                    orderBundle.request,
                                                                    orderBundle.card,
                                                                    CvsType.CVS_BARCODE,
                                                                    orderBundle.config,
                                                                    true,
                                                                    viewResultCallbackData.getRequestCode());
                                                        } else {
                                                            CVSPaymentTransparentActivity.start(activity,
                                                                    fragment,
                                                                    orderBundle.request,
                                                                    orderBundle.card,
                                                                    CvsType.CVS_BARCODE,
                                                                    orderBundle.config,
                                                                    true,
                                                                    viewResultCallbackData.getRequestCode());
                                                        }
                                                        break;
                                                    }
                                                }
                                            } else {
                                                // Two or more methods, or zero, open the full list
                                                // through PaymentActivity.start with the fragment.
                                                PaymentActivity.start(activity,
                                                        fragment,
                                                        PaymentUiType.paymentList,
                                                        orderBundle,
                                                        viewResultCallbackData.getRequestCode());
                                            }
                                        } else {
                                            // Without a fragment the list is always opened, even
                                            // when orderBundle holds a single method. The bundle
                                            // goes under "PaymentGatewayData" and the mode under
                                            // "PaymentUIType".
                                            int requestCode = viewResultCallbackData.getRequestCode();
                                            Intent intent = new Intent(activity, PaymentActivity.class);
                                            intent.putExtra("PaymentUIType", PaymentUiType.paymentList);
                                            intent.putExtra("PaymentGatewayData", orderBundle);
                                            activity.startActivityForResult(intent, requestCode);
                                            activity.overridePendingTransition(0, 0);
                                        }
                                        break;
                                    }
                                    case ActivityResultLauncher: {//透過ActivityResultLauncher
                                        // The launcher route likewise always opens the list, with
                                        // the same extras as the activity route.
                                        ActivityResultLauncher<Intent> launcher = viewResultCallbackData.getActivityResultLauncher();
                                        Intent intent = new Intent(activity, PaymentActivity.class);
                                        intent.putExtra("PaymentUIType", PaymentUiType.paymentList);
                                        intent.putExtra("PaymentGatewayData", orderBundle);
                                        launcher.launch(intent);
                                        activity.overridePendingTransition(0, 0);
                                        break;
                                    }
                                }
                                break;

                            case 1:// 開啟單一國旅卡付款
                                // PaymentUIType 1 opens the credit-card screen in
                                // NATIONAL_TRAVEL_CARD mode. The fragment route passes whether
                                // exactly one method exists.
                                switch (viewResultCallbackData.getViewResultType()) {
                                    case ActivityResult: {//透過activity
                                        if (fragment != null) {
                                            CreditCardActivity.startForResult(activity,
                                                    fragment,
                                                    orderBundle.request,
                                                    orderBundle.cart,
                                                    PaymentMethodType.NATIONAL_TRAVEL_CARD,
                                                    orderBundle.config,
                                                    orderBundle.methods.size() == 1,
                                                    viewResultCallbackData.getRequestCode()
                                            );
                                        } else {
                                            // startCreditCard takes no single-method flag and no
                                            // fragment, so the result returns to the activity with
                                            // the caller's request code.
                                            CreditCardActivity.startCreditCard(activity,
                                                    orderBundle.request,
                                                    orderBundle.cart,
                                                    PaymentMethodType.NATIONAL_TRAVEL_CARD,
                                                    orderBundle.config,
                                                    viewResultCallbackData.getRequestCode()
                                            );
                                        }
                                        break;
                                    }
                                    case ActivityResultLauncher: {//透過ActivityResultLauncher
                                        CreditCardActivity.launchCreditCard(activity,
                                                orderBundle.request,
                                                orderBundle.cart,
                                                PaymentMethodType.NATIONAL_TRAVEL_CARD,
                                                orderBundle.config,
                                                viewResultCallbackData.getActivityResultLauncher()
                                        );
                                        break;
                                    }
                                }
                                break;

                            case 0:// 開啟單一信用卡定期定額付款
                                // PaymentUIType 0 uses the same three routes as type 1, but with
                                // PERIODIC_FIXED_AMOUNT_PURCHASES.
                                switch (viewResultCallbackData.getViewResultType()) {
                                    case ActivityResult: {//透過activity
                                        if (fragment != null) {
                                            CreditCardActivity.startForResult(activity,
                                                    fragment,
                                                    orderBundle.request,
                                                    orderBundle.cart,
                                                    PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES,
                                                    orderBundle.config,
                                                    orderBundle.methods.size() == 1,
                                                    viewResultCallbackData.getRequestCode()
                                            );
                                        } else {
                                            CreditCardActivity.startCreditCard(activity,
                                                    orderBundle.request,
                                                    orderBundle.cart,
                                                    PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES,
                                                    orderBundle.config,
                                                    viewResultCallbackData.getRequestCode()
                                            );
                                        }
                                        break;
                                    }
                                    case ActivityResultLauncher: {//透過ActivityResultLauncher
                                        CreditCardActivity.launchCreditCard(activity,
                                                orderBundle.request,
                                                orderBundle.cart,
                                                PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES,
                                                orderBundle.config,
                                                viewResultCallbackData.getActivityResultLauncher()
                                        );
                                        break;
                                    }
                                }
                                break;
                        }
                    } else {
                        // A non-1 RtnCode skips navigation and sends the server's code and message
                        // back through BackActivity.
                        CreatePaymentCallbackData data = new CreatePaymentCallbackData();
                        data.setCallbackStatus(CallbackStatus.Success);
                        data.setRtnCode(resGetUIInfo.RtnCode);
                        data.setRtnMsg(resGetUIInfo.RtnMsg);
                        startBackActivity(activity, fragment, viewResultCallbackData, data);
                    }
                } catch (Exception e) {
                    onException(e);
                }
            }

            @Override
            public void onErrorMessage(String s) {
                try {
                    //失敗則返回錯誤碼給客戶端
                    CreatePaymentCallbackData data = new CreatePaymentCallbackData();
                    // The error string is parsed as a BaseEncResponse. If parsing fails, the catch
                    // passes the exception to onException, which reports it through
                    // createCreatePaymentCallbackData.
                    BaseEncResponse baseEncResponse = JsonUtils2.fromJson(s, BaseEncResponse.class);
                    data.setCallbackStatus(CallbackStatus.Success);
                    data.setRtnCode(baseEncResponse.TransCode);
                    data.setRtnMsg(baseEncResponse.TransMsg);
                    startBackActivity(activity, fragment, viewResultCallbackData, data);
                } catch (Exception e) {
                    onException(e);
                }
            }
        }, token, language.getLanguage(), isTest);

    }

    /**
     * Builds the error result used across the flow. f.a maps the exception to an e whose a becomes
     * RtnCode and b becomes RtnMsg, with the status set to Success as elsewhere.
     */
    private static CreatePaymentCallbackData createCreatePaymentCallbackData(Context context, Exception exception){
        CreatePaymentCallbackData data = new CreatePaymentCallbackData();
        e errorInfo = f.a(context, exception);
        data.setCallbackStatus(CallbackStatus.Success);
        data.setRtnCode(errorInfo.a);
        data.setRtnMsg(errorInfo.b);
        return data;
    }

    /**
     * Returns a fixed ResGetUIInfo for callCreatePaymentApiSample. PaymentUIType 2 matches the
     * payment-list case, and nine PaymentTypeList flags are set to 1.
     */
    private static ResGetUIInfo createResGetUIInfoSample(){
        ResGetUIInfo resGetUIInfo = new ResGetUIInfo();
        resGetUIInfo.PaymentUIType = 2;
        resGetUIInfo.PaymentTypeList = new PaymentTypeList();
        resGetUIInfo.PaymentTypeList.CreditCard = 1;
        resGetUIInfo.PaymentTypeList.GooglePay = 1;
        resGetUIInfo.PaymentTypeList.Barcode = 1;
        resGetUIInfo.PaymentTypeList.OPay = 1;
        resGetUIInfo.PaymentTypeList.SamsungPay = 1;
        resGetUIInfo.PaymentTypeList.CVS = 1;
        resGetUIInfo.PaymentTypeList.CreditInstallment = 1;
        resGetUIInfo.PaymentTypeList.ATM = 1;
        resGetUIInfo.PaymentTypeList.UnionPay = 1;
        // Five cards are filled in. Only the first has IsValid 0, and the rest have 1, so both the
        // valid and invalid display paths get data.
        resGetUIInfo.CardList = new CreditCard[5];
        resGetUIInfo.CardList[0] = new CreditCard();
        resGetUIInfo.CardList[0].PayToken = "46463223adadG6";
        resGetUIInfo.CardList[0].Card4No = "5222";
        resGetUIInfo.CardList[0].Code = "822";
        resGetUIInfo.CardList[0].BankName = "中國信託";
        resGetUIInfo.CardList[0].IsValid = 0;
        resGetUIInfo.CardList[0].CardType = "master";

        resGetUIInfo.CardList[1] = new CreditCard();
        resGetUIInfo.CardList[1].PayToken = "464632231212G1";
        resGetUIInfo.CardList[1].Card4No = "3623";
        resGetUIInfo.CardList[1].Code = "052";
        resGetUIInfo.CardList[1].BankName = "渣打國際商銀";
        resGetUIInfo.CardList[1].IsValid = 1;
        resGetUIInfo.CardList[1].CardType = "unionpay";

        resGetUIInfo.CardList[2] = new CreditCard();
        resGetUIInfo.CardList[2].PayToken = "964632231212G1";
        resGetUIInfo.CardList[2].Card4No = "3629";
        resGetUIInfo.CardList[2].Code = "012";
        resGetUIInfo.CardList[2].BankName = "台北富邦";
        resGetUIInfo.CardList[2].IsValid = 1;
        resGetUIInfo.CardList[2].CardType = "amex";

        resGetUIInfo.CardList[3] = new CreditCard();
        resGetUIInfo.CardList[3].PayToken = "964632231212G2";
        resGetUIInfo.CardList[3].Card4No = "4560";
        resGetUIInfo.CardList[3].Code = "807";
        resGetUIInfo.CardList[3].BankName = "永豐銀行";
        resGetUIInfo.CardList[3].IsValid = 1;
        resGetUIInfo.CardList[3].CardType = "visa";

        resGetUIInfo.CardList[4] = new CreditCard();
        resGetUIInfo.CardList[4].PayToken = "964632231212G3";
        resGetUIInfo.CardList[4].Card4No = "4560";
        // Code is left null on this last card, so a mapper reading it must handle a missing bank
        // code.
        resGetUIInfo.CardList[4].Code = null;
        resGetUIInfo.CardList[4].BankName = "海外銀行";
        resGetUIInfo.CardList[4].IsValid = 1;
        resGetUIInfo.CardList[4].CardType = "amex";

        resGetUIInfo.MerchantCardType = new MerchantCardType();
        resGetUIInfo.MerchantCardType.VMJ = 3;
        resGetUIInfo.MerchantCardType.AMEX = 3;
        resGetUIInfo.MerchantCardType.UnionPay = 3;

        // Two installment plans are defined: 3 periods with three banks and 6 periods with two
        // banks. One bank code appears in both plans.
        resGetUIInfo.CreditInstallmentInfoList = new CreditInstallmentInfoList[2];
        resGetUIInfo.CreditInstallmentInfoList[0] = new CreditInstallmentInfoList();
        resGetUIInfo.CreditInstallmentInfoList[0].Number = 3;
        resGetUIInfo.CreditInstallmentInfoList[0].BankList = new Bank[3];
        resGetUIInfo.CreditInstallmentInfoList[0].BankList[0] = new Bank();
        resGetUIInfo.CreditInstallmentInfoList[0].BankList[0].Code = "822";
        resGetUIInfo.CreditInstallmentInfoList[0].BankList[0].Name = "中國信託";
        resGetUIInfo.CreditInstallmentInfoList[0].BankList[1] = new Bank();
        resGetUIInfo.CreditInstallmentInfoList[0].BankList[1].Code = "807";
        resGetUIInfo.CreditInstallmentInfoList[0].BankList[1].Name = "永豐銀行";
        resGetUIInfo.CreditInstallmentInfoList[0].BankList[2] = new Bank();
        resGetUIInfo.CreditInstallmentInfoList[0].BankList[2].Code = "012";
        resGetUIInfo.CreditInstallmentInfoList[0].BankList[2].Name = "台北富邦";

        resGetUIInfo.CreditInstallmentInfoList[1] = new CreditInstallmentInfoList();
        resGetUIInfo.CreditInstallmentInfoList[1].Number = 6;
        resGetUIInfo.CreditInstallmentInfoList[1].BankList = new Bank[2];
        resGetUIInfo.CreditInstallmentInfoList[1].BankList[0] = new Bank();
        resGetUIInfo.CreditInstallmentInfoList[1].BankList[0].Code = "807";
        resGetUIInfo.CreditInstallmentInfoList[1].BankList[0].Name = "永豐銀行";
        resGetUIInfo.CreditInstallmentInfoList[1].BankList[1] = new Bank();
        resGetUIInfo.CreditInstallmentInfoList[1].BankList[1].Code = "808";
        resGetUIInfo.CreditInstallmentInfoList[1].BankList[1].Name = "玉山銀行";

        // A zero-length array rather than null, so code iterating flexible installments sees no
        // entries instead of failing.
        resGetUIInfo.FlexibleInstallmentInfoList = new FlexibleInstallmentInfoList[0];

        // PeriodType "M" with Frequency 6 and ExecTimes 10 fills the periodic-payment details that
        // mode 0 would read.
        resGetUIInfo.CardPeriodInfo = new CardPeriodInfo();
        resGetUIInfo.CardPeriodInfo.PeriodType = "M";
        resGetUIInfo.CardPeriodInfo.Frequency = 6;
        resGetUIInfo.CardPeriodInfo.ExecTimes = 10;

        // Two ATM bank entries are set, each with a three-digit code and a name.
        resGetUIInfo.ATMInfo = new ATMInfo();
        resGetUIInfo.ATMInfo.PayToken = "12121";
        resGetUIInfo.ATMInfo.BankList = new Bank[2];
        resGetUIInfo.ATMInfo.BankList[0] = new Bank();
        resGetUIInfo.ATMInfo.BankList[0].Code = "013";
        resGetUIInfo.ATMInfo.BankList[0].Name = "國泰世華";

        resGetUIInfo.ATMInfo.BankList[1] = new Bank();
        resGetUIInfo.ATMInfo.BankList[1].Code = "808";
        resGetUIInfo.ATMInfo.BankList[1].Name = "玉山銀行";

        resGetUIInfo.CVSInfo = new CVSInfo();
        resGetUIInfo.CVSInfo.PayToken = "1234569";
        resGetUIInfo.CVSInfo.ExpireDate = 1234;

        resGetUIInfo.BarcodeInfo = new BarcodeInfo();
        resGetUIInfo.BarcodeInfo.PayToken = "1234579";
        resGetUIInfo.BarcodeInfo.ExpireDate = 12369;

        resGetUIInfo.UnionPayInfo = new UnionPayInfo();
        resGetUIInfo.UnionPayInfo.PayToken = "464632231212G1";
        resGetUIInfo.UnionPayInfo.UnionPayURL = "https://www.gateway.example/";

        // Redeem is a string here, set to "0".
        resGetUIInfo.Redeem = "0";
        return resGetUIInfo;
    }


}
