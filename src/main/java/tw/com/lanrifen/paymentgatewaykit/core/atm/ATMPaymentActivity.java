/*
 * Runs the ATM transfer step of checkout inside one frame container. onCreate copies the order,
 * ATM item list, callback and single-pay-type flag from the launching Intent into the controller's
 * model b. It then either submits a direct payment task behind a loading dialog or shows a bank
 * selection fragment. startForResult builds that Intent under the same extra keys onCreate reads,
 * showResultFragment later swaps in the result screen, and onBackPressed offers the back press to
 * the current fragment first.
 */
package tw.com.lanrifen.paymentgatewaykit.core.atm;

import androidx.BaseFragment;
import callback.SdkCallBack;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.PaymentGatewayClient;
import androidx.SelectBankFragment;
import androidx.AtmResultFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.AtmActivityModel;
import androidx.AtmDirectPaymentTask;
import androidx.AtmActivityController;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityAtmPaymentBinding;

import base.BaseActivity;
import app.payment.model.ContactInfo;
import app.payment.model.InvoiceInfo;
import app.payment.model.ItemList;
import app.payment.model.NoData;

public class ATMPaymentActivity extends BaseActivity {

    /**
     * Built at the start of onCreate; every later step of onCreate reads and writes through it, so
     * it is null before onCreate runs.
     */
    public AtmActivityController paymentController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final PgSdkActivityAtmPaymentBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_atm_payment);
        initTitleBar();
        final AtmActivityModel atmPaymentModel = new AtmActivityModel();
        paymentController = new AtmActivityController(this, atmPaymentModel);
        // Extras may be absent altogether, and each value is copied into the model only when
        // present, so a missing key leaves that model field as the model was constructed.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final ItemList atmData = (ItemList) bundle.getSerializable("ATMData");
            if (null != atmData) {
                paymentController.b.b = atmData;
            }
            final InvoiceInfo orderData = (InvoiceInfo) bundle.getSerializable("OrderData");
            if (null != orderData) {
                paymentController.b.a = orderData;
            }
            final SdkCallBack sdkCallBack = (SdkCallBack) bundle.getSerializable("SDKCallBack");
            if (null != sdkCallBack) {
                paymentController.b.c = sdkCallBack;
            }
            // Read as a boxed Boolean so a missing key yields null and is skipped instead of
            // failing on unboxing.
            final Boolean isOnlyOnePayType = (Boolean) bundle.getSerializable("isOnlyOnePayType");
            if (null != isOnlyOnePayType) {
                paymentController.b.d = isOnlyOnePayType;
            }
        }

        // Built from controller field a, the same object used below as the FragmentActivity and as
        // the dialog context.
        paymentController.d = new PaymentGatewayClient(paymentController.a);
        final AtmActivityModel model = paymentController.b;
        // Unless both the order data (a) and the item list (b) arrived, no fragment and no task is
        // started here.
        if (model.a != null && model.b != null) {
            // Example: with the flag true and items holding one entry, that entry's key goes
            // straight to payment; with two entries, or with the flag false, the bank list is
            // shown instead.
            if (model.d && model.b.items.size() == 1) {
                // 僅一種付款方式且只有一個銀行選項時，直接送出
                final String bankCode = paymentController.b.b.items.get(0).key;
                // The dialog is shown before submitting and handed to the task together with the
                // bank code.
                final ProgressDialog dialog = LoadingDialogHelper.createLoadingDialog(paymentController.a);
                dialog.show();
                paymentController.c.submit(new AtmDirectPaymentTask(paymentController, bankCode, dialog));
            } else {
                final FragmentActivity activity = paymentController.a;
                final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                final Fragment fragment = new SelectBankFragment();
                final Bundle arguments = new Bundle();
                arguments.putSerializable("OrderData", model.a);
                arguments.putSerializable("ATMData", model.b);
                arguments.putSerializable("SDKCallBack", model.c);
                fragment.setArguments(arguments);
                // replace keeps one fragment in frameLayout, which is what onBackPressed looks up
                // by that id.
                transaction.replace(R.id.frameLayout, fragment, SelectBankFragment.e);
                transaction.commit();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the fragment in the container when it is a BaseFragment; only when another
        // kind of fragment or none is showing does the default handling run.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The Intent is started from the fragment, so the result returns to that fragment's
     * onActivityResult with requestCode; activity is the Intent context and the target of the
     * animation override.
     */
    public static void startForResult(Activity activity, Fragment fragment, InvoiceInfo orderData, ItemList atmData, SdkCallBack sdkCallBack, boolean isOnlyOnePayType, int requestCode) {
        Intent intent = new Intent(activity, ATMPaymentActivity.class);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("ATMData", atmData);
        intent.putExtra("SDKCallBack", sdkCallBack);
        // Stored as a primitive boolean; onCreate reads it back through getSerializable as a
        // Boolean.
        intent.putExtra("isOnlyOnePayType", isOnlyOnePayType);
        fragment.startActivityForResult(intent, requestCode);
        // Zero for both animations makes the switch appear without a transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Replaces whatever occupies frameLayout with the ATM result screen; each argument is cast to
     * Serializable, so one that does not implement it throws ClassCastException here.
     */
    public void showResultFragment(NoData orderResult, ContactInfo atmResult, SdkCallBack sdkCallBack) {
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        final AtmResultFragment fragment = new AtmResultFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("OrderResult", (Serializable) orderResult);
        bundle.putSerializable("ATMResult", (Serializable) atmResult);
        bundle.putSerializable("SDKCallBack", (Serializable) sdkCallBack);
        fragment.setArguments(bundle);
        transaction.replace(R.id.frameLayout, (Fragment) fragment, AtmResultFragment.TAG);
        transaction.commit();
    }
}
