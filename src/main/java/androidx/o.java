package androidx;

import android.app.Activity;
import android.util.Log;

import app.payment.model.PaymentRequest;
import base.BaseActivity;
import callback.SdkCallBack;

/** Result of the 3-D Secure page (AndroidtoJs): hands the payment's answer, a refusal or a failure back to the store. */
public class o {
    public final PaymentGatewayClient a;
    public final PaymentRequest b;
    public final Activity c;
    public final SdkCallBack d;

    public o(PaymentGatewayClient client, PaymentRequest request, Activity activity, SdkCallBack callBack) {
        this.a = client;
        this.b = request;
        this.c = activity;
        this.d = callBack;
    }

    /** The decrypted payment answer. */
    public void b(String json) {
        finish(new PaymentResultConverter().jsonToSerializable(json, 1));
    }

    /** A refusal (JSON of BaseEncResponse). */
    public void a(String json) {
        finish(new PaymentResultConverter().jsonToFailSerializable(json, 1));
    }

    public void a(Exception exception) {
        Log.getStackTraceString(exception);
        finish(new PaymentResultConverter().exceptionToSerializable(c, exception, 1));
    }

    private void finish(java.io.Serializable data) {
        c.runOnUiThread(() -> ((BaseActivity) c).finishWithResult(data));
    }
}
