/*
 * Builds the payment list screen from the OrderBundle passed under "PaymentGatewayData". It binds
 * the model and the gj presenter, sets the title bar, fills the header fields and adds one row per
 * offered method, and a tapped row passes its paymentType to c.a. A successful REQUEST_PAYMENT
 * result is forwarded with finishWithResult. Back is gated by a.a() and shows a confirm dialog
 * whose confirm button finishes with PaymentResultConverter's cancel result.
 */
package androidx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import app.payment.model.MethodEntry;
import app.payment.model.OrderBundle;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.PaymentItemAdapter;
import tw.com.lanrifen.paymentgatewaykit.core.ui.PaymentItemType;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentPaymentListBinding;

/**
 * The payment list: the order's amount and one row per payment method the gateway offers ("PaymentGatewayData").
 * A method's result is handed back to the caller; back asks before cancelling the payment.
 */
public class PaymentListFragment extends BaseFragment {
    public static final String e = PaymentListFragment.class.getName();
    public PgSdkFragmentPaymentListBinding b;
    public gj c;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in b; the root it creates is the view returned below.
        b = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_payment_list, container, false);
        t_2 model = new t_2();
        PaymentActivity activity = (PaymentActivity) getActivity();
        // Created before the bundle is read, because c.d receives the bundle.
        c = new gj(activity, this, model);
        b.setMModel(model);
        b.setMPresenter(c);
        if (getArguments() != null) {
            // Without arguments c.d stays unset, and no rows are built below.
            c.d = (OrderBundle) getArguments().getSerializable("PaymentGatewayData");
        }
        activity.titleBar.setTitleText(getString(R.string.pg_sdk_payment_type_title));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.titleBar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        // The title-bar back arrow goes through the same onBackPressed gate as the system back.
        activity.titleBar.setLeftImageOnClickListener(v -> onBackPressed());
        activity.setStatusBarColor(Color.parseColor(DeviceHelper.getThemeColor(activity)));
        // Without a bundle the list has no adapter, but the progress bar below is still hidden.
        if (c.d != null) {
            model.a.set(c.d.request.message);
            model.b.set(AmountFormatter.format(c.d.request.retryCount, null, null));
            ArrayList<PaymentItemInfo> rows = new ArrayList<>();
            // A first row holding the section title, with no icon and no click listener.
            rows.add(new PaymentItemInfo(PaymentItemType.paymentDescription, getString(R.string.pg_sdk_payment_type_section), 0, null));
            for (MethodEntry method : c.d.methods) {
                // Each row captures its own MethodEntry, so a tap passes that method's paymentType
                // to c.a.
                rows.add(new PaymentItemInfo(PaymentItemType.paymentDescription, getString(text(method)), 0, v -> c.a(method.paymentType)));
            }
            b.itemList.setAdapter(new PaymentItemAdapter(activity, rows, new PaymentItemPresenter()));
        }
        b.progressBarLayout.setVisibility(View.GONE);
        return b.getRoot();
    }

    /**
     * Maps a method type to its label; any type not listed falls back to the once-for-all credit
     * card text.
     */
    private static int text(MethodEntry method) {
        switch (method.paymentType) {
            case CreditInstallment:
                return R.string.pg_sdk_payment_type_credit_card_installment;
            case FlexibleInstallment:
                return R.string.pg_sdk_payment_type_credit_card_flexible_installment;
            case UnionPay:
                return R.string.pg_sdk_payment_type_union_pay;
            case ATM:
                return R.string.pg_sdk_payment_type_atm;
            case CVS:
                return R.string.pg_sdk_payment_type_cvs_code;
            case Barcode:
                return R.string.pg_sdk_payment_type_cvs_barcode;
            default:
                return R.string.pg_sdk_payment_type_credit_card_once_for_all;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a.a is reset to false on every result, whatever it is.
        a.a = false;
        // Only an OK result with data for REQUEST_PAYMENT is forwarded; a cancel or missing data
        // leaves this list open.
        if (requestCode == gj.REQUEST_PAYMENT && resultCode == Activity.RESULT_OK && data != null) {
            // The "CallBackData" extra is passed on unchanged.
            c.a.finishWithResult(data.getSerializableExtra("CallBackData"));
        }
    }

    @Override
    public void onBackPressed() {
        // While a.a() returns false, back does nothing.
        if (!a.a()) {
            return;
        }
        // Set while the dialog is open; the cancel button clears it, and the confirm button
        // finishes with the cancel result.
        a.a = true;
        DialogHelper.showButtonsDialog(c.a, getString(R.string.pg_sdk_payment_msg_confirm_cancel_payment),
                (dialog, which) -> a.a = false, getString(R.string.pg_sdk_default_alert_btn_cancel),
                (dialog, which) -> c.a.finishWithResult(new PaymentResultConverter().cancel()),
                getString(R.string.pg_sdk_default_alert_btn_determine));
    }
}
