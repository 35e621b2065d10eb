/*
 * Builds the ATM virtual-account result screen. onCreateView inflates the data-bound layout,
 * creates an AtmResultViewModel and an AtmResultPresenter tied to the hosting ATMPaymentActivity,
 * and binds both into the layout. It then copies the ContactInfo and SdkCallBack arguments into
 * the presenter's view model, restyles the activity's title bar, and fills the shown bank code,
 * account and expiry fields from that ContactInfo. The device back press goes to the presenter,
 * and the title bar's back icon gets a listener that holds the presenter.
 */
package androidx;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import callback.SdkCallBack;
import app.payment.model.ContactInfo;
import app.payment.model.NoData;
import androidx.core.content.ContextCompat;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.ui.WebViewUtils;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentVirtualAccountResultBinding;

public class AtmResultFragment extends BaseFragment {
    public static final String TAG = AtmResultFragment.class.getName();
    public PgSdkFragmentVirtualAccountResultBinding binding;
    public AtmResultPresenter presenter;
    public AtmResultViewModel viewModel;

    @Override
    public void onBackPressed() {
        this.presenter.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreate(bundle);
        // attachToParent is false: the fragment returns the root and the framework adds it to the
        // container.
        this.binding = (PgSdkFragmentVirtualAccountResultBinding) DataBindingUtil.inflate(layoutInflater, R.layout.pg_sdk_fragment_virtual_account_result, viewGroup, false);
        this.viewModel = new AtmResultViewModel();
        // The host must be an ATMPaymentActivity, or this cast throws ClassCastException.
        this.presenter = new AtmResultPresenter((ATMPaymentActivity) getActivity(), this, this.viewModel);
        this.binding.setMModel(this.viewModel);
        this.binding.setMPresenter(this.presenter);
        View root = this.binding.getRoot();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                // Only the type is checked; the order result is not kept
                NoData checkedOrderResult = (NoData) orderResult;
            }
            Serializable atmResult = arguments.getSerializable("ATMResult");
            if (atmResult != null) {
                // Each argument is read as Serializable and cast, so a value of another type
                // throws ClassCastException.
                this.presenter.viewModel.atmResult = (ContactInfo) atmResult;
            }
            Serializable sdkCallBack = arguments.getSerializable("SDKCallBack");
            if (sdkCallBack != null) {
                this.presenter.viewModel.sdkCallBack = (SdkCallBack) sdkCallBack;
            }
        }
        ATMPaymentActivity activity = this.presenter.activity;
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_atm_payment_title));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        Drawable backDrawable = ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white);
        activity.titleBar.setLeftImage(backDrawable);
        // 0 is View.VISIBLE, so the back icon is shown.
        activity.titleBar.setLeftImageVisibility(0);
        // Color.parseColor throws IllegalArgumentException if the theme colour string is not in a
        // format it accepts.
        activity.setStatusBarColor(Color.parseColor(DeviceHelper.getThemeColor(activity)));
        activity.titleBar.setLeftImageOnClickListener(new AtmBackClickListener(this.presenter));
        // The bank code, account and expiry come from the ContactInfo's name, phone and email in
        // that order. If no ATMResult argument was passed and atmResult is still null, these reads
        // throw NullPointerException.
        this.presenter.viewModel.bankCode.set(this.presenter.viewModel.atmResult.name);
        this.presenter.viewModel.virtualAccount.set(this.presenter.viewModel.atmResult.phone);
        this.presenter.viewModel.expireDate.set(this.presenter.viewModel.atmResult.email);
        // The note is HTML text looked up under "TextAtmPaymentResultNote" and rendered in the
        // wvNote WebView.
        WebViewUtils.loadHtml(this.binding.wvNote, TextProvider.getText(getContext(), "TextAtmPaymentResultNote"));
        return root;
    }
}
