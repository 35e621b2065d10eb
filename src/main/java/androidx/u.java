package androidx;

import app.payment.model.OrderBundle;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentUiType;

/** Model of PaymentActivity: which payment UI to show and the order bundle from the gateway. */
public class u {
    public PaymentUiType a;
    public OrderBundle b;
}
