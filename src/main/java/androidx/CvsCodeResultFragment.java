/*
 * Fragment showing a CVS code payment result. onCreateView inflates the data-bound layout, creates
 * a PaymentPresenter model and a CvsPaymentController, copies order, code result and callback from
 * the arguments into that model, and sets the hosting activity's title bar and status bar. It then
 * fills the payment number, payment code and an HTML note. A system back press calls the
 * controller's confirmBackToStore, and the title bar's left image gets a BackClickListener holding
 * the same controller.
 */
package androidx;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import callback.SdkCallBack;
import androidx.core.content.ContextCompat;
import app.payment.model.NoData;
import app.payment.model.OrderInfo;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.ui.WebViewUtils;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeResultBinding;

public class CvsCodeResultFragment extends BaseFragment {

    public static final String TAG = CvsCodeResultFragment.class.getName();

    public PaymentPresenter model;
    public PgSdkFragmentCvsCodeResultBinding binding;
    public CvsPaymentController presenter;


    @Override
    public void onBackPressed() {
        presenter.confirmBackToStore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_code_result, container, false);

        model = new PaymentPresenter();
        // The cast requires the host activity to be a CVSPaymentActivity, otherwise it throws
        // ClassCastException.
        presenter = new CvsPaymentController((CVSPaymentActivity) getActivity(), this, model);

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View rootView = binding.getRoot();

        // 初始化畫面資訊
        Bundle arguments = getArguments();
        // Each value is applied only when present; the casts throw ClassCastException if a stored
        // value has another type.
        if (arguments != null) {
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                presenter.model.orderResult = (NoData) orderResult;
            }
            Serializable cvsCodeResult = arguments.getSerializable("CVSCodeResult");
            if (cvsCodeResult != null) {
                presenter.model.cvsCodeResult = (OrderInfo) cvsCodeResult;
            }
            Serializable sdkCallBack = arguments.getSerializable("SDKCallBack");
            if (sdkCallBack != null) {
                presenter.model.sdkCallBack = (SdkCallBack) sdkCallBack;
            }
        }

        CVSPaymentActivity activity = presenter.activity;
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_cvs_code_payment_title));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.titleBar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        activity.setStatusBarColor(Color.parseColor(DeviceHelper.getThemeColor(activity)));
        activity.titleBar.setLeftImageOnClickListener(new BackClickListener(presenter));

        PaymentPresenter viewModel = presenter.model;
        // paymentNo comes from cvsCodeResult.orderNo and paymentCode from cvsCodeResult.returnUrl.
        viewModel.paymentNo.set(viewModel.cvsCodeResult.orderNo);
        viewModel.paymentCode.set(viewModel.cvsCodeResult.returnUrl);

        CvsCodeResultFragment fragment = presenter.fragment;
        // The amount field, cast to long, is formatted as the expiry time, inserted into the note
        // template fetched under the key TextCvsCodePaymentResultNote, and rendered as HTML in
        // wvNote.
        String expireTime = TimeFormatter.format(fragment.getContext(), (long) presenter.model.cvsCodeResult.amount);
        WebViewUtils.loadHtml(fragment.binding.wvNote,
                String.format(TextProvider.getText(fragment.getContext(), "TextCvsCodePaymentResultNote"), expireTime));

        return rootView;
    }
}
