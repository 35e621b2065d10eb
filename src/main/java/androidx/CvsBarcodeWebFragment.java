/*
 * Draws the payment number from the arguments into a Bitmap and PNG-compresses it. The bytes are
 * Base64-encoded into a data URI inside centred HTML, with the number and expiry as text. The
 * WebView loads that HTML. A missing argument or number leaves the page blank. Back converts the
 * stored raw reply and finishes the activity with it.
 */
package androidx;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.zxing.BarcodeFormat;

import java.io.ByteArrayOutputStream;

import app.payment.model.OrderInfo;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebviewCvsBarcodeBindingImpl;

/**
 * The CVS payment code shown as a barcode (CODE_128) with its expiry, for the store's scanner (arguments
 * OrderResult, CVSCodeResult = OrderInfo: orderNo = payment no, returnUrl = expiry, note = raw reply, SDKCallBack).
 * Back returns the gateway's answer to the store.
 */
public class CvsBarcodeWebFragment extends BaseFragment {
    public static final String e = CvsBarcodeWebFragment.class.getName();
    /**
     * Set only from the arguments; it stays null without them, and onBackPressed then passes a
     * null reply.
     */
    public OrderInfo b;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PgSdkFragmentWebviewCvsBarcodeBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_webview_cvs_barcode, container, false);
        if (getArguments() != null) {
            b = (OrderInfo) getArguments().getSerializable("CVSCodeResult");
        }
        CVSPaymentActivity activity = (CVSPaymentActivity) getActivity();
        activity.titleBar.setTitleText(getString(R.string.pg_sdk_cvs_code_convert_to_barcode));
        activity.titleBar.setLeftImageOnClickListener(v -> onBackPressed());
        // Stays empty when there is no number, so the WebView shows a blank page.
        String html = "";
        if (b != null && b.orderNo != null) {
            Bitmap barcode = BarcodeUtils.createBarcode(BarcodeFormat.CODE_128, b.orderNo);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // If createBarcode returns null, the stream stays empty and the img gets an empty data
            // URI, while the number and expiry text still render.
            if (barcode != null) {
                // PNG is lossless, so the quality value has no effect.
                barcode.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            // NO_WRAP keeps the Base64 on one line so the data URI is not split by line breaks.
            html = "<div style=\"text-align:center\"><img style=\"width:100%\" src=\"data:image/png;base64,"
                    + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"/><p>" + b.orderNo + "</p><p>"
                    + getString(R.string.pg_sdk_cvs_code_payment_expire_date) + " " + b.returnUrl + "</p></div>";
        }
        // No base URL is needed because the image is inline.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        ((CVSPaymentActivity) getActivity()).finishWithResult(
                new PaymentResultConverter().jsonToSerializable(b != null ? b.note : null, 3));
    }
}
