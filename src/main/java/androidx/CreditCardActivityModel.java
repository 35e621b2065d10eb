package androidx;

import app.payment.model.CartData;
import app.payment.model.InvoiceInfo;
import app.payment.model.Token;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;

/** Model of CreditCardActivity: the order, the UnionPay token, the card data, the card payment type, the callback and whether this is the only method. */
public class CreditCardActivityModel {
    public InvoiceInfo a;
    public Token b;
    public CartData c;
    public PaymentMethodType d;
    public SdkCallBack e;
    public boolean f;
}
