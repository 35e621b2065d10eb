/*
 * Builds the CVS barcode confirm screen by inflating its data-bound layout and filling a new
 * CvsBarcodeConfirmModel from the fragment arguments. It then binds the model and a presenter to
 * the layout and restyles the host CVSPaymentActivity's title bar and status bar. The presenter
 * receives the model before the arguments are read, so it sees the filled fields through the same
 * object. The last step loads the note HTML.
 */
package androidx;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.payment.model.CardInfo2;
import app.payment.model.InvoiceInfo;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.ui.WebViewUtils;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeConfirmBinding;

/** Confirm screen of the CVS barcode payment: its button creates the payment; back leaves the CVS screen. */
public class CvsBarcodeConfirmFragment extends BaseFragment {
    public static final String e = CvsBarcodeConfirmFragment.class.getName();
    public PgSdkFragmentCvsBarcodeConfirmBinding b;
    public CvsBarcodeConfirmPresenter c;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_barcode_confirm, container, false);
        CvsBarcodeConfirmModel model = new CvsBarcodeConfirmModel();
        // The cast assumes the host is a CVSPaymentActivity; any other host throws
        // ClassCastException here.
        CVSPaymentActivity activity = (CVSPaymentActivity) getActivity();
        c = new CvsBarcodeConfirmPresenter(activity, this, model);
        Bundle arguments = getArguments();
        // Without arguments the model keeps null order, CVS data and callback, and the layout
        // binds that empty model.
        if (arguments != null) {
            // The keys must match those used by whoever opens this fragment; a missing key makes
            // getSerializable return null.
            model.order = (InvoiceInfo) arguments.getSerializable("OrderData");
            model.paymentInfo = (CardInfo2) arguments.getSerializable("CVSData");
            model.sdkCallBack = (SdkCallBack) arguments.getSerializable("SDKCallBack");
        }
        // The model's fields are plain, not observable, so they are filled before binding; later
        // changes would not reach the layout.
        b.setMModel(model);
        b.setMPresenter(c);
        activity.titleBar.setTitleText(getString(R.string.pg_sdk_cvs_barcode_payment_title));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.titleBar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        // The title bar's back arrow takes the same path as the system back key.
        activity.titleBar.setLeftImageOnClickListener(v -> onBackPressed());
        // getThemeColor returns the app's stored colour or the SDK default, and parseColor throws
        // IllegalArgumentException for a value it cannot read.
        activity.setStatusBarColor(Color.parseColor(DeviceHelper.getThemeColor(activity)));
        WebViewUtils.loadHtml(b.wvNote, TextProvider.getText(getContext(), "TextCvsBarcodePaymentConfirmNote"));
        return b.getRoot();
    }

    @Override
    public void onBackPressed() {
        // Finishing the activity ends the whole CVS flow, not just this fragment.
        requireActivity().finish();
    }
}
