/*
 * Builds the UnionPay screen inside CreditCardActivity. It binds a new model and presenter to the
 * inflated layout, then fills the model from the fragment arguments. It also styles the activity's
 * title bar and status bar, and copies the order's fields into the observable texts the layout
 * shows. Back goes through the presenter, which ends the whole activity with a cancel result.
 */
package androidx;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.payment.model.InvoiceInfo;
import app.payment.model.Token;
import callback.SdkCallBack;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentUnionPayBinding;

/** UnionPay screen of CreditCardActivity: shows the order and pays with the UnionPay token (arguments OrderData, UnionPayData, SDKCallBack). */
public class UnionPayFragment extends BaseFragment {
    public static final String e = UnionPayFragment.class.getName();
    public PgSdkFragmentUnionPayBinding b;
    public UnionPayModel c;
    public UnionPayPresenter d;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        b = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_union_pay, container, false);
        // The cast throws ClassCastException under any other host, and the presenter and title bar
        // calls below need CreditCardActivity.
        CreditCardActivity activity = (CreditCardActivity) getActivity();
        c = new UnionPayModel();
        // The model must exist before this line, because the presenter keeps the instance it is
        // given and the layout is bound to that same object.
        d = new UnionPayPresenter(activity, this, c);
        b.setMModel(c);
        b.setMPresenter(d);
        // Without arguments the order, token and callback all stay null, and the two texts below
        // stay empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            c.c = (InvoiceInfo) arguments.getSerializable("OrderData");
            c.d = (Token) arguments.getSerializable("UnionPayData");
            c.e = (SdkCallBack) arguments.getSerializable("SDKCallBack");
        }
        activity.titleBar.setTitleText(getString(R.string.pg_sdk_payment_type_union_pay));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.titleBar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        activity.titleBar.setLeftImageOnClickListener(v -> onBackPressed());
        activity.setStatusBarColor(Color.parseColor(DeviceHelper.getThemeColor(activity)));
        // The guard means a missing OrderData leaves both texts unset instead of throwing.
        if (c.c != null) {
            c.a.set(c.c.message);
            c.b.set(AmountFormatter.format(c.c.retryCount, null, null));
        }
        return b.getRoot();
    }

    @Override
    public void onBackPressed() {
        // Back does not pop this fragment; the presenter finishes the whole activity with the
        // cancel result.
        d.a();
    }
}
