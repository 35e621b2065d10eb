/*
 * Runs the convenience-store payment screen for either a payment code or a barcode. start() packs
 * the order data, CVS data, CvsType, SDK callback and a single-pay-type flag into Intent extras,
 * and onCreate reads them back into the CvsActivityController fields. Depending on the type and
 * the flag, onCreate either shows a loading dialog and submits a CvsDirectPaymentTask at once, or
 * places a confirm fragment in R.id.frameLayout. showCodeResult and showBarcodeResult later
 * replace that container with the matching result fragment, and back presses go to whichever
 * fragment is in it when it is a BaseFragment.
 */
package tw.com.lanrifen.paymentgatewaykit.core.cvscode;

import androidx.BaseFragment;
import callback.SdkCallBack;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.CvsActivityController;
import androidx.databinding.DataBindingUtil;
import androidx.CvsBarcodeConfirmFragment;
import androidx.CvsBarcodeResultFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.CvsCodeConfirmFragment;
import androidx.CvsCodeResultFragment;
import androidx.CvsActivityModel;
import androidx.PaymentGatewayClient;
import androidx.fragment.app.FragmentTransaction;
import androidx.CvsDirectPaymentTask;

import app.payment.model.BillingInfo;
import app.payment.model.CardInfo2;
import app.payment.model.InvoiceInfo;
import app.payment.model.NoData;
import app.payment.model.OrderInfo;
import base.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.CvsType;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCvsPaymentBinding;

public class CVSPaymentActivity extends BaseActivity {

