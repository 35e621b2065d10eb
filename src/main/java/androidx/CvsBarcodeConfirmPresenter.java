package androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

/** Presenter of the CVS barcode confirm screen (ef1). */
public class CvsBarcodeConfirmPresenter {
    public final CVSPaymentActivity context;
    public final ef1 view;
    public final CvsBarcodeConfirmModel model;
    public final PaymentGatewayClient client;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CvsBarcodeConfirmPresenter(CVSPaymentActivity context, ef1 view, CvsBarcodeConfirmModel model) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.client = new PaymentGatewayClient(context);
    }
}
