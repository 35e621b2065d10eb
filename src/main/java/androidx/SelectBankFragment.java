package androidx;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;
import java.util.Map;

import base.BaseActivity;
import callback.SdkCallBack;
import app.payment.model.InvoiceInfo;
import app.payment.model.ItemList;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentSelectBankBinding;

public class SelectBankFragment extends BaseFragment
{
    public static final String e;
    public PgSdkFragmentSelectBankBinding b;
    public SelectBankModel c;
    public SelectBankPresenter d;
    
    static {
        // Holds the fully qualified class name.
        e = SelectBankFragment.class.getName();
    }
    
    @Override
    public void onBackPressed() {
        // Closing this step finishes the host activity.
        this.d.a.finish();
    }
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        final SelectBankPresenter presenter = this.d;
        presenter.b.getClass();
        // Request 1200 with RESULT_OK (-1) applies the picked entry. Every other result only
        // clears the flag.
        if (requestCode == 1200 && resultCode == -1) {
            presenter.b.a.a = false;
            if (intent != null) {
                // The result extra must be a Map.Entry of strings. Its value goes to model a and
                // its key to model b before presenter.a() runs.
                final Map.Entry entry = (Map.Entry)intent.getSerializableExtra("SpinnerActivity.Result_Data");
                if (entry != null) {
                    final String value = (String)entry.getValue();
                    final String key = (String)entry.getKey();
                    presenter.c.a.set((String)entry.getValue());
                    presenter.c.b.set((String)entry.getKey());
                    presenter.a();
                }
            }
        }
        else {
            presenter.b.a.a = false;
        }
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        super.onCreate(bundle);
        this.b = (PgSdkFragmentSelectBankBinding)DataBindingUtil.inflate(layoutInflater, R.layout.pg_sdk_fragment_select_bank, viewGroup, false);
        this.c = new SelectBankModel();
        // The host activity must be an ATMPaymentActivity or this cast throws.
        this.d = new SelectBankPresenter((ATMPaymentActivity)this.getActivity(), this, this.c);
        this.b.setMModel(this.c);
        this.b.setMPresenter(this.d);
        final View root = this.b.getRoot();
        final SelectBankPresenter presenter = this.d;
        final Bundle arguments = this.getArguments();
        presenter.getClass();
        // Each argument is optional and is stored only when present.
        if (arguments != null) {
            final Serializable serializable = arguments.getSerializable("ATMData");
            if (serializable != null) {
                presenter.c.c = (ItemList)serializable;
            }
            final Serializable serializable2 = arguments.getSerializable("OrderData");
            if (serializable2 != null) {
                presenter.c.d = (InvoiceInfo)serializable2;
            }
            final Serializable serializable3 = arguments.getSerializable("SDKCallBack");
            if (serializable3 != null) {
                presenter.c.e = (SdkCallBack)serializable3;
            }
        }
        final SelectBankPresenter presenter2 = this.d;
        presenter2.e = new PaymentGatewayClient(presenter2.a);
        final BaseActivity activity = this.d.a;
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_atm_payment_title));
        final BaseActivity activity2 = this.d.a;
        activity2.titleBar.setTitleTextColor(ContextCompat.getColor(activity2, R.color.pg_sdk_white_ffffff));
        final BaseActivity activity3 = this.d.a;
        activity3.titleBar.setLeftImage(ContextCompat.getDrawable(activity3, R.drawable.pg_sdk_back_white));
        this.d.a.titleBar.setLeftImageVisibility(0);
        final BaseActivity activity4 = this.d.a;
        // Color.parseColor throws IllegalArgumentException if bt0.d returns an unparsable color
        // string.
        activity4.setStatusBarColor(Color.parseColor(DeviceHelper.getThemeColor(activity4)));
        final BaseActivity activity5 = this.d.a;
        activity5.titleBar.setLeftImageOnClickListener(new SelectBankBackClickListener(this.d));
        // Starts disabled, and only the preselection below or a picked result calls presenter.a().
        this.d.b.b.determineButton.setEnabled(false);
        // Preselect the first bank of the list
        if (this.d.c.c.items.size() > 0) {
            final SelectBankModel model = this.d.c;
            model.b.set(model.c.items.get(0).key);
            final SelectBankModel model2 = this.d.c;
            model2.a.set(model2.c.items.get(0).value);
            this.d.a();
        }
        // The note text is looked up by key and shown in the wvNote view.
        tw.com.lanrifen.paymentgatewaykit.core.ui.WebViewUtils.loadHtml(this.b.wvNote, TextProvider.getText(this.getContext(), "TextAtmPaymentConfirmNote"));
        return root;
    }
}