    /**
     * Set in onCreate before any extras are read, because every extra is written into this
     * controller's fields; it is null until onCreate runs.
     */
    public CvsActivityController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityCvsPaymentBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_cvs_payment);

        initTitleBar();

        CvsActivityModel model = new CvsActivityModel();
        // The controller must exist before the extras block below, since each extra is stored on
        // presenter.b or presenter.c.
        presenter = new CvsActivityController(this, model);

        // Keys here must match the ones written in start(); a missing key or missing extras leaves
        // that field as the controller and model set it.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // PaymentGateway Dto
            Object orderDataObject = data.getSerializable("OrderData");
            if (orderDataObject != null) {
                presenter.b.a = (InvoiceInfo) orderDataObject;
            }
            Object cvsDataObject = data.getSerializable("CVSData");
            if (cvsDataObject != null) {
                presenter.b.b = (CardInfo2) cvsDataObject;
            }
            Object cvsTypeObject = data.getSerializable("CVSType");
            if (cvsTypeObject != null) {
                presenter.c = (CvsType) cvsTypeObject;
            }
            // SDK CallBack Dto
            Object sdkCallBackObject = data.getSerializable("SDKCallBack");
            if (sdkCallBackObject != null) {
                presenter.b.c = (SdkCallBack) sdkCallBackObject;
            }

            Object onlyOnePayTypeObject = data.getSerializable("isOnlyOnePayType");
            if (onlyOnePayTypeObject != null) {
                // start() writes a primitive boolean, which comes back boxed as a Boolean through
                // getSerializable.
                presenter.b.d = (Boolean) onlyOnePayTypeObject;
            }
        }

        // Built only after the extras are read, so the client and both branches below see the
        // values from the Intent.
        presenter.e = new PaymentGatewayClient(presenter.a);
        // Only CVS_CODE and CVS_BARCODE act; for example CVS_CODE with presenter.b.d true skips
        // the confirm screen and submits the task, while false shows CvsCodeConfirmFragment. Any
        // other value leaves the container empty.
        switch (presenter.c) {
            case CVS_CODE:
                if (presenter.b.d) {
                    // Only one pay type: request the code directly
                    String cardNo = presenter.b.b.cardNo;
                    // The dialog is shown before the task is submitted and is handed to CvsDirectPaymentTask with
                    // the card number; nothing in this method dismisses it.
                    ProgressDialog dialog = LoadingDialogHelper.createLoadingDialog(presenter.a);
                    dialog.show();
                    presenter.d.submit(new CvsDirectPaymentTask(presenter, cardNo, dialog));
                } else {
                    FragmentActivity activity = presenter.a;
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    int container = R.id.frameLayout;
                    // The confirm fragment receives the order data, CVS data and callback, but not
                    // the CvsType or the single-pay-type flag.
                    Fragment fragment = new CvsCodeConfirmFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OrderData", presenter.b.a);
                    bundle.putSerializable("CVSData", presenter.b.b);
                    bundle.putSerializable("SDKCallBack", presenter.b.c);
                    fragment.setArguments(bundle);
                    // replace keeps a single fragment in frameLayout, which onBackPressed relies
                    // on when it looks the fragment up by container id.
                    transaction.replace(container, fragment, CvsCodeConfirmFragment.e);
                    transaction.commit();
                }
                break;
            case CVS_BARCODE:
                if (presenter.b.d) {
                    // Only one pay type: request the barcode directly
                    String cvv = presenter.b.b.cvv;
                    ProgressDialog dialog = LoadingDialogHelper.createLoadingDialog(presenter.a);
                    dialog.show();
                    presenter.d.submit(new CvsDirectPaymentTask(presenter, cvv, dialog));
                } else {
                    FragmentActivity activity = presenter.a;
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    int container = R.id.frameLayout;
                    Fragment fragment = new CvsBarcodeConfirmFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OrderData", presenter.b.a);
                    bundle.putSerializable("CVSData", presenter.b.b);
                    bundle.putSerializable("SDKCallBack", presenter.b.c);
                    fragment.setArguments(bundle);
                    // Tagged with CvsBarcodeConfirmFragment.e so the fragment can be found by tag
                    // later.
                    transaction.replace(container, fragment, CvsBarcodeConfirmFragment.e);
                    transaction.commit();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Swaps whatever is in frameLayout for CvsCodeResultFragment. The transaction is not added to
     * the back stack, so back does not bring the confirm fragment back.
     */
    public void showCodeResult(NoData orderResult, OrderInfo codeResult, SdkCallBack callBack) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int container = R.id.frameLayout;
        Fragment fragment = new CvsCodeResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderResult", orderResult);
        bundle.putSerializable("CVSCodeResult", codeResult);
        bundle.putSerializable("SDKCallBack", callBack);
        fragment.setArguments(bundle);
        transaction.replace(container, fragment, CvsCodeResultFragment.TAG);
        transaction.commit();

    }

    /**
     * Same steps as showCodeResult, but for the barcode result, which is passed under the
     * "CVSBarcodeResult" key.
     */
    public void showBarcodeResult(NoData orderResult, BillingInfo barcodeResult, SdkCallBack callBack) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int container = R.id.frameLayout;
        Fragment fragment = new CvsBarcodeResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderResult", orderResult);
        bundle.putSerializable("CVSBarcodeResult", barcodeResult);
        bundle.putSerializable("SDKCallBack", callBack);
        fragment.setArguments(bundle);
        transaction.replace(container, fragment, CvsBarcodeResultFragment.TAG);
        transaction.commit();

    }

    /**
     * The result of this activity is delivered to the given fragment, because the fragment is what
     * starts it. The context is used only to build the Intent and to turn off the transition
     * animation with overridePendingTransition(0, 0).
     */
    public static void start(Activity context, Fragment fragment, InvoiceInfo orderData, CardInfo2 cvsData, CvsType cvsType, SdkCallBack callBack, boolean isOnlyOnePayType, int requestCode) {
        Intent intent = new Intent(context, CVSPaymentActivity.class);
        // PaymentGateway Dto
        intent.putExtra("OrderData", orderData);
        intent.putExtra("CVSData", cvsData);
        intent.putExtra("CVSType", cvsType);
        // SDK CallBack Dto
        intent.putExtra("SDKCallBack", callBack);
        intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);
        fragment.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Looks up the fragment currently in the shared container; if it is a BaseFragment it
        // handles back itself, otherwise the default activity back behaviour runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragment != null && fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

}
