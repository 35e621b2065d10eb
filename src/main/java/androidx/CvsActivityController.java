package androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.CvsType;

/** Controller of CVSPaymentActivity: model, CVS kind (code or barcode), worker thread and gateway client. */
public class CvsActivityController {
    public final CVSPaymentActivity a;
    public final CvsActivityModel b;
    public CvsType c;
    public final ExecutorService d = Executors.newSingleThreadExecutor();
    public PaymentGatewayClient e;

    public CvsActivityController(CVSPaymentActivity activity, CvsActivityModel model) {
        this.a = activity;
        this.b = model;
    }
}
