/*
 * Builds the CVS code confirm screen in the same steps as the barcode confirm screen. It inflates
 * the layout, fills a new model from the arguments and binds model and presenter. It then restyles
 * the host's title bar and status bar and loads the code-payment note. The presenter holds the
 * model before it is filled, so both share the filled object.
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
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeConfirmBinding;

/** Confirm screen of the CVS code payment: its button creates the payment; back leaves the CVS screen. */
public class CvsCodeConfirmFragment extends BaseFragment {
    public static final String e = CvsCodeConfirmFragment.class.getName();
    public PgSdkFragmentCvsCodeConfirmBinding b;
    public CvsCodeConfirmPresenter c;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_code_confirm, container, false);
        CvsCodeConfirmModel model = new CvsCodeConfirmModel();
        // The cast requires a CVSPaymentActivity host, otherwise ClassCastException.
        CVSPaymentActivity activity = (CVSPaymentActivity) getActivity();
        c = new CvsCodeConfirmPresenter(activity, this, model);
        Bundle arguments = getArguments();
        // Without arguments the model fields stay null; missing keys also yield null.
        if (arguments != null) {
            model.a = (InvoiceInfo) arguments.getSerializable("OrderData");
            model.b = (CardInfo2) arguments.getSerializable("CVSData");
            model.c = (SdkCallBack) arguments.getSerializable("SDKCallBack");
        }
        // Bound after filling, since the model's plain fields would not push later changes to the
        // layout.
        b.setMModel(model);
        b.setMPresenter(c);
        activity.titleBar.setTitleText(getString(R.string.pg_sdk_cvs_code_payment_title));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.titleBar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        // The back arrow and the system back key both finish the activity.
        activity.titleBar.setLeftImageOnClickListener(v -> onBackPressed());
        // An unreadable stored colour makes parseColor throw IllegalArgumentException.
        activity.setStatusBarColor(Color.parseColor(DeviceHelper.getThemeColor(activity)));
        WebViewUtils.loadHtml(b.wvNote, TextProvider.getText(getContext(), "TextCvsCodePaymentConfirmNote"));
        return b.getRoot();
    }

    @Override
    public void onBackPressed() {
        // Ends the whole CVS activity rather than popping back to an earlier fragment.
        requireActivity().finish();
    }
}
