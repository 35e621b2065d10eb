package androidx;

import android.content.Context;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;

/**
 * Turns a gateway reply (or a failure) into the CreatePaymentCallbackData that the payment screens hand back
 * under "CallBackData". The outcome travels in RtnCode and RtnMsg, as in PaymentkitManager.
 */
public class PaymentResultConverter {
    /** A CreatePayment reply (JSON of ResCreatePayment); type is the payment kind the reply belongs to. */
    public Serializable jsonToSerializable(String json, int type) {
        ResCreatePayment reply = JsonUtils2.fromJson(json, ResCreatePayment.class);
        return create(reply.RtnCode, reply.RtnMsg);
    }

    /** A refused request (JSON of BaseEncResponse). */
    public Serializable jsonToFailSerializable(String json, int type) {
        BaseEncResponse reply = JsonUtils2.fromJson(json, BaseEncResponse.class);
        return create(reply.TransCode, reply.TransMsg);
    }

    public Serializable exceptionToSerializable(Context context, Exception exception, int type) {
        e errorInfo = f.a(context, exception);
        return create(errorInfo.a, errorInfo.b);
    }

    /** The user left the payment before it was made. */
    public Serializable cancel() {
        CreatePaymentCallbackData data = new CreatePaymentCallbackData();
        data.setCallbackStatus(CallbackStatus.Cancel);
        return data;
    }

    private static CreatePaymentCallbackData create(int rtnCode, String rtnMsg) {
        CreatePaymentCallbackData data = new CreatePaymentCallbackData();
        data.setCallbackStatus(CallbackStatus.Success);
        data.setRtnCode(rtnCode);
        data.setRtnMsg(rtnMsg);
        return data;
    }
}
