/*
 * Opens the screen for the payment type picked from the list, reading the order bundle d. Every
 * launch uses request code REQUEST_PAYMENT, so the result returns through fragment b. The launch
 * goes ahead only when b.a.a() returns true. b.a.a is then set to true before the switch and is
 * reset to false only in the default case.
 */
package androidx;

import app.payment.model.OrderBundle;
import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.CvsType;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;
import app.payment.enums.PaymentType;

/** Presenter of the payment list: opens the screen of the method picked (its result comes back to the fragment). */
public class gj {
    public static final int REQUEST_PAYMENT = 1100;
    public final PaymentActivity a;
    public final PaymentListFragment b;
    public final t_2 c;
    /**
     * d must be set before a() runs. It is read without a null check, so a null bundle throws
     * NullPointerException for every listed type.
     */
    public OrderBundle d;

    public gj(PaymentActivity activity, PaymentListFragment fragment, t_2 model) {
        this.a = activity;
        this.b = fragment;
        this.c = model;
    }

    public void a(PaymentType type) {
        if (!b.a.a()) {
            return;
        }
        b.a.a = true;
        // The three card types differ only in PaymentMethodType. UnionPay passes d.token where the
        // others pass d.cart. CVS and Barcode both open CVSPaymentActivity and are told apart by
        // CvsType.
        switch (type) {
            case CreditCard:
                CreditCardActivity.startForResult(a, b, d.request, d.cart, PaymentMethodType.ONE, d.config, false, REQUEST_PAYMENT);
                break;
            case CreditInstallment:
                CreditCardActivity.startForResult(a, b, d.request, d.cart, PaymentMethodType.INSTALLMENT, d.config, false, REQUEST_PAYMENT);
                break;
            case FlexibleInstallment:
                CreditCardActivity.startForResult(a, b, d.request, d.cart, PaymentMethodType.FLEXIBLE_INSTALLMENT, d.config, false, REQUEST_PAYMENT);
                break;
            case UnionPay:
                CreditCardActivity.startUnionPayForResult(a, b, d.request, d.token, PaymentMethodType.UNION_PAY, d.config, false, REQUEST_PAYMENT);
                break;
            case ATM:
                ATMPaymentActivity.startForResult(a, b, d.request, d.paymentType, d.config, false, REQUEST_PAYMENT);
                break;
            case CVS:
                CVSPaymentActivity.start(a, b, d.request, d.card, CvsType.CVS_CODE, d.config, false, REQUEST_PAYMENT);
                break;
            case Barcode:
                CVSPaymentActivity.start(a, b, d.request, d.card, CvsType.CVS_BARCODE, d.config, false, REQUEST_PAYMENT);
                break;
            default:
                // Only a type without a screen undoes the assignment above; for every launched
                // case b.a.a stays true after return.
                b.a.a = false;
                break;
        }
    }
}
