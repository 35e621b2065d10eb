/*
 * Declares HTTP POST endpoints for a Retrofit client; each method returns an unsent Call that runs
 * only when executed or enqueued. Most gateway and payment endpoints take the same seven headers
 * plus a request body. Key exchange takes three headers, and the merchant token and card-kind
 * endpoints take only a body. All but the card-kind call parse their reply as BaseEncResponse.
 */
package androidx;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetCardKind;

public interface PaymentApi {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path segment the base URL carries. A null header argument is left out of the
     * request rather than sent empty.
     */
    @POST("/Gateway/BindPaymentInfo")  Call<BaseEncResponse> bindPaymentInfo(@Header("Language") String language, @Header("UUID") String uuid,
                                                                           @Header("AppName") String appName, @Header("AppInfo") String appInfo, @Header("KeyInfo") String keyInfo,
                                                                           @Header("Signature") String signature, @Header("KeyID") String keyId, @Body RequestBody body);

    /**
     * Sends only the body, with none of the header values that the gateway calls carry.
     */
    @POST("/Merchant/GetTokenByTrade") Call<BaseEncResponse> getTokenByTrade(@Body RequestBody body);

    @POST("/Merchant/GetTokenByUser") Call<BaseEncResponse> getTokenByUser(@Body RequestBody body);
          
    /**
     * Uses the same header set and order as bindPaymentInfo; arguments are matched by position, so
     * swapping two String values still compiles but sends each under the wrong header name.
     */
    @POST("/Gateway/CreatePayment")   Call<BaseEncResponse> createPayment(@Header("Language") String language, @Header("UUID") String uuid,
                                                                        @Header("AppName") String appName, @Header("AppInfo") String appInfo, @Header("KeyInfo") String keyInfo,
                                                                        @Header("Signature") String signature, @Header("KeyID") String keyId, @Body RequestBody body);

    @POST("/Gateway/GetAppItemListXML")   Call<BaseEncResponse> getAppItemListXml(@Header("Language") String language, @Header("UUID") String uuid,
                                                                                @Header("AppName") String appName, @Header("AppInfo") String appInfo, @Header("KeyInfo") String keyInfo,
                                                                                @Header("Signature") String signature, @Header("KeyID") String keyId, @Body RequestBody body);

    @POST("/Payment/DeleteBindCard")   Call<BaseEncResponse> deleteBindCard(@Header("Language") String language, @Header("UUID") String uuid,
                                                                          @Header("AppName") String appName, @Header("AppInfo") String appInfo, @Header("KeyInfo") String keyInfo,
                                                                          @Header("Signature") String signature, @Header("KeyID") String keyId, @Body RequestBody body);

    @POST("/Payment/EditBindCard")   Call<BaseEncResponse> editBindCard(@Header("Language") String language, @Header("UUID") String uuid,
                                                                      @Header("AppName") String appName, @Header("AppInfo") String appInfo, @Header("KeyInfo") String keyInfo,
                                                                      @Header("Signature") String signature, @Header("KeyID") String keyId, @Body RequestBody body);

    @POST("/Gateway/GetPayToken")     Call<BaseEncResponse> getPayToken(@Header("Language") String language, @Header("UUID") String uuid,
                                                                      @Header("AppName") String appName, @Header("AppInfo") String appInfo, @Header("KeyInfo") String keyInfo,
                                                                      @Header("Signature") String signature, @Header("KeyID") String keyId, @Body RequestBody body);

    /**
     * Sends only UUID, AppName and AppInfo; unlike the other header-bearing calls, KeyInfo,
     * Signature and KeyID are not part of this request.
     */
    @POST("/Gateway/ExchangeKey")     Call<BaseEncResponse> exchangeKey(@Header("UUID") String uuid, @Header("AppName") String appName,
                                                                      @Header("AppInfo") String appInfo, @Body RequestBody body);

    /**
     * Unlike every other method here, the reply is converted straight into ResGetCardKind instead
     * of BaseEncResponse, so the configured converter must be able to map that type.
     */
    @POST("/Payment/GetCardKind")     Call<ResGetCardKind> getCardKind(@Body RequestBody body);

    /**
     * Shares the seven-header layout of the other gateway calls; only the path and the body
     * contents differ.
     */
    @POST("/Gateway/GetUIInfo")       Call<BaseEncResponse> getUiInfo(@Header("Language") String language, @Header("UUID") String uuid,
                                                                    @Header("AppName") String appName, @Header("AppInfo") String appInfo, @Header("KeyInfo") String keyInfo,
                                                                    @Header("Signature") String signature, @Header("KeyID") String keyId, @Body RequestBody body);
}
