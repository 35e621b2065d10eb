/*
 * Entry screen for the payment gateway. start() puts a PaymentUiType and an OrderBundle into the
 * Intent, and onCreate copies them into presenter.b, where presenter is an mj built from this
 * activity and a new u. Only paymentList and periodicFixedAmount put PaymentListFragment into
 * R.id.frameLayout. Back presses go to the fragment in that container when it is a BaseFragment.
 */
package tw.com.lanrifen.paymentgatewaykit.core.payment.gateway;

import androidx.BaseFragment;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.mj;
import androidx.PaymentListFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.u;

import java.io.Serializable;

import app.payment.model.OrderBundle;
import base.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityPaymentBinding;

public class PaymentActivity extends BaseActivity {

    public mj presenter;

    public final static int DEFAULT_CODE = 0x0000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityPaymentBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_payment);

        initTitleBar();

        u model = new u();
        // Must exist before the extras are read, because both values are written into presenter.b.
        presenter = new mj(this, model);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            // Payment UI Type Dto
            Object paymentTypeObject = data.getSerializable("PaymentUIType");
            if (paymentTypeObject != null) {
                presenter.b.a = (PaymentUiType) paymentTypeObject;
            }
            // PaymentGateway Dto
            Object orderBundleObject = data.getSerializable("PaymentGatewayData");
            if (orderBundleObject != null) {
                presenter.b.b = (OrderBundle) orderBundleObject;
            }
        }

        // Switches on the value read from "PaymentUIType"; when that extra is absent, the value is
        // whatever presenter.b.a already held.
        switch (presenter.b.a) {
            // Both types get the same PaymentListFragment fragment. It receives only the order bundle, not the UI
            // type.
            case paymentList:
            case periodicFixedAmount:
                FragmentActivity activity = presenter.a;
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                int container = R.id.frameLayout;
                Fragment fragment = new PaymentListFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("PaymentGatewayData", presenter.b.b);
                fragment.setArguments(bundle);
                transaction.replace(container, fragment, PaymentListFragment.e);
                transaction.commit();
                break;
            // userCardList, governmentEmployeesCard and, through default, backView add no
            // fragment, so the container stays empty.
            case userCardList:
            case governmentEmployeesCard:
            default:
                break;
        }
    }

    /**
     * As with the CVS screens, the result goes back to the starting fragment, and the transition
     * animation is turned off.
     */
    public static void start(Activity context, Fragment fragment, PaymentUiType type, OrderBundle orderBundle, int requestCode) {
        Intent intent = new Intent(context, PaymentActivity.class);
        // The cast picks the Serializable overload of putExtra, which matches the getSerializable
        // read in onCreate.
        intent.putExtra("PaymentUIType", (Serializable) type);
        intent.putExtra("PaymentGatewayData", orderBundle);
        fragment.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(0, 0);
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragment != null && fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

}
