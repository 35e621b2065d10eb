/*
 * Gathers what the barcode confirm screen needs to submit a payment: the host activity, the
 * fragment, the shared model, a gateway client and a worker thread. CvsBarcodeConfirmTask reads
 * the context, client and model from it.
 */
package androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

/** Presenter of the CVS barcode confirm screen (CvsBarcodeConfirmFragment). */
public class CvsBarcodeConfirmPresenter {
    public final CVSPaymentActivity context;
    public final CvsBarcodeConfirmFragment view;
    public final CvsBarcodeConfirmModel model;
    /**
     * One client per presenter, so each onCreateView builds a fresh one.
     */
    public final PaymentGatewayClient client;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CvsBarcodeConfirmPresenter(CVSPaymentActivity context, CvsBarcodeConfirmFragment view, CvsBarcodeConfirmModel model) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.client = new PaymentGatewayClient(context);
    }
}
