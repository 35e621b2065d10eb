/*
 * Shows the failed-payment screen for a credit card. It inflates a data-bound layout, creates a
 * new model and presenter tied to the hosting activity, and fills the model from the fragment
 * arguments. It then sets the activity's title bar and the result-code text. The hardware back key
 * calls the presenter's goBack. The title bar's left image gets a PaymentFailBackClickListener
 * built on the same presenter. The host must be a CreditCardActivity, because getActivity() is
 * cast to that type.
 */
package androidx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import app.payment.model.NoData;
import app.payment.model.RangeInfo;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentFailBinding;

/**
 * 信用卡導向支付(交易結果不成功)
 */
public class CreditCardPaymentFailFragment extends BaseFragment {

    public PgSdkFragmentCreditCardPaymentFailBinding binding;

    // Model
    public PaymentFailModel model;

    // Presenter
    public PaymentFailPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initial Binding, Model, Presenter
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_credit_card_payment_fail, container, false);
        model = new PaymentFailModel();
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        presenter = new PaymentFailPresenter((CreditCardActivity) getActivity(), this, model);

        // Handing the model and presenter to the binding lets the layout's expressions read the
        // model and call the presenter.
        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View view = binding.getRoot();
        // 設定Presenter取得資料
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                // The order result is only type-checked; the model does not keep it
                NoData checkedOrderResult = (NoData) orderResult;
            }
            // Each argument key is optional, and a missing one leaves that model field unchanged.
            // A value of the wrong type fails its cast with ClassCastException.
            Serializable creditCardResult = arguments.getSerializable("CreditCardResult");
            if (creditCardResult != null) {
                presenter.model.creditCardResult = (RangeInfo) creditCardResult;
            }
            Serializable paymentType = arguments.getSerializable("CreditCardPaymentType");
            if (paymentType != null) {
                presenter.model.paymentType = (PaymentMethodType) paymentType;
            }
            Serializable sdkCallBack = arguments.getSerializable("SDKCallBack");
            if (sdkCallBack != null) {
                presenter.model.sdkCallBack = (SdkCallBack) sdkCallBack;
            }
        }


        // 初始化設定
        CreditCardActivity activity = presenter.activity;
        String title = activity.getString(R.string.pg_sdk_credit_card_payment_result_title);
        activity.titleBar.setTitleText(title);
        // The listener holds the same presenter as onBackPressed, so both back paths act on one
        // model.
        activity.titleBar.setLeftImageOnClickListener(new PaymentFailBackClickListener(presenter));
        PaymentFailModel presenterModel = presenter.model;
        // Reads creditCardResult.min (the result code), so the model must hold a CreditCardResult by now,
        // normally from the arguments above.
        presenterModel.returnCodeDescription.set(presenter.fragment.getString(R.string.pg_sdk_credit_card_payment_result_code,
                Integer.valueOf(presenterModel.creditCardResult.min)));

        return view;
    }

    /**
     * onKeyDown back press.
     */
    @Override
    public void onBackPressed() {
        // Back presses are handed to the presenter instead of being handled here.
        presenter.goBack();
    }
}
