/*
 * Shows an error-description screen: onCreate builds a CertificateErrorActivityPresenter over a
 * new model and copies the "CertificateErrorData" PaymentSettings extra into presenter.b.a. It
 * then places CertificateErrorDescriptionFragment in R.id.frameLayout with that value. Back
 * presses go to that fragment when it is a BaseFragment.
 */
package tw.com.lanrifen.paymentgatewaykit.core.other;

import androidx.BaseFragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.CertificateErrorDescriptionFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.CertificateErrorActivityModel;
import androidx.CertificateErrorActivityPresenter;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;
import app.settings.PaymentSettings;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCertificateErrorBinding;

public class CertificateErrorActivity extends BaseActivity {

    public CertificateErrorActivityPresenter presenter;

    public static final int DEFAULT_CODE = 0x0000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityCertificateErrorBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_certificate_error);
        CertificateErrorActivityModel model = new CertificateErrorActivityModel();
        // Created before the extras are read, because the settings extra is stored on
        // presenter.b.a.
        presenter = new CertificateErrorActivityPresenter(this, model);

        initTitleBar();

        Bundle data = getIntent().getExtras();
        // With no extras or no key, presenter.b.a keeps whatever value the model gave it.
        if (data != null) {
            Object certificateErrorObject = data.getSerializable("CertificateErrorData");
            if (certificateErrorObject != null) {
                presenter.b.a = (PaymentSettings) certificateErrorObject;
            }
        }

        // The fragment is added whether or not the extra was present, so it may receive whatever
        // default presenter.b.a held.
        FragmentActivity activity = presenter.a;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        int container = R.id.frameLayout;
        Fragment fragment = new CertificateErrorDescriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CertificateErrorData", presenter.b.a);
        fragment.setArguments(bundle);
        transaction.replace(container, fragment, CertificateErrorDescriptionFragment.e);
        transaction.commit();

    }

    /**
     * Only forwards to the superclass; this activity adds no handling of its own for results.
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
