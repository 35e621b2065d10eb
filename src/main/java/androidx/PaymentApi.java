package androidx;

import okhttp3.RequestBody;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetCardKind;

/**
 * Endpoint declarations for the payment gateway. Each method is a POST to the path in its
 * annotation.
 */
public interface PaymentApi {

    /**
     * Signed calls send the same seven headers: Language, UUID, AppName, AppInfo, KeyInfo,
     * Signature and KeyID, followed by the request body. New signed calls should keep this full
     * header list.
     */
    @HttpPost("/Gateway/BindPaymentInfo")  ApiCall<BaseEncResponse> bindPaymentInfo(@HeaderParam("Language") String language, @HeaderParam("UUID") String uuid,
                                                                           @HeaderParam("AppName") String appName, @HeaderParam("AppInfo") String appInfo, @HeaderParam("KeyInfo") String keyInfo,
                                                                           @HeaderParam("Signature") String signature, @HeaderParam("KeyID") String keyId, @BodyParam RequestBody body);

    /**
     * The merchant token calls send no headers, only the body.
     */
    @HttpPost("/Merchant/GetTokenByTrade") ApiCall<BaseEncResponse> getTokenByTrade(@BodyParam RequestBody body);

    @HttpPost("/Merchant/GetTokenByUser") ApiCall<BaseEncResponse> getTokenByUser(@BodyParam RequestBody body);
          
    @HttpPost("/Gateway/CreatePayment")   ApiCall<BaseEncResponse> createPayment(@HeaderParam("Language") String language, @HeaderParam("UUID") String uuid,
                                                                        @HeaderParam("AppName") String appName, @HeaderParam("AppInfo") String appInfo, @HeaderParam("KeyInfo") String keyInfo,
                                                                        @HeaderParam("Signature") String signature, @HeaderParam("KeyID") String keyId, @BodyParam RequestBody body);

    @HttpPost("/Gateway/GetAppItemListXML")   ApiCall<BaseEncResponse> getAppItemListXml(@HeaderParam("Language") String language, @HeaderParam("UUID") String uuid,
                                                                                @HeaderParam("AppName") String appName, @HeaderParam("AppInfo") String appInfo, @HeaderParam("KeyInfo") String keyInfo,
                                                                                @HeaderParam("Signature") String signature, @HeaderParam("KeyID") String keyId, @BodyParam RequestBody body);

    /**
     * The bind-card calls use the /Payment path but send the same seven headers as the /Gateway
     * calls.
     */
    @HttpPost("/Payment/DeleteBindCard")   ApiCall<BaseEncResponse> deleteBindCard(@HeaderParam("Language") String language, @HeaderParam("UUID") String uuid,
                                                                          @HeaderParam("AppName") String appName, @HeaderParam("AppInfo") String appInfo, @HeaderParam("KeyInfo") String keyInfo,
                                                                          @HeaderParam("Signature") String signature, @HeaderParam("KeyID") String keyId, @BodyParam RequestBody body);

    @HttpPost("/Payment/EditBindCard")   ApiCall<BaseEncResponse> editBindCard(@HeaderParam("Language") String language, @HeaderParam("UUID") String uuid,
                                                                      @HeaderParam("AppName") String appName, @HeaderParam("AppInfo") String appInfo, @HeaderParam("KeyInfo") String keyInfo,
                                                                      @HeaderParam("Signature") String signature, @HeaderParam("KeyID") String keyId, @BodyParam RequestBody body);

    @HttpPost("/Gateway/GetPayToken")     ApiCall<BaseEncResponse> getPayToken(@HeaderParam("Language") String language, @HeaderParam("UUID") String uuid,
                                                                      @HeaderParam("AppName") String appName, @HeaderParam("AppInfo") String appInfo, @HeaderParam("KeyInfo") String keyInfo,
                                                                      @HeaderParam("Signature") String signature, @HeaderParam("KeyID") String keyId, @BodyParam RequestBody body);

    /**
     * Key exchange sends only UUID, AppName and AppInfo, with no KeyInfo, Signature or KeyID. It
     * is the only gateway call with this reduced header set.
     */
    @HttpPost("/Gateway/ExchangeKey")     ApiCall<BaseEncResponse> exchangeKey(@HeaderParam("UUID") String uuid, @HeaderParam("AppName") String appName,
                                                                      @HeaderParam("AppInfo") String appInfo, @BodyParam RequestBody body);

    /**
     * This is the only call typed as ResGetCardKind instead of BaseEncResponse, so its result is
     * read without the wrapper the other calls return. It also sends no headers.
     */
    @HttpPost("/Payment/GetCardKind")     ApiCall<ResGetCardKind> getCardKind(@BodyParam RequestBody body);

    @HttpPost("/Gateway/GetUIInfo")       ApiCall<BaseEncResponse> getUiInfo(@HeaderParam("Language") String language, @HeaderParam("UUID") String uuid,
                                                                    @HeaderParam("AppName") String appName, @HeaderParam("AppInfo") String appInfo, @HeaderParam("KeyInfo") String keyInfo,
                                                                    @HeaderParam("Signature") String signature, @HeaderParam("KeyID") String keyId, @BodyParam RequestBody body);
}
