/*
 * Sets up the card payment web step. The fragment reads the PaymentRequest and the SDK callback
 * from its arguments and routes the title bar's back arrow to the same cancel path. It then
 * enables JavaScript, attaches the AndroidtoJs bridge and loads the request's description as a
 * URL.
 */
package androidx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.payment.model.PaymentRequest;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.core.util.webview.AndroidtoJs;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebview3dBindingImpl;

/**
 * Web step of CreditCardActivity (3-D Secure or the UnionPay page): loads the page named by CreditCard3DSecureData
 * (description = URL). The page reports its result to window.AndroidtoJs.threeDResultData; back before that
 * cancels, as nothing was paid.
 */
public class ThreeDSecureFragment extends BaseFragment {
    /**
     * e holds the class's fully qualified name.
     */
    public static final String e = ThreeDSecureFragment.class.getName();
    public PaymentRequest b;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        PgSdkFragmentWebview3dBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_webview3d, container, false);
        if (getArguments() != null) {
            // Without arguments, b stays null, and the load step below is skipped, leaving the
            // WebView blank.
            b = (PaymentRequest) getArguments().getSerializable("CreditCard3DSecureData");
        }
        CreditCardActivity activity = (CreditCardActivity) getActivity();
        activity.titleBar.setTitleText(getString(R.string.pg_sdk_credit_card_payment_title));
        // The back arrow takes the same path as the system back key, so both cancel the payment in
        // the same way.
        activity.titleBar.setLeftImageOnClickListener(v -> onBackPressed());
        // JavaScript must be enabled, or the page cannot call the bridge added below.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        // The page reaches this bridge as window.AndroidtoJs, so the name here must match the
        // page's script.
        binding.webView.addJavascriptInterface(new AndroidtoJs(activity,
                (SdkCallBack) getArguments().getSerializable("SDKCallBack"), b), "AndroidtoJs");
        if (b != null && b.description != null) {
            binding.webView.loadUrl(b.description);
        }
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        CreditCardActivity activity = (CreditCardActivity) getActivity();
        // Finishes the activity with a cancel result built by PaymentResultConverter.
        activity.finishWithResult(new PaymentResultConverter().cancel());
    }
}
