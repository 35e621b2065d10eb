/*
 * A form for adding a bank card. The toolbar's return button closes the screen. The confirm button
 * checks six text fields with CommonUtils.validateFields and sends them, together with a
 * default-card flag, to addBankCard. When the reply has code 200, a local "BANK_CARD_LIST_REFRESH"
 * broadcast is sent, a success toast is shown and the screen closes. Any other reply shows a
 * failure toast and leaves the form open for another try. All the wiring is done in initView.
 */
package com.jalrevio.wuyoda.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.RequestCallback;
import androidx.CommonUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * describe: 添加银行卡
 */
public final class AddBankCardActivity extends BaseActivity {
    /**
     * Filled on demand by findCachedViewById, one entry per view id that has been requested.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Switches the status bar to dark icons to suit a light page background.
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // One listener serves both the toolbar and the confirm button and acts on the id of the
        // clicked view. Ids other than toolbar_return and confirmBtn are ignored.
        final View.OnClickListener clickListener = (View it) -> {
            final int viewId = it.getId();

            if (viewId == R.id.toolbar_return) {
                finish();
            } else if (viewId == R.id.confirmBtn) {

                // The request is only sent when CommonUtils.validateFields returns true for these six fields. On false
                // the tap has no further effect here.
                if (CommonUtils.validateFields(
                        (AppCompatEditText) findCachedViewById(R.id.bankNameContent),
                        (AppCompatEditText) findCachedViewById(R.id.remarksContent),
                        (AppCompatEditText) findCachedViewById(R.id.bankNumberContent),
                        (AppCompatEditText) findCachedViewById(R.id.realNameContent),
                        (AppCompatEditText) findCachedViewById(R.id.idNumberContent),
                        (AppCompatEditText) findCachedViewById(R.id.phoneContent)
                )) {
                    // The argument order differs from the validation order: default flag ("1" when
                    // checked, else "0"), real name, id number, phone, remarks, card number, bank
                    // name.
                    CoreEngineKt.Companion.getInstance().addBankCard(
                            ((AppCompatCheckBox) findCachedViewById(R.id.defaultCheckBox)).isChecked() ? "1" : "0",
                            String.valueOf(((AppCompatEditText) findCachedViewById(R.id.realNameContent)).getText()),
                            String.valueOf(((AppCompatEditText) findCachedViewById(R.id.idNumberContent)).getText()),
                            String.valueOf(((AppCompatEditText) findCachedViewById(R.id.phoneContent)).getText()),
                            String.valueOf(((AppCompatEditText) findCachedViewById(R.id.remarksContent)).getText()),
                            String.valueOf(((AppCompatEditText) findCachedViewById(R.id.bankNumberContent)).getText()),
                            String.valueOf(((AppCompatEditText) findCachedViewById(R.id.bankNameContent)).getText()),
                            new RequestCallback<BasicsEntity>() {
                                @Override
                                public void b(BasicsEntity response) {
                                    // A null response is treated the same as any code other than
                                    // 200, so it gets the failure toast.
                                    if (response != null && response.getCode() == 200) {
                                        // The broadcast goes out before finish so that a receiver
                                        // registered in this process, such as a card list, can
                                        // reload with the new card.
                                        LocalBroadcastManager.getInstance(AddBankCardActivity.this).sendBroadcast(new Intent("BANK_CARD_LIST_REFRESH"));
                                        ToastUnits.INSTANCE.showShortResToast(R.string.add_bank_card_success, ToastUnits.ShowType.Wish, R.drawable.ic_bank_card_edit_success);
                                        // The screen closes only on success, so after a failure
                                        // the user keeps what they typed.
                                        finish();
                                    } else {
                                        ToastUnits.INSTANCE.showShortResToast(R.string.add_bank_card_fail, ToastUnits.ShowType.Wish, R.drawable.ic_bank_card_edit_fail);
                                    }
                                }
                            }
                    );
                }

            }
        };
        ((SimpleToolbar) findCachedViewById(R.id.toolbar)).setOnClickListener(clickListener);
        ((AppCompatButton) findCachedViewById(R.id.confirmBtn)).setOnClickListener(clickListener);
    }

    /**
     * The form starts empty; there is nothing to load.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    // Looks up a view once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // If findViewById returns null, the null is cached but looked up again next time, because
        // get cannot tell it apart from a missing entry.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
