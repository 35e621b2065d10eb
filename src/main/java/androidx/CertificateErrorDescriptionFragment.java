/*
 * Reads the PaymentSettings from the "CertificateErrorData" argument, builds the binding and
 * presenter, and sets the activity title. The install-and-retry flow comes back through
 * onActivityResult. A result carrying CallBackData finishes the host activity with that data, and
 * any other result starts a new payment through the presenter when DeviceChecks.d() holds.
 */
package androidx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.settings.PaymentSettings;
import base.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCertificateErrorDescriptionBinding;

/**
 * Certificate-error screen: explains that the gateway certificate is not trusted and offers to install it;
 * then the payment runs again and its result goes back to the caller. Back cancels.
 */
public class CertificateErrorDescriptionFragment extends BaseFragment {
    /**
     * Tag of this fragment, equal to its class name.
     */
    public static final String e = CertificateErrorDescriptionFragment.class.getName();
    public PgSdkFragmentCertificateErrorDescriptionBinding b;
    public CertificateErrorDescriptionPresenter c;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_certificate_error_description, container, false);
        // With no arguments the presenter receives null settings.
        PaymentSettings settings = getArguments() == null ? null : (PaymentSettings) getArguments().getSerializable("CertificateErrorData");
        c = new CertificateErrorDescriptionPresenter(getActivity(), this, settings);
        b.setMModel(new CertificateErrorDescriptionModel());
        b.setMPresenter(c);
        BaseActivity activity = (BaseActivity) getActivity();
        activity.titleBar.setTitleText(getString(R.string.pg_sdk_certificate_error_description_title));
        return b.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the guard flag first, so the screen's buttons react again whatever the result.
        a.a = false;
        // Only an OK result that carries CallBackData ends the screen with that data.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("CallBackData")) {
            ((BaseActivity) requireActivity()).finishWithResult(data.getSerializableExtra("CallBackData"));
        } else if (DeviceChecks.d()) {
            // Any other result starts the payment again with the same settings, when
            // DeviceChecks.d() holds.
            c.a();
        }
    }

    @Override
    public void onBackPressed() {
        ((BaseActivity) requireActivity()).finishWithResult(new PaymentResultConverter().cancel());
    }
}
