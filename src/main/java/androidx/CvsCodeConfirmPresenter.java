/*
 * Gathers the activity, fragment, model, gateway client and a single-thread executor for the code
 * confirm screen. CvsCodeConfirmTask reads a, d and the model's a, b and c from it.
 */
package androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

/** Presenter of the CVS code confirm screen (CvsCodeConfirmFragment). */
public class CvsCodeConfirmPresenter {
    public final CVSPaymentActivity a;
    public final CvsCodeConfirmFragment b;
    public final CvsCodeConfirmModel c;
    /**
     * Unlike the other fields it is not final, though only the constructor assigns it here.
     */
    public PaymentGatewayClient d;
    public final ExecutorService e = Executors.newSingleThreadExecutor();

    public CvsCodeConfirmPresenter(CVSPaymentActivity activity, CvsCodeConfirmFragment fragment, CvsCodeConfirmModel model) {
        this.a = activity;
        this.b = fragment;
        this.c = model;
        this.d = new PaymentGatewayClient(activity);
    }
}
