package androidx;

import android.content.Context;

import java.io.IOException;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusDefineException;

/**
 * Turns the failure of a gateway call into the code and message the host app gets: -2 a rejected signature,
 * the HTTP status for an HTTP error, -1 a network failure, -3 anything else.
 */
public class f {
    public static e a(Context context, Exception exception) {
        if (exception instanceof ReqSignVerifyFalseException) {
            return new e(-2, context.getString(R.string.pg_sdk_api_error_sign_verify_false));
        }
        if (exception instanceof ResHttpStatusDefineException) {
            int code = ((ResHttpStatusDefineException) exception).getHttpCode();
            return new e(code, context.getString(R.string.pg_sdk_api_error_system_or_network_abnormal_error_code, String.valueOf(code)));
        }
        if (exception instanceof IOException) {
            return new e(-1, context.getString(R.string.pg_sdk_api_error_network_abnormal));
        }
        return new e(-3, context.getString(R.string.pg_sdk_api_error_system_abnormal));
    }
}
