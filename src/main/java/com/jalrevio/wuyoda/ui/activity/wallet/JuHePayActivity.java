/*
 * Collects payer details for the order given by the intent extras "order_id" and "total_price",
 * then starts a web payment. On start it shows the order id and, when bankList answers with code
 * 200, fills in the name, id number, phone and card number. Submit checks four fields and calls
 * requestJuhePay. A code-200 reply also sends the entered details to addBankCard as the default
 * card without waiting for its result, then opens WebPaymentActivity and closes this screen. Other
 * replies show the server's message, or load_fail when there is no reply.
 */
package com.jalrevio.wuyoda.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.RequestCallback;
import androidx.CommonUtils;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.BankDefaultEntity;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

public final class JuHePayActivity extends BaseActivity {
    /**
     * Filled lazily by findCachedViewById, one entry per requested view id.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_ju_he_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ((SimpleToolbar) findCachedViewById(R.id.toolbar)).setOnClickListener((View it) -> {
            // The toolbar handler reacts only to the return button. Clicks on any other id are
            // ignored.
            final int viewId = it.getId();

            if (viewId == R.id.toolbar_return) {
                finish();
            }
        });
    }

    /**
     * Unlike the other screens here, this one wires the submit button in initData, together with
     * the order id display and the bankList prefill.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        ((AppCompatTextView) findCachedViewById(R.id.order_no_content)).setText(getIntent().getStringExtra("order_id"));

        ((AppCompatButton) findCachedViewById(R.id.submitPayBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment is only requested when CommonUtils.validateFields returns true for these four fields.
                if (CommonUtils.validateFields(
                        (AppCompatEditText) findCachedViewById(R.id.name_content),
                        (AppCompatEditText) findCachedViewById(R.id.phone_content),
                        (AppCompatEditText) findCachedViewById(R.id.id_number_content),
                        (AppCompatEditText) findCachedViewById(R.id.bank_number_content))) {

                    // Missing order_id or total_price extras are sent as empty strings. The third
                    // and fourth arguments are fixed values.
                    CoreEngineKt.Companion.getInstance().requestJuhePay(getIntent().getStringExtra("order_id") == null ? "" : getIntent().getStringExtra("order_id"), getIntent().getStringExtra("total_price") == null ? "" : getIntent().getStringExtra("total_price"), "5", "", new RequestCallback<BasicsEntity>() {
                        @Override
                        public void b(BasicsEntity response) {
                            if (response != null) {

                                // Only code 200 continues to the card save and the payment page.
                                // Any other code shows response.getMsg() and leaves the form open.
                                if (response.getCode() == 200) {

                                    // The card is saved with default flag "1" and empty remarks
                                    // and bank name. Its callback is empty, so whether it succeeds
                                    // never affects the payment flow, which carries on at once.
                                    CoreEngineKt.Companion.getInstance().addBankCard(
                                            "1",
                                            String.valueOf(((AppCompatEditText) findCachedViewById(R.id.name_content)).getText()),
                                            String.valueOf(((AppCompatEditText) findCachedViewById(R.id.id_number_content)).getText()),
                                            String.valueOf(((AppCompatEditText) findCachedViewById(R.id.phone_content)).getText()),
                                            "",
                                            String.valueOf(((AppCompatEditText) findCachedViewById(R.id.bank_number_content)).getText()),
                                            "",
                                            new RequestCallback<BasicsEntity>() {
                                                @Override
                                                public void b(BasicsEntity response) {

                                                }
                                            }
                                    );


                                    // On success the reply's msg field is used as the payment URL.
                                    // The order id is passed as "ordersn" without the empty-string
                                    // fallback, so it can be null.
                                    startActivity(new Intent(JuHePayActivity.this, WebPaymentActivity.class).putExtra("payUrl", response.getMsg()).putExtra("ordersn", getIntent().getStringExtra("order_id")));
                                    // Finishing removes the form from the back stack, so leaving
                                    // the payment page does not return here.
                                    finish();
                                } else {
                                    ToastUnits.INSTANCE.showShortToast(response.getMsg(), ToastUnits.ShowType.Basics, null);
                                }

                            } else {
                                // A null reply gets the generic load_fail toast, since there is no
                                // message to show.
                                ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
                            }
                        }
                    });

                }
            }
        });

        // The prefill runs while the form is already usable. If it arrives after the user has
        // typed, it overwrites those four fields, but only when the code is 200.
        CoreEngineKt.Companion.getInstance().bankList(new RequestCallback<BankDefaultEntity>() {
            @Override
            public void b(BankDefaultEntity result) {
                if (result != null && result.getCode() == 200) {
                    ((AppCompatEditText) findCachedViewById(R.id.name_content)).setText(result.getData().getName());
                    ((AppCompatEditText) findCachedViewById(R.id.id_number_content)).setText(result.getData().getCard());
                    ((AppCompatEditText) findCachedViewById(R.id.phone_content)).setText(result.getData().getMobile());
                    ((AppCompatEditText) findCachedViewById(R.id.bank_number_content)).setText(result.getData().getBank());
                }
            }
        });
    }

    // Looks up a view once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null from findViewById is cached as well, but get returns null for it, so the lookup
        // repeats on later calls.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
