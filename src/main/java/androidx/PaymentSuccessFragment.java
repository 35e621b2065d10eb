/*
 * Builds the card payment success screen. It inflates the data-bound layout, pairs a new
 * PaymentSuccessModel with a PaymentSuccessPresenter tied to the host CreditCardActivity, and
 * copies the optional arguments into that model. It then sets the title bar's text and back action
 * and fills in the shown amount. Back presses, the title-bar back and the presenter's
 * onButtonClick all end in goBack, which hands the converted card result to the activity.
 */
package androidx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import base.BaseActivity;
import callback.SdkCallBack;
import app.payment.model.NoData;
import app.payment.model.RangeInfo;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentSuccessBinding;

public class PaymentSuccessFragment extends BaseFragment
{
    public PgSdkFragmentCreditCardPaymentSuccessBinding b;
    public PaymentSuccessModel c;
    public PaymentSuccessPresenter d;
    
    /**
     * Back handling is delegated to the presenter.
     */
    @Override
    public void onBackPressed() {
        // goBack passes the converted card result to the activity's finishWithResult, the same
        // path the title-bar back takes.
        this.d.goBack();
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        super.onCreate(bundle);
        // The root is inflated without being attached to viewGroup, because the fragment framework
        // attaches the view it returns.
        this.b = (PgSdkFragmentCreditCardPaymentSuccessBinding)DataBindingUtil.inflate(layoutInflater, R.layout.pg_sdk_fragment_credit_card_payment_success, viewGroup, false);
        this.c = new PaymentSuccessModel();
        // The host activity must be a CreditCardActivity or this cast throws.
        this.d = new PaymentSuccessPresenter((CreditCardActivity)this.getActivity(), this, this.c);
        // Model and presenter are bound before the arguments are read, so the layout observes the
        // same model that the arguments and amountText fill below.
        this.b.setMModel(this.c);
        this.b.setMPresenter(this.d);
        final View root = this.b.getRoot();
        final PaymentSuccessPresenter presenter = this.d;
        final Bundle arguments = this.getArguments();
        presenter.getClass();
        // Each argument is optional and is stored only when present.
        if (arguments != null) {
            final Serializable serializable = arguments.getSerializable("OrderResult");
            if (serializable != null) {
                final PaymentSuccessModel resultModel = presenter.model;
                final NoData orderResult = (NoData)serializable;
                resultModel.getClass();
            }
            final Serializable serializable2 = arguments.getSerializable("CreditCardResult");
            if (serializable2 != null) {
                presenter.model.creditCardResult = (RangeInfo)serializable2;
            }
            final Serializable serializable3 = arguments.getSerializable("CreditCardPaymentType");
            if (serializable3 != null) {
                presenter.model.paymentType = (tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType)serializable3;
            }
            final Serializable serializable4 = arguments.getSerializable("SDKCallBack");
            if (serializable4 != null) {
                presenter.model.sdkCallBack = (SdkCallBack)serializable4;
            }
        }
        final PaymentSuccessPresenter presenter2 = this.d;
        final CreditCardActivity activity = presenter2.activity;
        // Title and back listener act on the activity's title bar, not on a view inside this
        // fragment.
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_credit_card_payment_result_title));
        final BaseActivity activity2 = presenter2.activity;
        // The left title-bar image is routed to PaymentSuccessBackClickListener with this presenter.
        activity2.titleBar.setLeftImageOnClickListener(new PaymentSuccessBackClickListener(presenter2));
        final PaymentSuccessModel resultModel2 = presenter2.model;
        // This reads creditCardResult.max, which comes from the CreditCardResult argument when one is given.
        resultModel2.amountText.set(AmountFormatter.format(resultModel2.creditCardResult.max, "", ""));
        return root;
    }
}
