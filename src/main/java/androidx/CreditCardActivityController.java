/*
 * Groups what one CreditCardActivity needs: the activity and model passed in, a single-thread
 * executor made for each instance, and a gateway client field that stays null until assigned.
 */
package androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

/** Controller of CreditCardActivity: its model, the worker thread and the gateway client. */
public class CreditCardActivityController {
    public final CreditCardActivity a;
    public final CreditCardActivityModel b;
    public final ExecutorService c = Executors.newSingleThreadExecutor();
    public PaymentGatewayClient d;

    public CreditCardActivityController(CreditCardActivity activity, CreditCardActivityModel model) {
        this.a = activity;
        this.b = model;
    }
}
