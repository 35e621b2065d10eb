/*
 * Builds the Retrofit PaymentApi client and hands out service providers. In create, an OkHttp
 * interceptor checks each reply before the Gson converter reads it, re-reading the stored server
 * key through DeviceHelper every time. getProvider and getSecondaryProvider return null for a null
 * context and otherwise delegate to their Impl classes' create.
 */
package androidx;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;

public class ServiceFactory {

    /**
     * The gateway API of server. Once a key exchange has stored a server public key, every reply must carry
     * a Signature header that is checked against it; a missing or mismatching signature throws ReqSignVerifyFalseException.
     */
    public static PaymentApi create(final Context context, ApiConstants.Server server) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            String signature = response.header("Signature");
            String serverKey = DeviceHelper.getPublicKey(context);
            // Before a server key is stored, replies are returned without any signature check.
            if (!serverKey.isEmpty()) {
                boolean valid;
                try {
                    // peekBody copies the body without consuming it, so the converter can still
                    // parse it; a null header fails before verification, and any decoding or
                    // verify exception counts as invalid.
                    valid = signature != null && PaymentCrypto.verifySignature(serverKey, response.peekBody(Long.MAX_VALUE).bytes(), signature);
                } catch (Exception e) {
                    valid = false;
                }
                if (!valid) {
                    // The response is closed before throwing because it is never handed on to a
                    // caller who would close it.
                    response.close();
                    throw new ReqSignVerifyFalseException("reply signature does not verify");
                }
            }
            return response;
        }).build();
        // Each call builds a new OkHttpClient and Retrofit instance around the server's base URL.
        return new Retrofit.Builder().baseUrl(server.getBaseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(PaymentApi.class);
    }

    public static ServiceProvider getProvider(Context context, String serviceName){
        if(context == null){
            return null;
        }
        return ServiceProviderImpl.create(context, serviceName);
    }

    public static SecondaryProvider getSecondaryProvider(Context context, String serviceName){
        if(context == null){
            return null;
        }

        return SecondaryProviderImpl.create(context, serviceName);
    }

    /**
     * Always returns null.
     */
    public static String getFallbackValue(){
        return null;
    }
}
